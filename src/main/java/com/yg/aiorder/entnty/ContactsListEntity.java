/*
 * List-row holder of nine String fields with plain getters and setters. It has no default values,
 * so any field left unset reads as null.
 */
package com.yg.aiorder.entnty;

public class ContactsListEntity {
    private String clm_id;
    private String clm_name;
    private String dpt_name;
    /**
     * cst_name and cpn_name are both present and stored separately; nothing here copies one into
     * the other, so a caller showing a customer name must pick whichever one the producer filled.
     */
    private String cst_name ;
    private String cpn_name;
    private String cpn_id ;
    private String clm_tel;
    private String clm_mobile;
    /**
     * There is an lkt_name but no lkt_id, so a row cannot be tied back to its lkt entry by id.
     */
    private String lkt_name;

    public String getLkt_name() {
        return lkt_name;
    }

    public void setLkt_name(String lkt_name) {
        this.lkt_name = lkt_name;
    }

    public String getClm_tel() {
        return clm_tel;
    }

    public void setClm_tel(String clm_tel) {
        this.clm_tel = clm_tel;
    }

    public String getClm_mobile() {
        return clm_mobile;
    }

    public void setClm_mobile(String clm_mobile) {
        this.clm_mobile = clm_mobile;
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

    public String getDpt_name() {
        return dpt_name;
    }

    public void setDpt_name(String dpt_name) {
        this.dpt_name = dpt_name;
    }

    public String getCst_name() {
        return cst_name;
    }

    public void setCst_name(String cst_name) {
        this.cst_name = cst_name;
    }

    public String getCpn_name() {
        return cpn_name;
    }

    public void setCpn_name(String cpn_name) {
        this.cpn_name = cpn_name;
    }

    public String getCpn_id() {
        return cpn_id;
    }

    public void setCpn_id(String cpn_id) {
        this.cpn_id = cpn_id;
    }
}
