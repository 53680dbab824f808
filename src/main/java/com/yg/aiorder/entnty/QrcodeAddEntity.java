/*
 * Holds the fields used when adding a QR code: model, tag and product ids and names, plus an
 * amt_id and a registration code. All are strings stored and returned unchanged, with no defaults
 * and no checks, so any of them can still be null when read.
 */
package com.yg.aiorder.entnty;

public class QrcodeAddEntity {
    private String pmd_name;
    private String pmd_id;
    private String amt_id;
    private String ptg_id;
    private String ptg_name;
    private String pdt_id;
    private String pdt_name;

    /**
     * Declared apart from the other fields, with its accessors first. PiciEntity holds a field of
     * the same name.
     */
    private String pdt_regist_code;

    public String getPdt_regist_code() {
        return pdt_regist_code;
    }

    public void setPdt_regist_code(String pdt_regist_code) {
        this.pdt_regist_code = pdt_regist_code;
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

    /**
     * Only stored and returned here; nothing in this class reads or checks it.
     */
    public String getAmt_id() {
        return amt_id;
    }

    public void setAmt_id(String amt_id) {
        this.amt_id = amt_id;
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
}
