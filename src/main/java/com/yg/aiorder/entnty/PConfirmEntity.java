/*
 * Pairs an ope_id with an ope_strike_price, both plain Strings read and written through accessors
 * and null until set.
 */
package com.yg.aiorder.entnty;

public class PConfirmEntity {
    private String ope_id;

    public String getOpe_id() {
        return ope_id;
    }

    public void setOpe_id(String ope_id) {
        this.ope_id = ope_id;
    }

    public String getOpe_strike_price() {
        return ope_strike_price;
    }

    public void setOpe_strike_price(String ope_strike_price) {
        this.ope_strike_price = ope_strike_price;
    }

    private String ope_strike_price;
}
