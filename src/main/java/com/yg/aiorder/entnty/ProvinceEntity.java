/*
 * Pairs a province id with its name through plain accessors.
 */
package com.yg.aiorder.entnty;

public class ProvinceEntity {
    private String pvc_name;
    private String pvc_id;

    public String getPvc_name() {
        return pvc_name;
    }

    public void setPvc_name(String pvc_name) {
        this.pvc_name = pvc_name;
    }

    public String getPvc_id() {
        return pvc_id;
    }

    public void setPvc_id(String pvc_id) {
        this.pvc_id = pvc_id;
    }
}
