/*
 * A mutable district record whose id, name and dst_cid are all strings. Matching a district to a
 * city therefore compares dst_cid with the city's cty_id using equals.
 */
package com.yg.aiorder.entnty;

/**
 * District; dst_cid is the id of its city.
 */
public class QuEntity {
    private String dst_id;
    private String dst_name;
    private String dst_cid;

    public String getDst_id() {
        return dst_id;
    }

    public void setDst_id(String dst_id) {
        this.dst_id = dst_id;
    }

    public String getDst_name() {
        return dst_name;
    }

    public void setDst_name(String dst_name) {
        this.dst_name = dst_name;
    }

    public String getDst_cid() {
        return dst_cid;
    }

    public void setDst_cid(String dst_cid) {
        this.dst_cid = dst_cid;
    }
}
