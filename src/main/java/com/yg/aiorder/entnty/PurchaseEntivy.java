/*
 * Holds one purchase line: tag, product and model ids and names, order fields, verification item
 * arrays, a status, a batch number, a customer address and a checked flag. The ope_ amount and
 * price values are strings. The temp_ prices and the flag are boxed, nullable values that the
 * accessors store and return unchanged.
 */
package com.yg.aiorder.entnty;

public class PurchaseEntivy {

    private String ptg_id;
    private String ptg_name;
    private String pdt_id;
    private String pdt_name;
    private String amt_id;
    private String usr_name;
    private String pmd_id;
    private String pmd_name;
    private String ope_num;
    private String ope_create_time;
    private String ope_id;
    private String ope_amount;
    private String ope_strike_price;
    private String ope_is_urgent;
    private String ope_remark;
    private String ope_confirm_time;
    /**
     * Both arrays are stored and returned by reference, with no copy. A caller that edits an
     * element after setting it, or after getting it, changes what this bean holds. Both arrays are
     * null until set.
     */
    private String[] absolute_verify_item;
    private String[] relative_verify_item;
    private String status;

    /**
     * Boxed Doubles start as null. Doing arithmetic on them before a setter runs unboxes null and
     * throws NullPointerException.
     */
    private Double temp_price;
    private Double temp_totalprice;
    private String btc_num;

    private String clm_id;
    private String clm_name;
    private String cst_address;

    /**
     * Accessors for temp_totalprice2 come before its field declaration, which is legal in Java. It
     * is a separate value from temp_totalprice, and nothing here keeps the two in step.
     */
    public Double getTemp_totalprice2() {
        return temp_totalprice2;
    }

    public void setTemp_totalprice2(Double temp_totalprice2) {
        this.temp_totalprice2 = temp_totalprice2;
    }

    private Double temp_totalprice2;

    /**
     * A boxed Boolean, so it has three states: null (never set), true and false.
     */
    private Boolean isChecked;

    public String getBtc_num() {
        return btc_num;
    }

    public void setBtc_num(String btc_num) {
        this.btc_num = btc_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Named getChecked rather than isChecked, and it returns the boxed value. Writing if
     * (bean.getChecked()) on a bean whose flag was never set throws NullPointerException;
     * Boolean.TRUE.equals(bean.getChecked()) treats unset as false.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this. prefix.
     */
    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public Double getTemp_price() {
        return temp_price;
    }

    public void setTemp_price(Double temp_price) {
        this.temp_price = temp_price;
    }

    public Double getTemp_totalprice() {
        return temp_totalprice;
    }

    public void setTemp_totalprice(Double temp_totalprice) {
        this.temp_totalprice = temp_totalprice;
    }

    public String getOpe_num() {
        return ope_num;
    }

    public void setOpe_num(String ope_num) {
        this.ope_num = ope_num;
    }

    public String getOpe_create_time() {
        return ope_create_time;
    }

    public void setOpe_create_time(String ope_create_time) {
        this.ope_create_time = ope_create_time;
    }

    public String getOpe_id() {
        return ope_id;
    }

    public void setOpe_id(String ope_id) {
        this.ope_id = ope_id;
    }

    public String getOpe_amount() {
        return ope_amount;
    }

    public void setOpe_amount(String ope_amount) {
        this.ope_amount = ope_amount;
    }

    public String getOpe_strike_price() {
        return ope_strike_price;
    }

    public void setOpe_strike_price(String ope_strike_price) {
        this.ope_strike_price = ope_strike_price;
    }

    public String getOpe_is_urgent() {
        return ope_is_urgent;
    }

    public void setOpe_is_urgent(String ope_is_urgent) {
        this.ope_is_urgent = ope_is_urgent;
    }

    public String getOpe_remark() {
        return ope_remark;
    }

    public void setOpe_remark(String ope_remark) {
        this.ope_remark = ope_remark;
    }

    public String getOpe_confirm_time() {
        return ope_confirm_time;
    }

    public void setOpe_confirm_time(String ope_confirm_time) {
        this.ope_confirm_time = ope_confirm_time;
    }

    public String[] getAbsolute_verify_item() {
        return absolute_verify_item;
    }

    public void setAbsolute_verify_item(String[] absolute_verify_item) {
        this.absolute_verify_item = absolute_verify_item;
    }

    public String[] getRelative_verify_item() {
        return relative_verify_item;
    }

    public void setRelative_verify_item(String[] relative_verify_item) {
        this.relative_verify_item = relative_verify_item;
    }

    public String getPtg_id() {
        return ptg_id;
    }

    public void setPtg_id(String ptg_id) {
        this.ptg_id = ptg_id;
    }

    public String getPtg_name() {
        return ptg_name;
    }

    public void setPtg_name(String ptg_name) {
        this.ptg_name = ptg_name;
    }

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

    public String getAmt_id() {
        return amt_id;
    }

    public void setAmt_id(String amt_id) {
        this.amt_id = amt_id;
    }

    public String getUsr_name() {
        return usr_name;
    }

    public void setUsr_name(String usr_name) {
        this.usr_name = usr_name;
    }

    public String getClm_id() {
        return clm_id;
    }

    public void setClm_id(String clm_id) {
        this.clm_id = clm_id;
    }

    public String getClm_name() {
        return clm_name;
    }

    public void setClm_name(String clm_name) {
        this.clm_name = clm_name;
    }

    public String getCst_address() {
        return cst_address;
    }

    public void setCst_address(String cst_address) {
        this.cst_address = cst_address;
    }
}
