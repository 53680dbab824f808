/*
 * A mutable department record with a string id and name, plain getters and setters, and no checks.
 */
package com.yg.aiorder.entnty;

public class DepartmentEntity {
    private String dpt_id;
    private String dpt_name;

    public String getDpt_id() {
        return dpt_id;
    }

    public void setDpt_id(String dpt_id) {
        this.dpt_id = dpt_id;
    }

    public String getDpt_name() {
        return dpt_name;
    }

    public void setDpt_name(String dpt_name) {
        this.dpt_name = dpt_name;
    }
}
