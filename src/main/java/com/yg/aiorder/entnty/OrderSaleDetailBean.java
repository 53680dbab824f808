/*
 * Holds one flat record of sale-detail values as mutable String fields, read and written only
 * through paired getters and setters. Nothing is parsed, validated or derived: amounts, prices,
 * flags and timestamps stay as whatever text was set. Each _id field and its _name partner are
 * independent, so setting one never updates the other. No toString, equals or hashCode is
 * declared, so two instances holding identical values are still unequal under equals.
 */
package com.yg.aiorder.entnty;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and is filled
 * field by field through the setters, in any order.
 */
public class OrderSaleDetailBean {

    /**
     * Flag values such as reachable and editable are Strings, not booleans. "true", "1", "" and
     * null can all be stored, and interpreting them is up to the caller.
     */
    private String reachable;
    private String editable;
    private String ose_change_time;
    private String ose_type;
    /**
     * Price and quantity are text, so "3" and "3.0" are stored as different values. No arithmetic
     * is possible without converting them first.
     */
    private String ose_strike_price;
    private String ose_amount;
    private String ose_is_selftake;
    private String ose_code;
    private String ose_remark;
    private String ptg_id;
    private String ptg_name;
    private String pdt_id;
    private String pdt_name;
    private String pmd_id;
    private String pmd_name;
    private String pmd_remark;
    private String ast_id;
    private String ast_name;
    private String ase_id;
    private String ase_name;
    private String cst_id;
    private String cst_name;
    /**
     * The bsnman pair follows the same id/name split as the other pairs, with nothing tying the
     * two values together.
     */
    private String bsnman_id;
    private String bsnman_name;
    private String clm_id;
    private String clm_name;
    private String ads_id;
    private String address;
    private String sth_id;
    private String sth_name;
    private String ecp_id;
    private String ecp_name;
    /**
     * The eps fields are three separate values. eps_ecp_name is not copied from ecp_name, so the
     * two can differ.
     */
    private String eps_id;
    private String eps_num;
    private String eps_ecp_name;
    private String url;
    /**
     * Timestamps are Strings in whatever format the setter received. Comparing them as text orders
     * them correctly only if every value uses the same fixed-width format.
     */
    private String create_stamp;
    private String modify_stamp;

    public String getReachable() {
        return reachable;
    }

    /**
     * Stores the argument unchanged. None of the setters rejects null or blank input, so a field
     * set to null simply reads back as null.
     */
    public void setReachable(String reachable) {
        this.reachable = reachable;
    }

    public String getEditable() {
        return editable;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public String getOse_change_time() {
        return ose_change_time;
    }

    public void setOse_change_time(String ose_change_time) {
        this.ose_change_time = ose_change_time;
    }

    public String getOse_type() {
        return ose_type;
    }

    public void setOse_type(String ose_type) {
        this.ose_type = ose_type;
    }

    public String getOse_strike_price() {
        return ose_strike_price;
    }

    public void setOse_strike_price(String ose_strike_price) {
        this.ose_strike_price = ose_strike_price;
    }

    public String getOse_amount() {
        return ose_amount;
    }

    public void setOse_amount(String ose_amount) {
        this.ose_amount = ose_amount;
    }

    public String getOse_is_selftake() {
        return ose_is_selftake;
    }

    public void setOse_is_selftake(String ose_is_selftake) {
        this.ose_is_selftake = ose_is_selftake;
    }

    public String getOse_code() {
        return ose_code;
    }

    public void setOse_code(String ose_code) {
        this.ose_code = ose_code;
    }

    public String getOse_remark() {
        return ose_remark;
    }

    public void setOse_remark(String ose_remark) {
        this.ose_remark = ose_remark;
    }

    public String getPtg_id() {
        return ptg_id;
    }

    public void setPtg_id(String ptg_id) {
        this.ptg_id = ptg_id;
    }

    public String getPtg_name() {
        return ptg_name;
    }

    public void setPtg_name(String ptg_name) {
        this.ptg_name = ptg_name;
    }

    public String getPdt_id() {
        return pdt_id;
    }

    public void setPdt_id(String pdt_id) {
        this.pdt_id = pdt_id;
    }

    public String getPdt_name() {
        return pdt_name;
    }

    public void setPdt_name(String pdt_name) {
        this.pdt_name = pdt_name;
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

    public String getPmd_remark() {
        return pmd_remark;
    }

    public void setPmd_remark(String pmd_remark) {
        this.pmd_remark = pmd_remark;
    }

    public String getAst_id() {
        return ast_id;
    }

    public void setAst_id(String ast_id) {
        this.ast_id = ast_id;
    }

    public String getAst_name() {
        return ast_name;
    }

    public void setAst_name(String ast_name) {
        this.ast_name = ast_name;
    }

    public String getAse_id() {
        return ase_id;
    }

    public void setAse_id(String ase_id) {
        this.ase_id = ase_id;
    }

    public String getAse_name() {
        return ase_name;
    }

    public void setAse_name(String ase_name) {
        this.ase_name = ase_name;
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

    public String getBsnman_id() {
        return bsnman_id;
    }

    public void setBsnman_id(String bsnman_id) {
        this.bsnman_id = bsnman_id;
    }

    public String getBsnman_name() {
        return bsnman_name;
    }

    public void setBsnman_name(String bsnman_name) {
        this.bsnman_name = bsnman_name;
    }

    public String getClm_id() {
        return clm_id;
    }

    public void setClm_id(String clm_id) {
        this.clm_id = clm_id;
    }

    public String getClm_name() {
        return clm_name;
    }

    public void setClm_name(String clm_name) {
        this.clm_name = clm_name;
    }

    /**
     * ads_id and address are set separately, and nothing here keeps the two consistent with each
     * other.
     */
    public String getAds_id() {
        return ads_id;
    }

    public void setAds_id(String ads_id) {
        this.ads_id = ads_id;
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

    public String getSth_name() {
        return sth_name;
    }

    public void setSth_name(String sth_name) {
        this.sth_name = sth_name;
    }

    public String getEcp_id() {
        return ecp_id;
    }

    public void setEcp_id(String ecp_id) {
        this.ecp_id = ecp_id;
    }

    public String getEcp_name() {
        return ecp_name;
    }

    public void setEcp_name(String ecp_name) {
        this.ecp_name = ecp_name;
    }

    public String getEps_id() {
        return eps_id;
    }

    public void setEps_id(String eps_id) {
        this.eps_id = eps_id;
    }

    public String getEps_num() {
        return eps_num;
    }

    public void setEps_num(String eps_num) {
        this.eps_num = eps_num;
    }

    public String getEps_ecp_name() {
        return eps_ecp_name;
    }

    public void setEps_ecp_name(String eps_ecp_name) {
        this.eps_ecp_name = eps_ecp_name;
    }

    /**
     * Returns the url text exactly as set; it is never checked to be well formed.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreate_stamp() {
        return create_stamp;
    }

    public void setCreate_stamp(String create_stamp) {
        this.create_stamp = create_stamp;
    }

    /**
     * modify_stamp and create_stamp are never filled in automatically, so both stay null unless a
     * caller supplies them.
     */
    public String getModify_stamp() {
        return modify_stamp;
    }

    public void setModify_stamp(String modify_stamp) {
        this.modify_stamp = modify_stamp;
    }

}
