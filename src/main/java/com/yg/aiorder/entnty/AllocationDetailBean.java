/*
 * Mutable holder for the detail of one allocation record: 35 String fields with plain getters and
 * setters and no logic. Everything is kept as text, including the amount, the 0/1 flags and the
 * timestamps, so callers parse or compare strings themselves and must handle null for anything
 * never set. Several values come in pairs that the class keeps separate and never syncs, such as
 * sth_id with sth_id_out and ecp_name with eps_ecp_name.
 */
package com.yg.aiorder.entnty;

/**
 * 调拨详情
 */
public class AllocationDetailBean {

    /**
     * sth_id : sth0
     * cst_id : cs0
     * alc_change_time : 2018-02-28 13:52:29
     * url : /0000.jpg
     * alc_amount : 3
     * alc_is_selftake : 0
     * alc_remark : 123456
     * ptg_id : lx0
     * ptg_name : 路线0
     * pdt_id : 213
     * pdt_name : 衣服
     * ads_id : ads0
     * address : 省名称 市名称 区名称 详细地址 客户名称 手机号
     * eps_id : 110.00,121.00
     * eps_num : 1212121212
     * ecp_id : ecp0
     * ecp_name
     * reachable 1,能选发货地址 0,不能选发货地址
     * editable 1,能编辑  0,不能编辑
     */

    private String sth_id;
    /**
     * Separate from sth_id: the sample above lists only sth_id, and the class never derives one
     * from the other.
     */
    private String sth_id_out;
    private String sth_name;
    private String ast_name;
    private String ast_id;
    /**
     * Paired with sth_name the same way sth_id_out pairs with sth_id; each is set independently.
     */
    private String sth_name_out;
    private String cst_id;
    private String cst_name;
    private String ase_name;
    private String ase_id;
    /**
     * The sample shows yyyy-MM-dd HH:mm:ss text; no parsing happens here.
     */
    private String alc_change_time;
    /**
     * The sample value is a bare path starting with /, with no scheme or host, and it is returned
     * unchanged.
     */
    private String url;
    /**
     * Text here, unlike the int alc_amount in AllocationEntity. A sample value of 3 arrives as "3"
     * and needs Integer.parseInt, which throws on null or empty input.
     */
    private String alc_amount;
    /**
     * The sample holds 0; as a String it must be compared with equals against the expected text,
     * not with ==.
     */
    private String alc_is_selftake;
    private String alc_remark;
    private String ptg_id;
    private String ptg_name;
    private String pdt_id;
    private String pdt_name;
    private String pmd_id;
    private String pmd_name;
    private String pmd_remark;
    private String clm_id;
    private String clm_name;
    private String ads_id;
    /**
     * A single preformatted String; nothing here splits it back into its parts.
     */
    private String address;
    /**
     * In the sample this is two numbers joined by a comma in one String; a caller that needs them
     * separately must split on the comma and parse each.
     */
    private String eps_id;
    private String eps_num;
    /**
     * Distinct from ecp_name below; setting one leaves the other unchanged.
     */
    private String eps_ecp_name;
    private String create_stamp;
    private String modify_stamp;
    /**
     * Text flag: per the notes above, only 1 allows choosing a shipping address. Testing with
     * "1".equals(reachable) treats null and any other text as not allowed.
     */
    private String reachable;
    private String ecp_name;
    private String ecp_id;
    /**
     * Same text-flag pattern as reachable; "1".equals(editable) is false for null, which gives the
     * non-editable case.
     */
    private String editable;                 //0，不可以编辑 1，可以编辑


    public String getSth_id_out() {
        return sth_id_out;
    }

    public void setSth_id_out(String sth_id_out) {
        this.sth_id_out = sth_id_out;
    }

    public String getUrl() {
        return url;
    }

    public String getAst_id() {
        return ast_id;
    }

    public void setAst_id(String ast_id) {
        this.ast_id = ast_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAlc_change_time() {
        return alc_change_time;
    }

    public void setAlc_change_time(String alc_change_time) {
        this.alc_change_time = alc_change_time;
    }

    public String getCst_id() {
        return cst_id;
    }

    public void setCst_id(String cst_id) {
        this.cst_id = cst_id;
    }

    public String getAst_name() {
        return ast_name;
    }

    public void setAst_name(String ast_name) {
        this.ast_name = ast_name;
    }

    public String getAse_name() {
        return ase_name;
    }

    public void setAse_name(String ase_name) {
        this.ase_name = ase_name;
    }

    public String getAse_id() {
        return ase_id;
    }

    public void setAse_id(String ase_id) {
        this.ase_id = ase_id;
    }

    public String getCst_name() {
        return cst_name;
    }

    public void setCst_name(String cst_name) {
        this.cst_name = cst_name;
    }

    public String getAlc_amount() {
        return alc_amount;
    }

    public void setAlc_amount(String alc_amount) {
        this.alc_amount = alc_amount;
    }

    public String getAlc_is_selftake() {
        return alc_is_selftake;
    }

    public void setAlc_is_selftake(String alc_is_selftake) {
        this.alc_is_selftake = alc_is_selftake;
    }

    public String getAlc_remark() {
        return alc_remark;
    }

    public void setAlc_remark(String alc_remark) {
        this.alc_remark = alc_remark;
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

    public String getSth_name_out() {
        return sth_name_out;
    }

    public void setSth_name_out(String sth_name_out) {
        this.sth_name_out = sth_name_out;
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

    public String getEditable() {
        return editable;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public String getReachable() {
        return reachable;
    }

    public void setReachable(String reachable) {
        this.reachable = reachable;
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

    public String getCreate_stamp() {
        return create_stamp;
    }

    public void setCreate_stamp(String create_stamp) {
        this.create_stamp = create_stamp;
    }

    public String getModify_stamp() {
        return modify_stamp;
    }

    public void setModify_stamp(String modify_stamp) {
        this.modify_stamp = modify_stamp;
    }
}
