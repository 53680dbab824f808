/*
 * Pairs a tag id with its tag name through plain accessors.
 */
package com.yg.aiorder.entnty;

public class ProductTagBean {

    private String ptg_id;
    private String ptg_name;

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
}
