/*
 * Holds one row's fields, almost all as text, plus three pieces of mutable state set by callers: a
 * String flag, a boolean flag and an int counter. Nothing ties these together, and each setter
 * writes only its own field.
 */
package com.yg.aiorder.entnty;

public class StorageEntity {

    private String  btc_id;
    private String  btc_num;
    private String rbs_amount;
    private String btc_valid_date;
    private String pdt_name;
    private String pmd_name;
    private String pdt_regist_code;
    private String btc_check_time;
    private String btc_remark;
    /**
     * Text flag kept apart from BooisChecked; setting one never updates the other, so code that
     * reads either one must also set it.
     */
    private String isCheked;
    /**
     * Primitive boolean, so it is false until set; its getter takes the is-prefix form
     * isBooisChecked, and the setter assigns without this because the parameter name differs in
     * case.
     */
    private boolean BooisChecked;
    /**
     * Starts at 0; the class never increments it, and only the setter changes it.
     */
    private int editCount;

    public String getRbs_check_amount() {
        return rbs_check_amount;
    }

    public void setRbs_check_amount(String rbs_check_amount) {
        this.rbs_check_amount = rbs_check_amount;
    }

    /**
     * Declared after its accessors, which Java allows; it is separate from rbs_amount, and both
     * are Strings with no numeric check.
     */
    private String rbs_check_amount;

    public int getEditCount() {
        return editCount;
    }

    public void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public boolean isBooisChecked() {
        return BooisChecked;
    }

    public void setBooisChecked(boolean booisChecked) {
        BooisChecked = booisChecked;
    }

    public String getIsCheked() {
        return isCheked;
    }

    public void setIsCheked(String isCheked) {
        this.isCheked = isCheked;
    }

    public String getBtc_id() {
        return btc_id;
    }

    public void setBtc_id(String btc_id) {
        this.btc_id = btc_id;
    }

    public String getBtc_num() {
        return btc_num;
    }

    public void setBtc_num(String btc_num) {
        this.btc_num = btc_num;
    }

    public String getRbs_amount() {
        return rbs_amount;
    }

    public void setRbs_amount(String rbs_amount) {
        this.rbs_amount = rbs_amount;
    }

    public String getBtc_valid_date() {
        return btc_valid_date;
    }

    public void setBtc_valid_date(String btc_valid_date) {
        this.btc_valid_date = btc_valid_date;
    }

    public String getPdt_name() {
        return pdt_name;
    }

    public void setPdt_name(String pdt_name) {
        this.pdt_name = pdt_name;
    }

    public String getPmd_name() {
        return pmd_name;
    }

    public void setPmd_name(String pmd_name) {
        this.pmd_name = pmd_name;
    }

    public String getPdt_regist_code() {
        return pdt_regist_code;
    }

    public void setPdt_regist_code(String pdt_regist_code) {
        this.pdt_regist_code = pdt_regist_code;
    }

    public String getBtc_check_time() {
        return btc_check_time;
    }

    public void setBtc_check_time(String btc_check_time) {
        this.btc_check_time = btc_check_time;
    }

    public String getBtc_remark() {
        return btc_remark;
    }

    public void setBtc_remark(String btc_remark) {
        this.btc_remark = btc_remark;
    }


}
