/*
 * Holds one row of fifteen String fields and a Boolean selection flag, each with a getter and
 * setter and no logic. Unlike the flag in ApplyOrderSaleListBean, this one starts as null, which
 * callers must allow for.
 */
package com.yg.aiorder.entnty;

public class ApplyTicketEntity {

    private String ose_id;
    private String ose_num;
    private String pdt_name;
    private String pdt_unit;
    private String pmd_name;
    /**
     * ose_amount and ose_create_time are kept exactly as set, so numeric or time comparisons need
     * parsing first; as strings "9" sorts after "10".
     */
    private String ose_amount;
    private String ose_create_time;
    /**
     * ose_is_invoiced and ose_is_apply are Strings, not booleans, so tests must compare text, and
     * the stored forms are not fixed here.
     */
    private String ose_is_invoiced;
    private String ose_is_apply;
    private String clm_name;
    private String bsnman_name;
    /**
     * bsnman_code sits beside bsnman_name with no link enforced, so changing one leaves the other
     * as it was.
     */
    private String bsnman_code;
    private String cst_name;
    private String dpt_name;
    private String usr_name;
    /**
     * Has no initializer, so it is null until setChecked runs: if (entity.getChecked()) then
     * throws NullPointerException on unboxing, while Boolean.TRUE.equals(entity.getChecked())
     * treats null as false.
     */
    private Boolean isChecked;

    /**
     * The accessors use the name checked, so accessor-based tools see that property rather than
     * isChecked.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public String getOse_id() {
        return ose_id;
    }

    public void setOse_id(String ose_id) {
        this.ose_id = ose_id;
    }

    public String getOse_num() {
        return ose_num;
    }

    public void setOse_num(String ose_num) {
        this.ose_num = ose_num;
    }

    public String getPdt_name() {
        return pdt_name;
    }

    public void setPdt_name(String pdt_name) {
        this.pdt_name = pdt_name;
    }

    public String getPdt_unit() {
        return pdt_unit;
    }

    public void setPdt_unit(String pdt_unit) {
        this.pdt_unit = pdt_unit;
    }

    public String getPmd_name() {
        return pmd_name;
    }

    public void setPmd_name(String pmd_name) {
        this.pmd_name = pmd_name;
    }

    public String getOse_amount() {
        return ose_amount;
    }

    public void setOse_amount(String ose_amount) {
        this.ose_amount = ose_amount;
    }

    public String getOse_create_time() {
        return ose_create_time;
    }

    public void setOse_create_time(String ose_create_time) {
        this.ose_create_time = ose_create_time;
    }

    public String getOse_is_invoiced() {
        return ose_is_invoiced;
    }

    public void setOse_is_invoiced(String ose_is_invoiced) {
        this.ose_is_invoiced = ose_is_invoiced;
    }

    public String getOse_is_apply() {
        return ose_is_apply;
    }

    public void setOse_is_apply(String ose_is_apply) {
        this.ose_is_apply = ose_is_apply;
    }

    public String getClm_name() {
        return clm_name;
    }

    public void setClm_name(String clm_name) {
        this.clm_name = clm_name;
    }

    public String getBsnman_name() {
        return bsnman_name;
    }

    public void setBsnman_name(String bsnman_name) {
        this.bsnman_name = bsnman_name;
    }

    public String getBsnman_code() {
        return bsnman_code;
    }

    public void setBsnman_code(String bsnman_code) {
        this.bsnman_code = bsnman_code;
    }

    public String getCst_name() {
        return cst_name;
    }

    public void setCst_name(String cst_name) {
        this.cst_name = cst_name;
    }

    public String getDpt_name() {
        return dpt_name;
    }

    public void setDpt_name(String dpt_name) {
        this.dpt_name = dpt_name;
    }

    public String getUsr_name() {
        return usr_name;
    }

    public void setUsr_name(String usr_name) {
        this.usr_name = usr_name;
    }
}
