/*
 * Holds one flat record of purchase-detail values as mutable fields that are filled and read only
 * through paired getters and setters, and renders every field as text through toString. All scalar
 * values are Strings, including the quantity and price fields, and the two verify-item fields are
 * String arrays. Nothing here parses, validates or converts them, so callers that need numbers
 * must convert the values themselves. No field is initialised, so a fresh instance reports null
 * everywhere until a setter runs, and the setters can be called in any order.
 */
package com.yg.aiorder.entnty;

import java.util.Arrays;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create an
 * instance, and every value must then be supplied through the setters.
 */
public class OrderPurchaseDetailBean {

    private String modify_stamp;
    private String clm_id;
    private String sth_name;
    private String cst_name;
    private String ope_change_time;
    private String cst_id;
    private String pmd_remark;
    private String amt_id;
    private String ope_is_urgent;
    /**
     * The field holds an array reference rather than a copy. The setter stores the caller's array
     * and the getter hands back that same array, so changing an element through any holder of it
     * is visible to all of them.
     */
    private String[] absolute_verify_item;
    /**
     * Quantity is held as text, for example "12". It is never checked to be numeric, so "" or
     * "abc" is stored as readily as a number.
     */
    private String ope_amount;
    private String amt_name;
    private String[] relative_verify_item;
    private String ptp_name;
    private String pmd_id;
    private String pmd_name;
    private String ope_remark;
    private String address;
    private String sth_id;
    private String clm_name;
    /**
     * Stored as a plain String rather than a boolean, so any text, including null, is accepted and
     * interpreting it is left to the reader.
     */
    private String editable;
    private String pdt_id;
    /**
     * Price is held as text with no rounding or formatting applied, so "9.90" stays "9.90" and is
     * not turned into 9.9.
     */
    private String ope_strike_price;
    private String ads_id;
    private String create_stamp;
    private String pdt_name;
    private String pvd_name;
    private String ptp_id;

    public String getModify_stamp() {
        return modify_stamp;
    }

    public void setModify_stamp(String modify_stamp) {
        this.modify_stamp = modify_stamp;
    }

    public String getClm_id() {
        return clm_id;
    }

    public void setClm_id(String clm_id) {
        this.clm_id = clm_id;
    }

    public String getSth_name() {
        return sth_name;
    }

    public void setSth_name(String sth_name) {
        this.sth_name = sth_name;
    }

    public String getCst_name() {
        return cst_name;
    }

    public void setCst_name(String cst_name) {
        this.cst_name = cst_name;
    }

    public String getOpe_change_time() {
        return ope_change_time;
    }

    public void setOpe_change_time(String ope_change_time) {
        this.ope_change_time = ope_change_time;
    }

    public String getCst_id() {
        return cst_id;
    }

    public void setCst_id(String cst_id) {
        this.cst_id = cst_id;
    }

    public String getPmd_remark() {
        return pmd_remark;
    }

    public void setPmd_remark(String pmd_remark) {
        this.pmd_remark = pmd_remark;
    }

    public String getAmt_id() {
        return amt_id;
    }

    public void setAmt_id(String amt_id) {
        this.amt_id = amt_id;
    }

    public String getOpe_is_urgent() {
        return ope_is_urgent;
    }

    public void setOpe_is_urgent(String ope_is_urgent) {
        this.ope_is_urgent = ope_is_urgent;
    }

    /**
     * Returns the stored array itself, or null if the setter was never called, so callers must
     * check for null before indexing.
     */
    public String[] getAbsolute_verify_item() {
        return absolute_verify_item;
    }

    /**
     * Accepts null or an empty array without complaint; toString later shows them as null and []
     * respectively.
     */
    public void setAbsolute_verify_item(String[] absolute_verify_item) {
        this.absolute_verify_item = absolute_verify_item;
    }

    public String getOpe_amount() {
        return ope_amount;
    }

    public void setOpe_amount(String ope_amount) {
        this.ope_amount = ope_amount;
    }

    public String getAmt_name() {
        return amt_name;
    }

    public void setAmt_name(String amt_name) {
        this.amt_name = amt_name;
    }

    public String[] getRelative_verify_item() {
        return relative_verify_item;
    }

    /**
     * Follows the same sharing rule as the other array setter, so later edits to the passed array
     * show up in this object.
     */
    public void setRelative_verify_item(String[] relative_verify_item) {
        this.relative_verify_item = relative_verify_item;
    }

    public String getPtp_name() {
        return ptp_name;
    }

    public void setPtp_name(String ptp_name) {
        this.ptp_name = ptp_name;
    }

    public String getPmd_id() {
        return pmd_id;
    }

    public void setPmd_id(String pmd_id) {
        this.pmd_id = pmd_id;
    }

    public String getPmd_name() {
        return pmd_name;
    }

    public void setPmd_name(String pmd_name) {
        this.pmd_name = pmd_name;
    }

    public String getOpe_remark() {
        return ope_remark;
    }

    public void setOpe_remark(String ope_remark) {
        this.ope_remark = ope_remark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSth_id() {
        return sth_id;
    }

    public void setSth_id(String sth_id) {
        this.sth_id = sth_id;
    }

    public String getClm_name() {
        return clm_name;
    }

    public void setClm_name(String clm_name) {
        this.clm_name = clm_name;
    }

    public String getEditable() {
        return editable;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public String getPdt_id() {
        return pdt_id;
    }

    public void setPdt_id(String pdt_id) {
        this.pdt_id = pdt_id;
    }

    public String getOpe_strike_price() {
        return ope_strike_price;
    }

    public void setOpe_strike_price(String ope_strike_price) {
        this.ope_strike_price = ope_strike_price;
    }

    public String getAds_id() {
        return ads_id;
    }

    public void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

    public String getCreate_stamp() {
        return create_stamp;
    }

    public void setCreate_stamp(String create_stamp) {
        this.create_stamp = create_stamp;
    }

    public String getPdt_name() {
        return pdt_name;
    }

    public void setPdt_name(String pdt_name) {
        this.pdt_name = pdt_name;
    }

    public String getPvd_name() {
        return pvd_name;
    }

    public void setPvd_name(String pvd_name) {
        this.pvd_name = pvd_name;
    }

    public String getPtp_id() {
        return ptp_id;
    }

    public void setPtp_id(String ptp_id) {
        this.ptp_id = ptp_id;
    }

    /**
     * Builds the text by concatenating every field in declaration order. String concatenation
     * turns a null field into the word null, so an unset modify_stamp appears as
     * modify_stamp='null'. The two arrays go through Arrays.toString, which prints the elements
     * rather than the array identity: {"a","b"} becomes absolute_verify_item=[a, b], and a null
     * array prints as null. The prefix is a fixed literal, not getClass() output, so renaming the
     * class leaves it unchanged. A new field appears here only if it is added to this chain by
     * hand.
     */
    @Override
    public String toString() {
        return "OrderPurchaseDetailData{" +
                "modify_stamp='" + modify_stamp + '\'' +
                ", clm_id='" + clm_id + '\'' +
                ", sth_name='" + sth_name + '\'' +
                ", cst_name='" + cst_name + '\'' +
                ", ope_change_time='" + ope_change_time + '\'' +
                ", cst_id='" + cst_id + '\'' +
                ", pmd_remark='" + pmd_remark + '\'' +
                ", amt_id='" + amt_id + '\'' +
                ", ope_is_urgent='" + ope_is_urgent + '\'' +
                ", absolute_verify_item=" + Arrays.toString(absolute_verify_item) +
                ", ope_amount='" + ope_amount + '\'' +
                ", amt_name='" + amt_name + '\'' +
                ", relative_verify_item=" + Arrays.toString(relative_verify_item) +
                ", ptp_name='" + ptp_name + '\'' +
                ", pmd_id='" + pmd_id + '\'' +
                ", pmd_name='" + pmd_name + '\'' +
                ", ope_remark='" + ope_remark + '\'' +
                ", address='" + address + '\'' +
                ", sth_id='" + sth_id + '\'' +
                ", clm_name='" + clm_name + '\'' +
                ", editable='" + editable + '\'' +
                ", pdt_id='" + pdt_id + '\'' +
                ", ope_strike_price='" + ope_strike_price + '\'' +
                ", ads_id='" + ads_id + '\'' +
                ", create_stamp='" + create_stamp + '\'' +
                ", pdt_name='" + pdt_name + '\'' +
                ", pvd_name='" + pvd_name + '\'' +
                ", ptp_id='" + ptp_id + '\'' +
                '}';
    }
}
