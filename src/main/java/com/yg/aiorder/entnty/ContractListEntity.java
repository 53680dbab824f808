/*
 * A mutable pair of a contract tag's id and name, both strings. Unset values read as null.
 */
package com.yg.aiorder.entnty;

/**
 * Contract tag (ast) id and name.
 */
public class ContractListEntity {
    private String ast_id;
    private String ast_name;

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
}
