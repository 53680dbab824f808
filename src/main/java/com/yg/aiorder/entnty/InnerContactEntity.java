/*
 * Holds five Strings for one inner contact, ilm_id, ilm_name, ilm_mobile, ilm_qq and ilm_weixin,
 * each stored and returned unchanged by its accessor.
 */
package com.yg.aiorder.entnty;

public class InnerContactEntity {
    private String ilm_id;
    private String ilm_name;
    /**
     * The mobile number is plain text with no format check, so any value is accepted, including an
     * empty string or null.
     */
    private String ilm_mobile;
    private String ilm_qq;
    private String ilm_weixin;

    public String getIlm_id() {
        return ilm_id;
    }

    public void setIlm_id(String ilm_id) {
        this.ilm_id = ilm_id;
    }

    public String getIlm_name() {
        return ilm_name;
    }

    public void setIlm_name(String ilm_name) {
        this.ilm_name = ilm_name;
    }

    public String getIlm_mobile() {
        return ilm_mobile;
    }

    public void setIlm_mobile(String ilm_mobile) {
        this.ilm_mobile = ilm_mobile;
    }

    public String getIlm_qq() {
        return ilm_qq;
    }

    public void setIlm_qq(String ilm_qq) {
        this.ilm_qq = ilm_qq;
    }

    public String getIlm_weixin() {
        return ilm_weixin;
    }

    public void setIlm_weixin(String ilm_weixin) {
        this.ilm_weixin = ilm_weixin;
    }
}
