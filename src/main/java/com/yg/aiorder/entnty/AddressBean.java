/*
 * A plain holder for one address: its id, the contact name and mobile, and the address text. Each
 * is a string with a getter and a setter and no checks, and an unset field reads as null.
 */
package com.yg.aiorder.entnty;

/**
 * One delivery address of a contact (v1.address.listByLinkman item).
 */
public class AddressBean {
    private String ads_id;
    private String ads_name;
    private String ads_mobile;
    private String ads_linked_address;

    public String getAds_id() {
        return ads_id;
    }

    public void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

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

    public String getAds_linked_address() {
        return ads_linked_address;
    }

    public void setAds_linked_address(String ads_linked_address) {
        this.ads_linked_address = ads_linked_address;
    }
}
