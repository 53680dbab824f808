/*
 * Contact record of sixteen String fields, each initialized to the empty string, with one getter
 * and one setter per field that store and return values unchanged.
 */
package com.yg.aiorder.entnty;

public class ContactsEntity {
    /**
     * Every field starts as "" instead of null, so a newly built object can be read or
     * concatenated without null checks; a setter can still put null back, since none of them guard
     * against it.
     */
    private String clm_id = "";
    private String clm_name = "";
    private String clm_tel = "";
    private String clm_mobile = "";
    private String clm_code = "";
    /**
     * clm_pvc_id, clm_cty_id and clm_dst_id are three separate id strings; nothing here combines
     * them or checks that they agree.
     */
    private String clm_pvc_id = "";
    private String clm_cty_id = "";
    private String clm_dst_id = "";
    /**
     * cst_address, clm_address and clm_linked_address are independent values; setting one never
     * fills or clears another.
     */
    private String cst_address = "";
    private String clm_address = "";
    /**
     * cst_id and cst_name hold the customer as text, and setCst_id does not update cst_name, so
     * callers must set both together to keep them consistent.
     */
    private String cst_id = "";
    private String cst_name = "";
    /**
     * dpt_id and dpt_name are likewise independent, and nothing keeps them in step.
     */
    private String dpt_id = "";
    private String dpt_name = "";
    private String clm_remark = "";
    private String clm_linked_address = "";

    public String getClm_linked_address() {
        return clm_linked_address;
    }

    public void setClm_linked_address(String clm_linked_address) {
        this.clm_linked_address = clm_linked_address;
    }

    public String getClm_address() {
        return clm_address;
    }

    public void setClm_address(String clm_address) {
        this.clm_address = clm_address;
    }

    public String getClm_mobile() {
        return clm_mobile;
    }

    public void setClm_mobile(String clm_mobile) {
        this.clm_mobile = clm_mobile;
    }

    public String getClm_code() {
        return clm_code;
    }

    public void setClm_code(String clm_code) {
        this.clm_code = clm_code;
    }

    public String getClm_pvc_id() {
        return clm_pvc_id;
    }

    public void setClm_pvc_id(String clm_pvc_id) {
        this.clm_pvc_id = clm_pvc_id;
    }

    public String getClm_cty_id() {
        return clm_cty_id;
    }

    public void setClm_cty_id(String clm_cty_id) {
        this.clm_cty_id = clm_cty_id;
    }

    public String getClm_dst_id() {
        return clm_dst_id;
    }

    public void setClm_dst_id(String clm_dst_id) {
        this.clm_dst_id = clm_dst_id;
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

    public String getClm_tel() {
        return clm_tel;
    }

    public void setClm_tel(String clm_tel) {
        this.clm_tel = clm_tel;
    }

    public String getClm_remark() {
        return clm_remark;
    }

    public void setClm_remark(String clm_remark) {
        this.clm_remark = clm_remark;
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

    public String getDpt_id() {
        return dpt_id;
    }

    public void setDpt_id(String dpt_id) {
        this.dpt_id = dpt_id;
    }

    public String getDpt_name() {
        return dpt_name;
    }

    public void setDpt_name(String dpt_name) {
        this.dpt_name = dpt_name;
    }

    public String getCst_address() {
        return cst_address;
    }

    public void setCst_address(String cst_address) {
        this.cst_address = cst_address;
    }
}
