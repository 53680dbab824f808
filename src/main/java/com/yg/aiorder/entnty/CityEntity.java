/*
 * A mutable city record with getters and setters. The ids are strings, so matching cty_pid against
 * a province id needs equals rather than ==.
 */
package com.yg.aiorder.entnty;

/**
 * City; cty_pid is the id of its province.
 */
public class CityEntity {
    private String cty_id;
    private String cty_name;
    private String cty_pid;

    public String getCty_id() {
        return cty_id;
    }

    public void setCty_id(String cty_id) {
        this.cty_id = cty_id;
    }

    public String getCty_name() {
        return cty_name;
    }

    public void setCty_name(String cty_name) {
        this.cty_name = cty_name;
    }

    public String getCty_pid() {
        return cty_pid;
    }

    public void setCty_pid(String cty_pid) {
        this.cty_pid = cty_pid;
    }
}
