/*
 * Holds twelve String fields for one contract line, covering both product and tender details, with
 * getters and setters that pass values through untouched; the block comment inside the class
 * describes each field.
 */
package com.yg.aiorder.entnty;

public class ContractDetailEntity {
    /**
     pdt_name     产品名称
     ase_bidding_code     招标编号
     ase_name     招标名称
     ast_name 合同名称
     ase_model_name     规格型号
     ase_bidding_enterprise     招标企业
     pmd_name     剂型
     mnf_name     生产企业
     pdt_unit     规格单位
     pdt_regist_code     注册证号
     pdt_orgin     产地
     ase_unit_price     合同单价
     */

    private String pdt_name;
    /**
     * Tender code, tender name and bidding enterprise are three separate strings, each set on its
     * own; nothing checks that they describe the same tender.
     */
    private String ase_bidding_code;
    private String ase_name;
    private String ase_model_name;
    private String ase_bidding_enterprise;
    /**
     * pmd_name and mnf_name hold names only, with no matching id fields in this class, so a row
     * cannot be joined back by id.
     */
    private String pmd_name;
    private String mnf_name;
    private String pdt_unit;
    private String pdt_regist_code;
    private String pdt_orgin;
    /**
     * The unit price is text like every other field, so totals need parsing by the caller, and an
     * unset price is null rather than zero.
     */
    private String ase_unit_price;
    private String ast_name;

    /**
     * The class declares no constructor, so Java supplies the no-argument one, and every field
     * starts null until its setter runs.
     */
    public String getAst_name() {
        return ast_name;
    }

    public void setAst_name(String ast_name) {
        this.ast_name = ast_name;
    }

    public String getAse_bidding_code() {
        return ase_bidding_code;
    }

    public void setAse_bidding_code(String ase_bidding_code) {
        this.ase_bidding_code = ase_bidding_code;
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

    public String getPdt_regist_code() {
        return pdt_regist_code;
    }

    public void setPdt_regist_code(String pdt_regist_code) {
        this.pdt_regist_code = pdt_regist_code;
    }

    public String getAse_bidding_enterprise() {
        return ase_bidding_enterprise;
    }

    public void setAse_bidding_enterprise(String ase_bidding_enterprise) {
        this.ase_bidding_enterprise = ase_bidding_enterprise;
    }

    public String getMnf_name() {
        return mnf_name;
    }

    public void setMnf_name(String mnf_name) {
        this.mnf_name = mnf_name;
    }

    public String getPdt_orgin() {
        return pdt_orgin;
    }

    public void setPdt_orgin(String pdt_orgin) {
        this.pdt_orgin = pdt_orgin;
    }

    public String getPdt_unit() {
        return pdt_unit;
    }

    public void setPdt_unit(String pdt_unit) {
        this.pdt_unit = pdt_unit;
    }

    public String getAse_unit_price() {
        return ase_unit_price;
    }

    public void setAse_unit_price(String ase_unit_price) {
        this.ase_unit_price = ase_unit_price;
    }
}
