/*
 * Holds one row of ten String fields plus a Boolean selection flag that starts at false, with
 * nothing validated or derived.
 */
package com.yg.aiorder.entnty;

public class ApplyOrderSaleListBean {

    private String ose_id;
    /**
     * ose_change_time is kept as given with no parsing, so any ordering by time compares the
     * strings character by character.
     */
    private String ose_change_time;
    private String pdt_name;
    private String pmd_name;
    private String pmd_remark;
    /**
     * ose_amount stays text, and Integer.parseInt of a decimal such as "1.5" throws
     * NumberFormatException, so the parser has to match the stored form.
     */
    private String ose_amount;
    private String cst_title;
    private String bsnman_id;
    private String bsnman_name;
    private String stamp;
    /**
     * Initialized to false, so getChecked returns a value that unboxes to boolean without a
     * NullPointerException; only setChecked(null) brings null back.
     */
    private Boolean isChecked=false;

    /**
     * Named getChecked, so tools that find properties by accessor name see a property called
     * checked, while the field itself is isChecked.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public String getOse_id() {
        return ose_id;
    }

    public void setOse_id(String ose_id) {
        this.ose_id = ose_id;
    }

    public String getOse_change_time() {
        return ose_change_time;
    }

    public void setOse_change_time(String ose_change_time) {
        this.ose_change_time = ose_change_time;
    }

    public String getPdt_name() {
        return pdt_name;
    }

    public void setPdt_name(String pdt_name) {
        this.pdt_name = pdt_name;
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

    public String getOse_amount() {
        return ose_amount;
    }

    public void setOse_amount(String ose_amount) {
        this.ose_amount = ose_amount;
    }

    public String getCst_title() {
        return cst_title;
    }

    public void setCst_title(String cst_title) {
        this.cst_title = cst_title;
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

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }
}
