/*
 * Holds a tag's statistics: id and name, unit, sum and amount, plus year-on-year and
 * month-on-month comparisons for each. There is no no-arg constructor, so every instance is built
 * through the nine-argument constructor and can be changed afterwards through the setters.
 */
package com.yg.aiorder.entnty;

public class Product {
    private String ptg_name;
    private String amount;
    private String compareYearSum;  // 同比
    private String pdt_unit;
    private String compareYearAmount;   // 同比
    private String ptg_id;
    private String compareMonthSum; // 环比
    private String sum;
    private String compareMonthAmount;  // 环比

    /**
     * All nine arguments are strings and follow the field declaration order, not a grouping by
     * meaning. For example, compareYearSum is third while compareYearAmount is fifth, and sum is
     * eighth while amount is second. The compiler cannot catch swapped arguments, so check call
     * sites against this order.
     */
    public Product(String ptg_name, String amount, String compareYearSum, String pdt_unit, String compareYearAmount, String ptg_id, String compareMonthSum, String sum, String compareMonthAmount) {
        this.ptg_name = ptg_name;
        this.amount = amount;
        this.compareYearSum = compareYearSum;
        this.pdt_unit = pdt_unit;
        this.compareYearAmount = compareYearAmount;
        this.ptg_id = ptg_id;
        this.compareMonthSum = compareMonthSum;
        this.sum = sum;
        this.compareMonthAmount = compareMonthAmount;
    }

    public String getPtg_name() {
        return ptg_name;
    }

    public void setPtg_name(String ptg_name) {
        this.ptg_name = ptg_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCompareYearSum() {
        return compareYearSum;
    }

    public void setCompareYearSum(String compareYearSum) {
        this.compareYearSum = compareYearSum;
    }

    public String getPdt_unit() {
        return pdt_unit;
    }

    public void setPdt_unit(String pdt_unit) {
        this.pdt_unit = pdt_unit;
    }

    public String getCompareYearAmount() {
        return compareYearAmount;
    }

    public void setCompareYearAmount(String compareYearAmount) {
        this.compareYearAmount = compareYearAmount;
    }

    public String getPtg_id() {
        return ptg_id;
    }

    public void setPtg_id(String ptg_id) {
        this.ptg_id = ptg_id;
    }

    public String getCompareMonthSum() {
        return compareMonthSum;
    }

    public void setCompareMonthSum(String compareMonthSum) {
        this.compareMonthSum = compareMonthSum;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getCompareMonthAmount() {
        return compareMonthAmount;
    }

    public void setCompareMonthAmount(String compareMonthAmount) {
        this.compareMonthAmount = compareMonthAmount;
    }
}
