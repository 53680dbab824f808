/*
 * Holds three String fields, rpf_id, rpf_name and rpf_url, behind plain accessors.
 */
package com.yg.aiorder.entnty;

public class ChartBean {

    private String rpf_id;
    private String rpf_name;
    /**
     * rpf_url is stored as given with no format check, so callers must handle null or malformed
     * values themselves.
     */
    private String rpf_url;

    public String getRpf_id() {
        return rpf_id;
    }

    public void setRpf_id(String rpf_id) {
        this.rpf_id = rpf_id;
    }

    public String getRpf_name() {
        return rpf_name;
    }

    public void setRpf_name(String rpf_name) {
        this.rpf_name = rpf_name;
    }

    public String getRpf_url() {
        return rpf_url;
    }

    public void setRpf_url(String rpf_url) {
        this.rpf_url = rpf_url;
    }
}
