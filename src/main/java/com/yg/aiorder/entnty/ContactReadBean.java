/*
 * Read model for one contact: fifteen private String fields with pass-through accessors. The
 * customer id and name are the exception: they are exposed as cst_* but stored in the cpn_*
 * fields. Code that goes through the getters and setters therefore sees cst_id and cst_name, while
 * code that reads the fields by name sees cpn_id and cpn_name.
 */
package com.yg.aiorder.entnty;

public class ContactReadBean {

    private String lkt_id;
    private String lkt_name;
    private String clm_name;
    private String clm_mobile;
    private String clm_tel;
    private String dpt_id;
    private String dpt_name;
    /**
     * cpn_id and cpn_name have no accessors under their own names; the cst_* accessors read and
     * write them, so renaming either side alone breaks the pairing.
     */
    private String cpn_id;
    private String cpn_name;
    /**
     * clm_change_time, create_stamp and modify_stamp are three separate String timestamps; the
     * class neither parses them nor keeps them in any order.
     */
    private String clm_change_time;
    private String create_stamp;
    private String modify_stamp;
    private String clm_remark;
    private String modifor;
    /**
     * editable is a String, not a boolean, so its meaning depends on the text the producer writes;
     * nothing here checks it.
     */
    private String editable;

    public String getLkt_id() {
        return lkt_id;
    }

    public void setLkt_id(String lkt_id) {
        this.lkt_id = lkt_id;
    }

    public String getLkt_name() {
        return lkt_name;
    }

    public void setLkt_name(String lkt_name) {
        this.lkt_name = lkt_name;
    }

    public String getClm_remark() {
        return clm_remark;
    }

    public void setClm_remark(String clm_remark) {
        this.clm_remark = clm_remark;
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

    public String getClm_name() {
        return clm_name;
    }

    public void setClm_name(String clm_name) {
        this.clm_name = clm_name;
    }

    public String getClm_mobile() {
        return clm_mobile;
    }

    public void setClm_mobile(String clm_mobile) {
        this.clm_mobile = clm_mobile;
    }

    public String getClm_tel() {
        return clm_tel;
    }

    public void setClm_tel(String clm_tel) {
        this.clm_tel = clm_tel;
    }

    public String getClm_change_time() {
        return clm_change_time;
    }

    public void setClm_change_time(String clm_change_time) {
        this.clm_change_time = clm_change_time;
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

    // the customer accessors are backed by the cpn_* fields
    public String getCst_id() {
        return cpn_id;
    }

    /**
     * Writing through setCst_id replaces cpn_id, so the two names always show the same value.
     */
    public void setCst_id(String cst_id) {
        this.cpn_id = cst_id;
    }

    public String getCst_name() {
        return cpn_name;
    }

    /**
     * Same mapping as the id: setCst_name overwrites cpn_name, and getCst_name returns it.
     */
    public void setCst_name(String cst_name) {
        this.cpn_name = cst_name;
    }

    public String getModifor() {
        return modifor;
    }

    public void setModifor(String modifor) {
        this.modifor = modifor;
    }

    public String getEditable() {
        return editable;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }
}
