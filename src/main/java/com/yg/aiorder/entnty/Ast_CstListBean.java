/*
 * Holds five String fields with getters and setters, including isBind, a flag kept as text.
 */
package com.yg.aiorder.entnty;

public class Ast_CstListBean {

    private String cst_id;
    private String cst_name;
    private String ast_name;
    private String car_adp;
    /**
     * A String rather than a boolean, so a test needs equals against whatever text is stored, and
     * it stays null until setIsBind runs.
     */
    private String isBind;

    public String getCst_id() {
        return cst_id;
    }

    public void setCst_id(String cst_id) {
        this.cst_id = cst_id;
    }

    public String getCst_name() {
        return cst_name;
    }

    public void setCst_name(String cst_name) {
        this.cst_name = cst_name;
    }

    public String getAst_name() {
        return ast_name;
    }

    public void setAst_name(String ast_name) {
        this.ast_name = ast_name;
    }

    public String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public String getCar_adp() {
        return car_adp;
    }

    public void setCar_adp(String car_adp) {
        this.car_adp = car_adp;
    }
}
