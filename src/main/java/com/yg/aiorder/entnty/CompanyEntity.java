/*
 * A mutable company record of id, name and address. Each is a string with a getter and a setter
 * and no validation, and fields left unset read as null.
 */
package com.yg.aiorder.entnty;

public class CompanyEntity {
    private String cpn_id;
    private String cpn_name;
    private String cpn_address;

    public String getCpn_id() {
        return cpn_id;
    }

    public void setCpn_id(String cpn_id) {
        this.cpn_id = cpn_id;
    }

    public String getCpn_name() {
        return cpn_name;
    }

    public void setCpn_name(String cpn_name) {
        this.cpn_name = cpn_name;
    }

    public String getCpn_address() {
        return cpn_address;
    }

    public void setCpn_address(String cpn_address) {
        this.cpn_address = cpn_address;
    }
}
