/*
 * Row holder for a contract list: five String fields with pass-through accessors.
 */
package com.yg.aiorder.entnty;

public class ContractListBean {
    private String ast_id;
    private String ast_name;
    /**
     * ast_change_time and create_stamp are two separate timestamps stored as strings; neither is
     * parsed here.
     */
    private String ast_change_time;
    /**
     * ase_count is a count kept as text, so sorting or comparing rows by it needs parsing first;
     * compared as strings, "10" sorts before "9".
     */
    private String ase_count;
    private String create_stamp;

    public String getAst_id() {
        return ast_id;
    }

    public void setAst_id(String ast_id) {
        this.ast_id = ast_id;
    }

    public String getAst_name() {
        return ast_name;
    }

    public void setAst_name(String ast_name) {
        this.ast_name = ast_name;
    }

    public String getAst_change_time() {
        return ast_change_time;
    }

    public void setAst_change_time(String ast_change_time) {
        this.ast_change_time = ast_change_time;
    }

    public String getAse_count() {
        return ase_count;
    }

    public void setAse_count(String ase_count) {
        this.ase_count = ase_count;
    }

    public String getCreate_stamp() {
        return create_stamp;
    }

    public void setCreate_stamp(String create_stamp) {
        this.create_stamp = create_stamp;
    }
}
