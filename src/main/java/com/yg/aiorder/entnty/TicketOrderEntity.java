/*
 * Flat holder for one record with many fields, every one a String with no validation, defaults or
 * logic. A caller fills it field by field through setters and reads the same values back, and no
 * method derives one field from another. There is no equals, hashCode or toString override, so two
 * instances with the same values are still unequal and print as the class name with a hash code.
 */
package com.yg.aiorder.entnty;

public class TicketOrderEntity {

    /**
     * The ast_* and ase_* pairs each hold an id next to a name; nothing keeps an id and its name
     * consistent, so update both together.
     */
    private String ast_id;
    private String ast_name;
    /**
     * The ose_is_* flags are text, not booleans: compare them with equals, and expect null until
     * set, since nothing here converts them.
     */
    private String ose_is_selftake;
    private String ose_is_urgent;
    private String ose_is_paid;
    private String ose_is_aplly;
    private String ose_is_delivered;
    private String ose_is_reached;
    private String ase_id;
    private String ase_name;
    private String creator_name;
    private String cst_address;
    private String ose_remark;
    /**
     * ose_num and ose_id are distinct fields; setting one leaves the other unchanged.
     */
    private String ose_num;
    private String ose_id;
    private String ose_reach_time;
    private String clm_id;
    /**
     * ose_amount and ose_strike_price are kept as text, so arithmetic such as amount times price
     * needs both parsed first, and a null or non-numeric value fails at that parse.
     */
    private String ose_amount;
    private String ose_strike_price;
    private String clm_name;
    private String clm_tel;
    private String clm_mobile;
    private String cst_name;
    /**
     * The pdt_*, ptg_* and pmd_* groups each pair an id with a name; pdt_unit and pmd_remark are
     * more text fields with no link to the ids.
     */
    private String pdt_id;
    private String pdt_name;
    private String pdt_unit;
    private String ptg_id;
    private String ptg_name;
    private String pmd_id;
    private String pmd_name;
    private String pmd_remark;
    /**
     * The bsnman_* block is a separate group from the clm_*, cst_* and dpt_name fields;
     * bsnman_dpt_name and dpt_name, like bsnman_address and cst_address, are independent, and
     * neither one fills the other.
     */
    private String bsnman_id;
    private String bsnman_name;
    private String bsnman_tel;
    private String bsnman_mobile;
    private String bsnman_cst_name;
    private String bsnman_dpt_name;
    private String bsnman_address;
    private String bsnman_code;
    private String dpt_name;

    public String getOse_id() {
        return ose_id;
    }

    public void setOse_id(String ose_id) {
        this.ose_id = ose_id;
    }

    public String getOse_num() {
        return ose_num;
    }

    public void setOse_num(String ose_num) {
        this.ose_num = ose_num;
    }

    public String getOse_strike_price() {
        return ose_strike_price;
    }

    public void setOse_strike_price(String ose_strike_price) {
        this.ose_strike_price = ose_strike_price;
    }

    public String getOse_amount() {
        return ose_amount;
    }

    public void setOse_amount(String ose_amount) {
        this.ose_amount = ose_amount;
    }

    public String getOse_is_urgent() {
        return ose_is_urgent;
    }

    public void setOse_is_urgent(String ose_is_urgent) {
        this.ose_is_urgent = ose_is_urgent;
    }

    public String getOse_is_selftake() {
        return ose_is_selftake;
    }

    public void setOse_is_selftake(String ose_is_selftake) {
        this.ose_is_selftake = ose_is_selftake;
    }

    public String getOse_is_paid() {
        return ose_is_paid;
    }

    public void setOse_is_paid(String ose_is_paid) {
        this.ose_is_paid = ose_is_paid;
    }

    public String getOse_is_invoiced() {
        return ose_is_invoiced;
    }

    public void setOse_is_invoiced(String ose_is_invoiced) {
        this.ose_is_invoiced = ose_is_invoiced;
    }

    /**
     * Declared between accessors, which Java permits anywhere in the class body; it is still null
     * until setOse_is_invoiced runs.
     */
    private String ose_is_invoiced;

    public String getOse_is_aplly() {
        return ose_is_aplly;
    }

    public void setOse_is_aplly(String ose_is_aplly) {
        this.ose_is_aplly = ose_is_aplly;
    }

    public String getOse_is_delivered() {
        return ose_is_delivered;
    }

    public void setOse_is_delivered(String ose_is_delivered) {
        this.ose_is_delivered = ose_is_delivered;
    }

    public String getOse_is_reached() {
        return ose_is_reached;
    }

    public void setOse_is_reached(String ose_is_reached) {
        this.ose_is_reached = ose_is_reached;
    }

    public String getOse_remark() {
        return ose_remark;
    }

    public void setOse_remark(String ose_remark) {
        this.ose_remark = ose_remark;
    }

    /**
     * Times are stored exactly as given, in text; nothing parses them, so comparing them as
     * strings orders them by character codes, not by time.
     */
    public String getOse_reach_time() {
        return ose_reach_time;
    }

    public void setOse_reach_time(String ose_reach_time) {
        this.ose_reach_time = ose_reach_time;
    }

    public String getOse_deliver_time() {
        return ose_deliver_time;
    }

    public void setOse_deliver_time(String ose_deliver_time) {
        this.ose_deliver_time = ose_deliver_time;
    }

    public String getOse_create_time() {
        return ose_create_time;
    }

    public void setOse_create_time(String ose_create_time) {
        this.ose_create_time = ose_create_time;
    }

    /**
     * Declared late like ose_is_invoiced; both time fields start null and are only changed by
     * their setters.
     */
    private String ose_deliver_time;
    private String ose_create_time;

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

    public String getPdt_unit() {
        return pdt_unit;
    }

    public void setPdt_unit(String pdt_unit) {
        this.pdt_unit = pdt_unit;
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

    public String getPmd_remark() {
        return pmd_remark;
    }

    public void setPmd_remark(String pmd_remark) {
        this.pmd_remark = pmd_remark;
    }

    public String getAst_id() {
        return ast_id;
    }

    public void setAst_id(String ast_id) {
        this.ast_id = ast_id;
    }

    public String getAst_name() {
        return ast_name;
    }

    public void setAst_name(String ast_name) {
        this.ast_name = ast_name;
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

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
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

    /**
     * clm_tel and clm_mobile are separate; filling one does not fill the other.
     */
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

    public String getCst_name() {
        return cst_name;
    }

    public void setCst_name(String cst_name) {
        this.cst_name = cst_name;
    }

    public String getDpt_name() {
        return dpt_name;
    }

    public void setDpt_name(String dpt_name) {
        this.dpt_name = dpt_name;
    }

    public String getCst_address() {
        return cst_address;
    }

    public void setCst_address(String cst_address) {
        this.cst_address = cst_address;
    }

    public String getBsnman_id() {
        return bsnman_id;
    }

    public void setBsnman_id(String bsnman_id) {
        this.bsnman_id = bsnman_id;
    }

    public String getBsnman_name() {
        return bsnman_name;
    }

    public void setBsnman_name(String bsnman_name) {
        this.bsnman_name = bsnman_name;
    }

    public String getBsnman_tel() {
        return bsnman_tel;
    }

    public void setBsnman_tel(String bsnman_tel) {
        this.bsnman_tel = bsnman_tel;
    }

    public String getBsnman_mobile() {
        return bsnman_mobile;
    }

    public void setBsnman_mobile(String bsnman_mobile) {
        this.bsnman_mobile = bsnman_mobile;
    }

    public String getBsnman_cst_name() {
        return bsnman_cst_name;
    }

    public void setBsnman_cst_name(String bsnman_cst_name) {
        this.bsnman_cst_name = bsnman_cst_name;
    }

    public String getBsnman_dpt_name() {
        return bsnman_dpt_name;
    }

    public void setBsnman_dpt_name(String bsnman_dpt_name) {
        this.bsnman_dpt_name = bsnman_dpt_name;
    }

    public String getBsnman_address() {
        return bsnman_address;
    }

    public void setBsnman_address(String bsnman_address) {
        this.bsnman_address = bsnman_address;
    }

    /**
     * Last accessor pair; any new field needs its own getter and setter written by hand before it
     * can be read through the bean interface.
     */
    public String getBsnman_code() {
        return bsnman_code;
    }

    public void setBsnman_code(String bsnman_code) {
        this.bsnman_code = bsnman_code;
    }
}
