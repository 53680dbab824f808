/*
 * A mutable record of the logged-in user, which SQLiteDataBaseManager writes to and reads from its
 * user table one column per field. getUserInfo returns an instance with every field null when no
 * row is stored, so check getToken() for null before using it.
 */
package com.yg.aiorder.entnty;

/**
 * The logged-in user: usr_id, usr_name, modeId, usr_token and usr_agency_id of the login reply.
 */
public class UserInfo {
    private String id;
    private String name;
    private String modeId;
    private String token;
    private String agencuId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAgencuId() {
        return agencuId;
    }

    public void setAgencuId(String agencuId) {
        this.agencuId = agencuId;
    }
}
