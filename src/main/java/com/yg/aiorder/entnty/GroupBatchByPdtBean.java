/*
 * A mutable stock record for one product, with id, name, unit and amount. amount is a string, so
 * sums or comparisons need parsing first, e.g. Double.parseDouble("12.5"), which throws on null or
 * non-numeric text.
 */
package com.yg.aiorder.entnty;

/**
 * Stock of one product summed over its batches (v1.batch.groupByProduct).
 */
public class GroupBatchByPdtBean {
    private String pdt_id;
    private String pdt_name;
    private String pdt_unit;
    private String amount;

    public String getPdt_id() {
        return pdt_id;
    }

    public void setPdt_id(String pdt_id) {
        this.pdt_id = pdt_id;
    }

    public String getPdt_name() {
        return pdt_name;
    }

    public void setPdt_name(String pdt_name) {
        this.pdt_name = pdt_name;
    }

    public String getPdt_unit() {
        return pdt_unit;
    }

    public void setPdt_unit(String pdt_unit) {
        this.pdt_unit = pdt_unit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
