/*
 * Holds six String fields for one priced item: an id, a name, a pmd name, a product id, a unit
 * price and a pvd name, each with pass-through accessors.
 */
package com.yg.aiorder.entnty;

public class HetongEntity {
    private String amt_id;
    private String amt_name;
    private String pmd_name;
    /**
     * amt_pdt_id points to a product by id only; no product name is carried here, so this class
     * alone cannot show the product by name.
     */
    private String amt_pdt_id;
    /**
     * The unit price is text, so arithmetic needs parsing first, and an unset price reads as null.
     */
    private String amt_unit_price;
    private String pvd_name;

    public String getAmt_name() {
        return amt_name;
    }

    public void setAmt_name(String amt_name) {
        this.amt_name = amt_name;
    }

    public String getAmt_unit_price() {
        return amt_unit_price;
    }

    public void setAmt_unit_price(String amt_unit_price) {
        this.amt_unit_price = amt_unit_price;
    }

    public String getPvd_name() {
        return pvd_name;
    }

    public void setPvd_name(String pvd_name) {
        this.pvd_name = pvd_name;
    }

    public String getAmt_id() {
        return amt_id;
    }

    public void setAmt_id(String amt_id) {
        this.amt_id = amt_id;
    }

    public String getPmd_name() {
        return pmd_name;
    }

    public void setPmd_name(String pmd_name) {
        this.pmd_name = pmd_name;
    }

    public String getAmt_pdt_id() {
        return amt_pdt_id;
    }

    public void setAmt_pdt_id(String amt_pdt_id) {
        this.amt_pdt_id = amt_pdt_id;
    }
}
