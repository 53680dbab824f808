/*
 * Holds six String values set together by the one constructor and open to change through setters;
 * no total or comparison is computed here.
 */
package com.yg.aiorder.entnty;

public class ChargorGroup {
    private String shouldReceive;
    private String count;
    /**
     * sum and count are text, so a per-item figure needs both parsed, for example "120" and "4"
     * giving 30.
     */
    private String sum;
    private String compareYear;
    private String compareMonth;
    private String group;

    /**
     * All six parameters are Strings, so a swapped pair such as count and sum still compiles; the
     * order is shouldReceive, count, sum, compareYear, compareMonth, group.
     */
    public ChargorGroup(String shouldReceive, String count, String sum, String compareYear, String compareMonth, String group) {
        this.shouldReceive = shouldReceive;
        this.count = count;
        this.sum = sum;
        this.compareYear = compareYear;
        this.compareMonth = compareMonth;
        this.group = group;
    }

    public String getShouldReceive() {
        return shouldReceive;
    }

    public void setShouldReceive(String shouldReceive) {
        this.shouldReceive = shouldReceive;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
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

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
