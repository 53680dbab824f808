/*
 * Plain data holder of five String fields, an id, a sum, a pay date and a customer id and name;
 * each getter and setter stores or returns its value unchanged.
 */
package com.yg.aiorder.entnty;

public class CollectionMatchEntity {
    private String pse_id;  //托收历史ID
    /**
     * The sum is kept as text, so callers must parse it before any arithmetic; like every field
     * here it stays null until its setter runs.
     */
    private String pse_sum;//托收金额
    private String pse_pay_date;//托收时间
    private String cst_id;  //客户ID
    private String cst_name;//客户名称



    public String getPse_id() {
        return pse_id;
    }

    public void setPse_id(String pse_id) {
        this.pse_id = pse_id;
    }

    public String getPse_sum() {
        return pse_sum;
    }

    public void setPse_sum(String pse_sum) {
        this.pse_sum = pse_sum;
    }

    public String getPse_pay_date() {
        return pse_pay_date;
    }

    public void setPse_pay_date(String pse_pay_date) {
        this.pse_pay_date = pse_pay_date;
    }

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
}
