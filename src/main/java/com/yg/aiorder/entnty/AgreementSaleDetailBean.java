/*
 * Mutable holder for the detail of one agreement sale: 25 String fields, each with a plain getter
 * and setter, with no parsing, validation or derived values. It carries two parallel groups of the
 * same pmd, pdt and ptg id, name and pmd remark fields, the second with an at_ prefix. The groups
 * are stored independently, so setting one never changes the other. Unset fields stay null.
 */
package com.yg.aiorder.entnty;

/**
 * 协议详情
 */
public class AgreementSaleDetailBean {

    private String ase_name;
    private String ast_name;                //协议
    private String ase_model_name;
    private String ase_bidding_code;        //BC001
    /**
     * Held as text exactly as received; convert it before arithmetic, and expect a parse failure
     * on empty or non-numeric values.
     */
    private String ase_unit_price;
    /**
     * A String with no parsing here, so its format is whatever the producer supplies; sorting or
     * comparing as dates requires parsing first.
     */
    private String ase_change_time;
    /**
     * First of the two parallel groups; the at_ group starting below has the same seven fields.
     */
    private String pmd_id;
    private String pmd_name;
    private String pmd_remark;
    private String pdt_id;
    private String pdt_name;
    private String ptg_id;
    private String ptg_name;
    /**
     * Second group, mirroring the seven fields above one for one; each field has its own storage
     * and accessors.
     */
    private String at_pmd_id;
    private String at_pmd_name;
    private String at_pmd_remark;
    private String at_pdt_id;
    private String at_pdt_name;
    private String at_ptg_id;
    private String at_ptg_name;
    /**
     * ase_buy and ase_give are Strings like the price, so any numeric use of them needs parsing,
     * and null means the value was never set.
     */
    private String ase_buy;
    private String ase_give;
    /**
     * The three stamp fields are plain Strings; this class enforces no ordering or format on them.
     */
    private String create_stamp;
    private String modify_stamp;
    private String adopt_stamp;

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

    public String getAse_model_name() {
        return ase_model_name;
    }

    public void setAse_model_name(String ase_model_name) {
        this.ase_model_name = ase_model_name;
    }

    public String getAse_bidding_code() {
        return ase_bidding_code;
    }

    public void setAse_bidding_code(String ase_bidding_code) {
        this.ase_bidding_code = ase_bidding_code;
    }

    public String getAse_unit_price() {
        return ase_unit_price;
    }

    public void setAse_unit_price(String ase_unit_price) {
        this.ase_unit_price = ase_unit_price;
    }

    public String getAse_change_time() {
        return ase_change_time;
    }

    public void setAse_change_time(String ase_change_time) {
        this.ase_change_time = ase_change_time;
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

    public String getAt_pmd_id() {
        return at_pmd_id;
    }

    public void setAt_pmd_id(String at_pmd_id) {
        this.at_pmd_id = at_pmd_id;
    }

    public String getAt_pmd_name() {
        return at_pmd_name;
    }

    public void setAt_pmd_name(String at_pmd_name) {
        this.at_pmd_name = at_pmd_name;
    }

    public String getAt_pmd_remark() {
        return at_pmd_remark;
    }

    public void setAt_pmd_remark(String at_pmd_remark) {
        this.at_pmd_remark = at_pmd_remark;
    }

    public String getAt_pdt_id() {
        return at_pdt_id;
    }

    public void setAt_pdt_id(String at_pdt_id) {
        this.at_pdt_id = at_pdt_id;
    }

    public String getAt_pdt_name() {
        return at_pdt_name;
    }

    public void setAt_pdt_name(String at_pdt_name) {
        this.at_pdt_name = at_pdt_name;
    }

    public String getAt_ptg_id() {
        return at_ptg_id;
    }

    public void setAt_ptg_id(String at_ptg_id) {
        this.at_ptg_id = at_ptg_id;
    }

    public String getAt_ptg_name() {
        return at_ptg_name;
    }

    public void setAt_ptg_name(String at_ptg_name) {
        this.at_ptg_name = at_ptg_name;
    }

    public String getAse_buy() {
        return ase_buy;
    }

    public void setAse_buy(String ase_buy) {
        this.ase_buy = ase_buy;
    }

    public String getAse_give() {
        return ase_give;
    }

    public void setAse_give(String ase_give) {
        this.ase_give = ase_give;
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

    public String getAdopt_stamp() {
        return adopt_stamp;
    }

    public void setAdopt_stamp(String adopt_stamp) {
        this.adopt_stamp = adopt_stamp;
    }
}
