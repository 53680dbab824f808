/*
 * Holds six String fields for one contract line: its id, name, model, unit price, bidding
 * enterprise and contract name, each passed through its getter and setter unchanged.
 */
package com.yg.aiorder.entnty;

public class ContractNameEntity {
    /**
     * ase_id is the only identifier here; the contract name is carried as text without an id.
     */
    private String ase_id;
    private String ase_name;
    private String ase_model_name;
    /**
     * The unit price stays text, so arithmetic needs parsing, and a missing price reads as null.
     */
    private String ase_unit_price;
    private String ase_bidding_enterprise;
    private String ast_name;

    public String getAse_bidding_enterprise() {
        return ase_bidding_enterprise;
    }

    public void setAse_bidding_enterprise(String ase_bidding_enterprise) {
        this.ase_bidding_enterprise = ase_bidding_enterprise;
    }

    public String getAse_id() {
        return ase_id;
    }

    public void setAse_id(String ase_id) {
        this.ase_id = ase_id;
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

    public String getAse_unit_price() {
        return ase_unit_price;
    }

    public void setAse_unit_price(String ase_unit_price) {
        this.ase_unit_price = ase_unit_price;
    }

    public String getAst_name() {
        return ast_name;
    }

    public void setAst_name(String ast_name) {
        this.ast_name = ast_name;
    }
}
