/*
 * Plain mutable holder for one delivery address: nine String fields, each with a getter and
 * setter, and no validation, conversion or defaults, so unset fields read back as null.
 */
package com.yg.aiorder.entnty;

/**
 * 客户地址详情
 */
public class AddressDetailBean {

    /**
     * ads_name : 收货人姓名
     * ads_mobile : 收货人手机号
     * pvc_id : 220000
     * pvc_name : 吉林省
     * cty_id : 220100
     * cty_name : 长春市
     * dst_id : 220101
     * dst_name : 南关区
     * ads_address : 详细地址
     */

    private String ads_name;
    /**
     * Kept as a String, so a leading zero, a plus sign or any formatting survives unchanged.
     */
    private String ads_mobile;
    /**
     * The ids are Strings, not numbers. In the sample values above, each id keeps the leading
     * digits of the one before it (220000, 220100, 220101), though nothing here enforces that.
     */
    private String pvc_id;
    private String pvc_name;
    private String cty_id;
    private String cty_name;
    private String dst_id;
    private String dst_name;
    /**
     * Holds only this one part; the pvc, cty and dst names are separate fields, so a caller
     * showing one line must join them.
     */
    private String ads_address;

    public String getAds_name() {
        return ads_name;
    }

    public void setAds_name(String ads_name) {
        this.ads_name = ads_name;
    }

    public String getAds_mobile() {
        return ads_mobile;
    }

    public void setAds_mobile(String ads_mobile) {
        this.ads_mobile = ads_mobile;
    }

    public String getPvc_id() {
        return pvc_id;
    }

    public void setPvc_id(String pvc_id) {
        this.pvc_id = pvc_id;
    }

    public String getPvc_name() {
        return pvc_name;
    }

    public void setPvc_name(String pvc_name) {
        this.pvc_name = pvc_name;
    }

    public String getCty_id() {
        return cty_id;
    }

    public void setCty_id(String cty_id) {
        this.cty_id = cty_id;
    }

    public String getCty_name() {
        return cty_name;
    }

    public void setCty_name(String cty_name) {
        this.cty_name = cty_name;
    }

    public String getDst_id() {
        return dst_id;
    }

    public void setDst_id(String dst_id) {
        this.dst_id = dst_id;
    }

    public String getDst_name() {
        return dst_name;
    }

    public void setDst_name(String dst_name) {
        this.dst_name = dst_name;
    }

    public String getAds_address() {
        return ads_address;
    }

    public void setAds_address(String ads_address) {
        this.ads_address = ads_address;
    }
}
