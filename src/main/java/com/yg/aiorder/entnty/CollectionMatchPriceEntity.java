/*
 * Flat holder of twelve String fields for one receipt record, with its customer, address,
 * self-pickup flag, remark and salesperson. Every accessor stores or returns its field as given,
 * so no value is checked, trimmed or converted.
 */
package com.yg.aiorder.entnty;

public class CollectionMatchPriceEntity {
    private String rcs_id; //单据ID
    private String rcs_receipt_date;//单据日期
    private String rcs_num;//单据编号
    /**
     * rcs_total_price is text, not a number, so summing or comparing totals needs parsing by the
     * caller, and an unset total is null rather than zero.
     */
    private String rcs_total_price;
    private String rcs_purchaser;
    private String rcs_type;//单据类型
    private String clm_name;//收货人
    private String address;//收货地址
    /**
     * The self-pickup flag is a String rather than a boolean, so its accepted values are whatever
     * the producer writes; this class never checks them.
     */
    private String rcs_is_selftake;//是否自提
    private String rcs_remark;//备注
    /**
     * rcs_ose_id is a second id carried alongside rcs_id; both are plain text, and nothing here
     * links or checks them against each other.
     */
    private String rcs_ose_id;
    private String usr_name;//业务员

    public String getRcs_id() {
        return rcs_id;
    }

    public void setRcs_id(String rcs_id) {
        this.rcs_id = rcs_id;
    }

    public String getRcs_num() {
        return rcs_num;
    }

    public void setRcs_num(String rcs_num) {
        this.rcs_num = rcs_num;
    }

    public String getRcs_total_price() {
        return rcs_total_price;
    }

    public void setRcs_total_price(String rcs_total_price) {
        this.rcs_total_price = rcs_total_price;
    }

    public String getRcs_purchaser() {
        return rcs_purchaser;
    }

    public void setRcs_purchaser(String rcs_purchaser) {
        this.rcs_purchaser = rcs_purchaser;
    }

    public String getRcs_type() {
        return rcs_type;
    }

    public void setRcs_type(String rcs_type) {
        this.rcs_type = rcs_type;
    }

    public String getClm_name() {
        return clm_name;
    }

    public void setClm_name(String clm_name) {
        this.clm_name = clm_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRcs_is_selftake() {
        return rcs_is_selftake;
    }

    public void setRcs_is_selftake(String rcs_is_selftake) {
        this.rcs_is_selftake = rcs_is_selftake;
    }

    public String getRcs_remark() {
        return rcs_remark;
    }

    public void setRcs_remark(String rcs_remark) {
        this.rcs_remark = rcs_remark;
    }

    public String getRcs_ose_id() {
        return rcs_ose_id;
    }

    public void setRcs_ose_id(String rcs_ose_id) {
        this.rcs_ose_id = rcs_ose_id;
    }

    public String getUsr_name() {
        return usr_name;
    }

    public void setUsr_name(String usr_name) {
        this.usr_name = usr_name;
    }

    public String getRcs_receipt_date() {
        return rcs_receipt_date;
    }

    public void setRcs_receipt_date(String rcs_receipt_date) {
        this.rcs_receipt_date = rcs_receipt_date;
    }
}
