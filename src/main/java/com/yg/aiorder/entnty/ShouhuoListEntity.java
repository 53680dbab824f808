/*
 * Holds a product id, a name and a count as strings, all set through setters. count is text, not a
 * number.
 */
package com.yg.aiorder.entnty;

public class ShouhuoListEntity {
    private String pdt_id;
    private String pdt_name;
    private String count;

    public void setPdt_id(String pdt_id) {
        this.pdt_id = pdt_id;
    }

    public void setPdt_name(String pdt_name) {
        this.pdt_name = pdt_name;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
