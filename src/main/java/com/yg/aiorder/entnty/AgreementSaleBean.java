/*
 * Mutable holder for one row of agreement-sale data: six String fields with plain getters and
 * setters, no logic, and null for anything never set.
 */
package com.yg.aiorder.entnty;

/**
 * 协议销售
 */
public class AgreementSaleBean {

    private String ase_id;
    private String ase_name;
    private String ase_model_name;
    /**
     * The price is a String, so any sum or comparison needs parsing first, and a malformed value
     * fails there rather than here.
     */
    private String ase_unit_price;
    /**
     * The flag-like fields are Strings too, so compare them by string value and handle null.
     */
    private String have_atc ;
    private String status ;

    public String getAse_unit_price() {
        return ase_unit_price;
    }

    public void setAse_unit_price(String ase_unit_price) {
        this.ase_unit_price = ase_unit_price;
    }

    public String getAse_id() {
        return ase_id;
    }

    public void setAse_id(String ase_id) {
        this.ase_id = ase_id;
    }

    public String getAse_name() {
        return ase_name;
    }

    public void setAse_name(String ase_name) {
        this.ase_name = ase_name;
    }

    public String getAse_model_name() {
        return ase_model_name;
    }

    public void setAse_model_name(String ase_model_name) {
        this.ase_model_name = ase_model_name;
    }

    public String getHave_atc() {
        return have_atc;
    }

    public void setHave_atc(String have_atc) {
        this.have_atc = have_atc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
