/*
 * A mutable customer row with name and address, the id and name of a contract tag, and an adopt
 * flag. Every field is a string with a plain setter. A selectability test compares text, e.g.
 * "1".equals(getAdopt()), which is false for null, for "0" and for any other value.
 */
package com.yg.aiorder.entnty;

/**
 * Customer row (v1.customer.listChanTerm); adopt is "1" when selectable.
 */
public class ListChanTermBean {
    private String cst_id;
    private String cst_name;
    private String cst_address;
    private String ast_id;
    private String ast_name;
    private String adopt;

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

    public String getCst_address() {
        return cst_address;
    }

    public void setCst_address(String cst_address) {
        this.cst_address = cst_address;
    }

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

    public String getAdopt() {
        return adopt;
    }

    public void setAdopt(String adopt) {
        this.adopt = adopt;
    }
}
