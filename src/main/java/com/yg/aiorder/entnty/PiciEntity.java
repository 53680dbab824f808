/*
 * Holds one row that pairs a model (id and name) and a product name with a running amount, two
 * counts, a check time and a registration code. All values are strings, so callers must parse them
 * for any arithmetic.
 */
package com.yg.aiorder.entnty;

public class PiciEntity {
    private String addup_amount;
    private String pmd_id;
    private String pmd_name;
    private String pdt_name;
    /**
     * Both counts are strings, so comparing them as text gives the wrong order: "10" sorts before
     * "9". Parse them first. A value that is not a number makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String count;
    private String checked_count;

    private String check_time;

    public String getAddup_amount() {
        return addup_amount;
    }

    public void setAddup_amount(String addup_amount) {
        this.addup_amount = addup_amount;
    }

    public String getPmd_id() {
        return pmd_id;
    }

    public void setPmd_id(String pmd_id) {
        this.pmd_id = pmd_id;
    }

    public String getPmd_name() {
        return pmd_name;
    }

    public void setPmd_name(String pmd_name) {
        this.pmd_name = pmd_name;
    }

    public String getPdt_name() {
        return pdt_name;
    }

    public void setPdt_name(String pdt_name) {
        this.pdt_name = pdt_name;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getChecked_count() {
        return checked_count;
    }

    public void setChecked_count(String checked_count) {
        this.checked_count = checked_count;
    }

    /**
     * Declared after the other accessors, but it is an ordinary field like the rest.
     */
    private String pdt_regist_code;

    public String getPdt_regist_code() {
        return pdt_regist_code;
    }

    public void setPdt_regist_code(String pdt_regist_code) {
        this.pdt_regist_code = pdt_regist_code;
    }
}
