/*
 * A mutable row that links a user to a contract tag, with a getter and setter for each field. All
 * values are strings, so a binding test must compare text, e.g. "1".equals(getIsBind()), which is
 * also false rather than throwing for null.
 */
package com.yg.aiorder.entnty;

/**
 * User row of a contract tag (v1.user.listByAst); isBind is "1" when bound.
 */
public class Ast_UsrListBean {
    private String usr_id;
    private String usr_name;
    private String ast_name;
    private String isBind;
    private String uar_adp;

    public String getUsr_id() {
        return usr_id;
    }

    public void setUsr_id(String usr_id) {
        this.usr_id = usr_id;
    }

    public String getUsr_name() {
        return usr_name;
    }

    public void setUsr_name(String usr_name) {
        this.usr_name = usr_name;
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

    public String getUar_adp() {
        return uar_adp;
    }

    public void setUar_adp(String uar_adp) {
        this.uar_adp = uar_adp;
    }
}
