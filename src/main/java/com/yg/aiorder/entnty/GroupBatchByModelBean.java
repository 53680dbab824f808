/*
 * Holds one group row of five Strings, an id, name, remark, unit and amount, each passed through
 * unchanged by its getter and setter.
 */
package com.yg.aiorder.entnty;

public class GroupBatchByModelBean {
    private String pmd_id; //剂型id
    private String pmd_name;//剂型名称
    private String pmd_remark;//剂型备注
    private String pdt_unit;//单位
    /**
     * The amount is kept as text beside its unit, so totals need parsing by the caller, and an
     * unset amount reads as null, not zero.
     */
    private String amount;//数量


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

    public String getPdt_unit() {
        return pdt_unit;
    }

    public void setPdt_unit(String pdt_unit) {
        this.pdt_unit = pdt_unit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
