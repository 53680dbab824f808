/*
 * Holds seven Strings for one sth entry: an id, a name, two check times, two counts and an stp
 * name, each stored and returned unchanged.
 */
package com.yg.aiorder.entnty;

public class KuweiEntity {
    private String sth_id;
    private String sth_name;
    /**
     * rbs_check_time and sth_check_time are separate strings; nothing here compares them or picks
     * the later one.
     */
    private String rbs_check_time;
    private String sth_check_time;
    /**
     * pmd_count and btc_count are counts kept as text, so comparing them needs parsing first;
     * compared as strings, "10" orders before "9".
     */
    private String pmd_count;
    private String btc_count;
    private String stp_name;

    public String getStp_name() {
        return stp_name;
    }

    public void setStp_name(String stp_name) {
        this.stp_name = stp_name;
    }

    public String getRbs_check_time() {
        return rbs_check_time;
    }

    public void setRbs_check_time(String rbs_check_time) {
        this.rbs_check_time = rbs_check_time;
    }

    public String getBtc_count() {

        return btc_count;
    }

    public void setBtc_count(String btc_count) {
        this.btc_count = btc_count;
    }

    public String getPmd_count() {
        return pmd_count;
    }

    public void setPmd_count(String pmd_count) {
        this.pmd_count = pmd_count;
    }

    public String getSth_id() {
        return sth_id;
    }

    public void setSth_id(String sth_id) {
        this.sth_id = sth_id;
    }

    public String getSth_name() {
        return sth_name;
    }

    public void setSth_name(String sth_name) {
        this.sth_name = sth_name;
    }

    public String getSth_check_time() {
        return sth_check_time;
    }

    public void setSth_check_time(String sth_check_time) {
        this.sth_check_time = sth_check_time;
    }
}
