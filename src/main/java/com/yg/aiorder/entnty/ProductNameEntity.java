/*
 * A mutable product record with the same four string fields as ProductNameBean, plus
 * pdt_regist_code. All five are plain strings with no checks, and values left unset read as null.
 */
package com.yg.aiorder.entnty;

public class ProductNameEntity {
    private String pdt_id;
    private String pdt_name;
    private String pdt_ptg_id;
    private String pdt_ptp_id;
    private String pdt_regist_code;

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

    public String getPdt_ptg_id() {
        return pdt_ptg_id;
    }

    public void setPdt_ptg_id(String pdt_ptg_id) {
        this.pdt_ptg_id = pdt_ptg_id;
    }

    public String getPdt_ptp_id() {
        return pdt_ptp_id;
    }

    public void setPdt_ptp_id(String pdt_ptp_id) {
        this.pdt_ptp_id = pdt_ptp_id;
    }

    public void setPdt_regist_code(String pdt_regist_code) {
        this.pdt_regist_code = pdt_regist_code;
    }
}
