/*
 * Holds ten String fields, all filled by the one constructor and changeable afterwards through
 * setters. No value is parsed, checked or derived from another.
 */
package com.yg.aiorder.entnty;

public class Batch {

    private String sth_name;
    private String btc_valid_date;
    /**
     * btc_id and btc_num are separate strings with no link kept between them.
     */
    private String btc_id;
    private String pdt_name;
    /**
     * days is text, so numeric use needs Integer.parseInt, and nothing here computes it from
     * btc_prod_date or btc_valid_date, so it can disagree with them.
     */
    private String days;
    private String btc_prod_date;
    private String btc_num;
    /**
     * rbs_amount is text, and sorting rows by it as strings puts "100" before "20", so it has to
     * be parsed first.
     */
    private String rbs_amount;
    private String pmd_remark;
    private String pmd_name;

    /**
     * Every parameter is a String, so passing btc_prod_date where btc_valid_date is expected, or
     * any other swap, compiles and stores values in the wrong fields; the order matches the field
     * declarations, starting sth_name, btc_valid_date, btc_id.
     */
    public Batch(String sth_name, String btc_valid_date, String btc_id, String pdt_name, String days, String btc_prod_date, String btc_num, String rbs_amount, String pmd_remark, String pmd_name) {
        this.sth_name = sth_name;
        this.btc_valid_date = btc_valid_date;
        this.btc_id = btc_id;
        this.pdt_name = pdt_name;
        this.days = days;
        this.btc_prod_date = btc_prod_date;
        this.btc_num = btc_num;
        this.rbs_amount = rbs_amount;
        this.pmd_remark = pmd_remark;
        this.pmd_name = pmd_name;
    }

    public String getSth_name() {
        return sth_name;
    }

    public void setSth_name(String sth_name) {
        this.sth_name = sth_name;
    }

    public String getBtc_valid_date() {
        return btc_valid_date;
    }

    public void setBtc_valid_date(String btc_valid_date) {
        this.btc_valid_date = btc_valid_date;
    }

    public String getBtc_id() {
        return btc_id;
    }

    public void setBtc_id(String btc_id) {
        this.btc_id = btc_id;
    }

    public String getPdt_name() {
        return pdt_name;
    }

    public void setPdt_name(String pdt_name) {
        this.pdt_name = pdt_name;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getBtc_prod_date() {
        return btc_prod_date;
    }

    public void setBtc_prod_date(String btc_prod_date) {
        this.btc_prod_date = btc_prod_date;
    }

    public String getBtc_num() {
        return btc_num;
    }

    public void setBtc_num(String btc_num) {
        this.btc_num = btc_num;
    }

    public String getRbs_amount() {
        return rbs_amount;
    }

    public void setRbs_amount(String rbs_amount) {
        this.rbs_amount = rbs_amount;
    }

    public String getPmd_remark() {
        return pmd_remark;
    }

    public void setPmd_remark(String pmd_remark) {
        this.pmd_remark = pmd_remark;
    }

    public String getPmd_name() {
        return pmd_name;
    }

    public void setPmd_name(String pmd_name) {
        this.pmd_name = pmd_name;
    }
}
