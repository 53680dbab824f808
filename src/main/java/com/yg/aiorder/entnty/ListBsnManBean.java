/*
 * A mutable salesman row that also carries a contract tag id and name and an adopt flag. All
 * fields are strings with plain setters. A selectability test needs a text compare such as
 * "1".equals(getAdopt()), which is false for null.
 */
package com.yg.aiorder.entnty;

/**
 * Salesman row (v1.user.listBsnman); adopt is "1" when selectable.
 */
public class ListBsnManBean {
    private String usr_id;
    private String usr_name;
    private String ust_name;
    private String ast_id;
    private String ast_name;
    private String adopt;

    public String getUsr_id() {
        return usr_id;
    }

    public void setUsr_id(String usr_id) {
        this.usr_id = usr_id;
    }

    public String getUsr_name() {
        return usr_name;
    }

    public void setUsr_name(String usr_name) {
        this.usr_name = usr_name;
    }

    public String getUst_name() {
        return ust_name;
    }

    public void setUst_name(String ust_name) {
        this.ust_name = ust_name;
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
