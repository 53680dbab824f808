/*
 * Holds nine String fields with plain getters and setters and only the default constructor, so
 * every field is null until its setter runs.
 */
package com.yg.aiorder.entnty;

public class BatchDetailBean {

    /**
     * btc_num is held as a bare string, with no reference to a Batch or BatchEntity object.
     */
    private String btc_num;
    private String pdt_name;
    private String pmd_name;
    private String pmd_remark;
    private String cst_name;
    /**
     * pdt_regist_code is plain text with no format check.
     */
    private String pdt_regist_code;
    /**
     * btc_prod_date and btc_valid_date are kept as unparsed text, and nothing checks that one
     * comes before the other or that either has a date format.
     */
    private String btc_prod_date;
    private String btc_valid_date;
    /**
     * stamp is stored as given, and this class neither creates nor updates it.
     */
    private String stamp;

    public String getBtc_num() {
        return btc_num;
    }

    public void setBtc_num(String btc_num) {
        this.btc_num = btc_num;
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

    public String getCst_name() {
        return cst_name;
    }

    public void setCst_name(String cst_name) {
        this.cst_name = cst_name;
    }

    public String getPdt_regist_code() {
        return pdt_regist_code;
    }

    public void setPdt_regist_code(String pdt_regist_code) {
        this.pdt_regist_code = pdt_regist_code;
    }

    public String getBtc_prod_date() {
        return btc_prod_date;
    }

    public void setBtc_prod_date(String btc_prod_date) {
        this.btc_prod_date = btc_prod_date;
    }

    public String getBtc_valid_date() {
        return btc_valid_date;
    }

    public void setBtc_valid_date(String btc_valid_date) {
        this.btc_valid_date = btc_valid_date;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }
}
