/*
 * Holds the product details read for a QR code: tag, customer, product, ptp item, model (id, name
 * and remark), batch number, and an sth id and name. All are strings with plain accessors.
 * toString is the only method with logic of its own.
 */
package com.yg.aiorder.entnty;

public class QrCodePmdBean {
    private String ptg_name;
    private String ptg_id;
    private String cst_name;
    private String pdt_name;
    private String ptp_id;
    private String cst_id;
    private String pdt_id;
    private String btc_num;
    private String ptp_name;
    private String pmd_remark;
    private String pmd_id;
    private String pmd_name;

    /**
     * Declared apart from the other twelve fields, with their accessors placed first.
     */
    private String sth_id;
    private String sth_name;

    public String getSth_id() {
        return sth_id;
    }

    public void setSth_id(String sth_id) {
        this.sth_id = sth_id;
    }

    public String getSth_name() {
        return sth_name;
    }

    public void setSth_name(String sth_name) {
        this.sth_name = sth_name;
    }

    public void setPtg_name(String ptg_name) {
        this.ptg_name = ptg_name;
    }

    public void setPtg_id(String ptg_id) {
        this.ptg_id = ptg_id;
    }

    public void setCst_name(String cst_name) {
        this.cst_name = cst_name;
    }

    public void setPdt_name(String pdt_name) {
        this.pdt_name = pdt_name;
    }

    public void setPtp_id(String ptp_id) {
        this.ptp_id = ptp_id;
    }

    public void setCst_id(String cst_id) {
        this.cst_id = cst_id;
    }

    public void setPdt_id(String pdt_id) {
        this.pdt_id = pdt_id;
    }

    public void setBtc_num(String btc_num) {
        this.btc_num = btc_num;
    }

    public void setPtp_name(String ptp_name) {
        this.ptp_name = ptp_name;
    }

    public void setPmd_remark(String pmd_remark) {
        this.pmd_remark = pmd_remark;
    }

    public void setPmd_id(String pmd_id) {
        this.pmd_id = pmd_id;
    }

    public void setPmd_name(String pmd_name) {
        this.pmd_name = pmd_name;
    }

    public String getPtg_name() {
        return ptg_name;
    }

    public String getPtg_id() {
        return ptg_id;
    }

    public String getCst_name() {
        return cst_name;
    }

    public String getPdt_name() {
        return pdt_name;
    }

    public String getPtp_id() {
        return ptp_id;
    }

    public String getCst_id() {
        return cst_id;
    }

    public String getPdt_id() {
        return pdt_id;
    }

    public String getBtc_num() {
        return btc_num;
    }

    public String getPtp_name() {
        return ptp_name;
    }

    public String getPmd_remark() {
        return pmd_remark;
    }

    public String getPmd_id() {
        return pmd_id;
    }

    public String getPmd_name() {
        return pmd_name;
    }

    /**
     * Prints the twelve fields from ptg_name through pmd_name, in declaration order. sth_id and
     * sth_name are not included, so this output shows nothing of them.
     */
    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, still inside the quotes. A
        // bean with only pmd_id set to "7" prints QrCodePmdBean{ptg_name='null', ptg_id='null',
        // ..., pmd_id='7', pmd_name='null'}, so an unset value cannot be told apart from the
        // literal string "null".
        return "QrCodePmdBean{" +
                "ptg_name='" + ptg_name + '\'' +
                ", ptg_id='" + ptg_id + '\'' +
                ", cst_name='" + cst_name + '\'' +
                ", pdt_name='" + pdt_name + '\'' +
                ", ptp_id='" + ptp_id + '\'' +
                ", cst_id='" + cst_id + '\'' +
                ", pdt_id='" + pdt_id + '\'' +
                ", btc_num='" + btc_num + '\'' +
                ", ptp_name='" + ptp_name + '\'' +
                ", pmd_remark='" + pmd_remark + '\'' +
                ", pmd_id='" + pmd_id + '\'' +
                ", pmd_name='" + pmd_name + '\'' +
                '}';
    }
}
