/*
 * Mutable holder for one allocation list row: ten String fields and one int, each with a plain
 * getter and setter and no logic.
 */
package com.yg.aiorder.entnty;

/**
 * 调拨单
 */
public class AllocationEntity {

    /**
     * alc_id : aca0
     * alc_change_time : 2017-06-18 17:02:29
     * alc_amount : 1
     * pdt_name : 衣服
     * sth_name_out : 后勤部
     * sth_name_in : 后花园
     * alc_is_selftake : 0
     * stamp : 21
     * editable : 0  // 1，箭头和加减按钮可点 0，箭头加减按钮灰色
     */

    private String alc_id;
    private String alc_change_time;
    /**
     * The only numeric field here, so an instance never given an amount reads 0 rather than null,
     * and the value can be added to or compared directly; values beyond int range cannot be held.
     */
    private int alc_amount;
    private String pdt_name;
    private String pmd_name;
    private String pmd_remark;
    private String sth_name_out;
    private String sth_name_in;
    /**
     * Text flag like editable; compare it with equals, since null is possible.
     */
    private String alc_is_selftake;
    /**
     * A String even though the sample is numeric; parse it before any arithmetic.
     */
    private String stamp;
    /**
     * Per the note above, "1".equals(editable) enables the arrows and plus/minus buttons; tested
     * that way, null or any other text falls into the greyed-out case.
     */
    private String editable;

    public String getAlc_id() {
        return alc_id;
    }

    public void setAlc_id(String alc_id) {
        this.alc_id = alc_id;
    }

    public String getAlc_change_time() {
        return alc_change_time;
    }

    public void setAlc_change_time(String alc_change_time) {
        this.alc_change_time = alc_change_time;
    }

    public int getAlc_amount() {
        return alc_amount;
    }

    public void setAlc_amount(int alc_amount) {
        this.alc_amount = alc_amount;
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

    public String getSth_name_out() {
        return sth_name_out;
    }

    public void setSth_name_out(String sth_name_out) {
        this.sth_name_out = sth_name_out;
    }

    public String getSth_name_in() {
        return sth_name_in;
    }

    public void setSth_name_in(String sth_name_in) {
        this.sth_name_in = sth_name_in;
    }

    public String getAlc_is_selftake() {
        return alc_is_selftake;
    }

    public void setAlc_is_selftake(String alc_is_selftake) {
        this.alc_is_selftake = alc_is_selftake;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getEditable() {
        return editable;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }
}
