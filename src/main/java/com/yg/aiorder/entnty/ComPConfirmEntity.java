/*
 * Holds four String values, an id, a name, a year target and a finished year target, each with a
 * getter and setter that pass the value straight through.
 */
package com.yg.aiorder.entnty;

public class ComPConfirmEntity {

    private String ptp_id;
    private String ptp_name;
    private String ptp_year_target;
    /**
     * The target and the finished amount are both text, so any completion ratio must be parsed and
     * computed by the caller; a null means the value was never set.
     */
    private String finished_year_target;

    public String getPtp_id() {
        return ptp_id;
    }

    public void setPtp_id(String ptp_id) {
        this.ptp_id = ptp_id;
    }

    public String getPtp_name() {
        return ptp_name;
    }

    public void setPtp_name(String ptp_name) {
        this.ptp_name = ptp_name;
    }

    public String getPtp_year_target() {
        return ptp_year_target;
    }

    public void setPtp_year_target(String ptp_year_target) {
        this.ptp_year_target = ptp_year_target;
    }

    public String getFinished_year_target() {
        return finished_year_target;
    }

    public void setFinished_year_target(String finished_year_target) {
        this.finished_year_target = finished_year_target;
    }
}
