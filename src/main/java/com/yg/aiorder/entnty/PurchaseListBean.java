/*
 * Holds one row of a purchase list: order id, product and model names, model remark, amount, batch
 * number, urgency, a stamp, a status and a change time. All are strings. The setters are grouped
 * ahead of the getters instead of being paired, so find an accessor by name rather than by
 * position.
 */
package com.yg.aiorder.entnty;

public class PurchaseListBean {
    private String pmd_remark;
    private String ope_is_urgent;
    /**
     * Its accessors sit above the remaining field declarations. It is a normal field, handled like
     * the others.
     */
    private String ope_change_time;

    public String getOpe_change_time() {
        return ope_change_time;
    }

    public void setOpe_change_time(String ope_change_time) {
        this.ope_change_time = ope_change_time;
    }

    private String ope_id;
    private String pdt_name;
    /**
     * Kept as a plain string with no parsing, so whatever format it arrives in is what callers get
     * back.
     */
    private String stamp;
    private String ope_amount;
    private String btc_num;
    private String pmd_name;
    private String status;

    public void setOpe_is_urgent(String ope_is_urgent) {
        this.ope_is_urgent = ope_is_urgent;
    }

    public void setOpe_id(String ope_id) {
        this.ope_id = ope_id;
    }

    public void setPdt_name(String pdt_name) {
        this.pdt_name = pdt_name;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public void setOpe_amount(String ope_amount) {
        this.ope_amount = ope_amount;
    }

    public void setBtc_num(String btc_num) {
        this.btc_num = btc_num;
    }

    public void setPmd_remark(String pmd_remark) {
        this.pmd_remark = pmd_remark;
    }

    public void setPmd_name(String pmd_name) {
        this.pmd_name = pmd_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOpe_is_urgent() {
        return ope_is_urgent;
    }

    public String getOpe_id() {
        return ope_id;
    }

    public String getPdt_name() {
        return pdt_name;
    }

    public String getStamp() {
        return stamp;
    }

    public String getOpe_amount() {
        return ope_amount;
    }

    public String getBtc_num() {
        return btc_num;
    }

    /**
     * Returns the stored remark as is, null included. ProductModelBean instead swaps an empty
     * remark for "".
     */
    public String getPmd_remark() {
        return pmd_remark;
    }

    public String getPmd_name() {
        return pmd_name;
    }

    public String getStatus() {
        return status;
    }
}
