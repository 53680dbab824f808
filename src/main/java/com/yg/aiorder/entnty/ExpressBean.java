/*
 * Holds an ecp_id and an ecp_name as plain Strings with pass-through getters and setters; both are
 * null until set.
 */
package com.yg.aiorder.entnty;

public class ExpressBean {

    private String ecp_id;
    private String ecp_name;

    public String getEcp_id() {
        return ecp_id;
    }

    public void setEcp_id(String ecp_id) {
        this.ecp_id = ecp_id;
    }

    public String getEcp_name() {
        return ecp_name;
    }

    public void setEcp_name(String ecp_name) {
        this.ecp_name = ecp_name;
    }
}
