/*
 * Value object for one month's figures, built in one step through the four-argument constructor
 * and changeable afterwards through setters.
 */
package com.yg.aiorder.entnty;

public class Sale {
    /**
     * All four parameters are Strings, so swapping arguments, such as passing compareMonth before
     * compareYear, still compiles; there is no no-argument constructor.
     */
    public Sale(String month, String sum, String compareYear,String compareMonth) {
        this.month = month;
        this.sum = sum;
        this.compareYear = compareYear;
        this.compareMonth = compareMonth;
    }

    private String month;
    private String sum;
    private String compareYear;
    private String compareMonth;//同比，环比
    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getCompareYear() {
        return compareYear;
    }

    public void setCompareYear(String compareYear) {
        this.compareYear = compareYear;
    }

    public String getCompareMonth() {
        return compareMonth;
    }

    public void setCompareMonth(String compareMonth) {
        this.compareMonth = compareMonth;
    }
}
