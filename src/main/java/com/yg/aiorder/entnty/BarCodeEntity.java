/*
 * Pairs a btc_num string with a pmd_bar_code string, each behind a plain getter and setter, both
 * null until set.
 */
package com.yg.aiorder.entnty;

public class BarCodeEntity {
    private String btc_num;
    private String pmd_bar_code;

    public String getPmd_bar_code() {
        return pmd_bar_code;
    }

    public void setPmd_bar_code(String pmd_bar_code) {
        this.pmd_bar_code = pmd_bar_code;
    }

    public String getBtc_num() {
        return btc_num;
    }

    public void setBtc_num(String btc_num) {
        this.btc_num = btc_num;
    }
}
