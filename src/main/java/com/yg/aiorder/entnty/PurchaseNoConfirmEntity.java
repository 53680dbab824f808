/*
 * Pairs a provider id and name with a count, all as strings.
 */
package com.yg.aiorder.entnty;

public class PurchaseNoConfirmEntity {

    private String pvd_id;
    private String pvd_name;
    /**
     * A string, so callers must parse it before comparing or adding. Text comparison puts "10"
     * before "9".
     */
    private String count;

    public String getPvd_id() {
        return pvd_id;
    }

    public void setPvd_id(String pvd_id) {
        this.pvd_id = pvd_id;
    }

    public String getPvd_name() {
        return pvd_name;
    }

    public void setPvd_name(String pvd_name) {
        this.pvd_name = pvd_name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
