/*
 * Three-field text holder with getters and setters; amount is a String, so any numeric use has to
 * parse it, and every field is null until set.
 */
package com.yg.aiorder.entnty;

public class StoreHourse_ListByModelBean {

    private String sth_id;
    private String sth_name;
    private String amount;

    public String getSth_id() {
        return sth_id;
    }

    public void setSth_id(String sth_id) {
        this.sth_id = sth_id;
    }

    public String getSth_name() {
        return sth_name;
    }

    public void setSth_name(String sth_name) {
        this.sth_name = sth_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
