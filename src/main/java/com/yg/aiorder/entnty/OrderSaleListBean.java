/*
 * Holds one summary row of a sale list as mutable String fields with getters and setters. It
 * carries a subset of the sale-detail values plus stamp, usr_name and status, and does no parsing
 * or validation, so every field reads null until it is set.
 */
package com.yg.aiorder.entnty;

public class OrderSaleListBean {

    private String ose_id;
    private String ose_change_time;
    private String ose_is_selftake;
    private String pdt_name;
    private String pmd_name;
    private String pmd_remark;
    private String ose_amount;
    private String cst_name;
    private String clm_name;
    private String stamp;
    private String editable;
    private String usr_name;
    /**
     * status is plain text, so any value, including null, is accepted, and no set of allowed
     * values is enforced here.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * ose_is_selftake is a String flag, so "true", "1" and null are all stored exactly as given.
     */
    public String getOse_is_selftake() {
        return ose_is_selftake;
    }

    public void setOse_is_selftake(String ose_is_selftake) {
        this.ose_is_selftake = ose_is_selftake;
    }

    public String getUsr_name() {
        return usr_name;
    }

    public void setUsr_name(String usr_name) {
        this.usr_name = usr_name;
    }

    public String getOse_id() {
        return ose_id;
    }

    public void setOse_id(String ose_id) {
        this.ose_id = ose_id;
    }

    public String getOse_change_time() {
        return ose_change_time;
    }

    public void setOse_change_time(String ose_change_time) {
        this.ose_change_time = ose_change_time;
    }

    public String getPdt_name() {
        return pdt_name;
    }

    public void setPdt_name(String pdt_name) {
        this.pdt_name = pdt_name;
    }

    public String getPmd_name() {
        return pmd_name;
    }

    public void setPmd_name(String pmd_name) {
        this.pmd_name = pmd_name;
    }

    public String getPmd_remark() {
        return pmd_remark;
    }

    public void setPmd_remark(String pmd_remark) {
        this.pmd_remark = pmd_remark;
    }

    /**
     * The amount is text. Summing rows needs a conversion first, and a null or non-numeric value
     * fails at that point rather than here.
     */
    public String getOse_amount() {
        return ose_amount;
    }

    public void setOse_amount(String ose_amount) {
        this.ose_amount = ose_amount;
    }

    public String getCst_name() {
        return cst_name;
    }

    public void setCst_name(String cst_name) {
        this.cst_name = cst_name;
    }

    public String getClm_name() {
        return clm_name;
    }

    public void setClm_name(String clm_name) {
        this.clm_name = clm_name;
    }

    /**
     * stamp is a single String, separate from any create or modify time, and is stored without any
     * formatting.
     */
    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getEditable() {
        return editable;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }
}
