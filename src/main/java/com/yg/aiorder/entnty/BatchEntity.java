/*
 * Pairs a btc_id string with an rbs_amount string behind plain accessors; the amount must be
 * parsed before any arithmetic.
 */
package com.yg.aiorder.entnty;

public class BatchEntity {

    private String btc_id;
    private String rbs_amount;

    public String getBtc_id() {
        return btc_id;
    }

    public void setBtc_id(String btc_id) {
        this.btc_id = btc_id;
    }

    public String getRbs_amount() {
        return rbs_amount;
    }

    public void setRbs_amount(String rbs_amount) {
        this.rbs_amount = rbs_amount;
    }
}
