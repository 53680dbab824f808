/*
 * Groups the order header fields, one enterprise with its address, and a list of
 * OrderInsideJudgeBean lines, all as plain properties. The header and enterprise parts are Strings
 * with no checks, and only the list starts with a value.
 */
package com.yg.aiorder.entnty;

import java.util.ArrayList;
import java.util.List;

public class ApplyJudgeBean {

    //订单主表信息
    private String osa_sum;
    private String osa_title;
    private String osa_from;
    private String osa_is_selftake;

    //企业信息
    private String clm_id;//企业编码
    private String clm_name;//企业名称
    private String ads_id;//地址编码
    private String ads_address;//地址

    /**
     * Starts as an empty ArrayList, so the getter returns a list that can be added to without a
     * null check until setOrderInsideJudgeBeanList replaces it, possibly with null.
     */
    private List<OrderInsideJudgeBean> orderInsideJudgeBeanList = new ArrayList<>();

    public String getOsa_sum() {
        return osa_sum;
    }

    public void setOsa_sum(String osa_sum) {
        this.osa_sum = osa_sum;
    }

    public String getOsa_title() {
        return osa_title;
    }

    public void setOsa_title(String osa_title) {
        this.osa_title = osa_title;
    }

    public String getOsa_from() {
        return osa_from;
    }

    public void setOsa_from(String osa_from) {
        this.osa_from = osa_from;
    }

    public String getOsa_is_selftake() {
        return osa_is_selftake;
    }

    public void setOsa_is_selftake(String osa_is_selftake) {
        this.osa_is_selftake = osa_is_selftake;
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

    public String getAds_id() {
        return ads_id;
    }

    public void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

    public String getAds_address() {
        return ads_address;
    }

    public void setAds_address(String ads_address) {
        this.ads_address = ads_address;
    }

    public List<OrderInsideJudgeBean> getOrderInsideJudgeBeanList() {
        return orderInsideJudgeBeanList;
    }

    /**
     * Replaces the list reference rather than copying entries, so the caller and this bean then
     * share one list.
     */
    public void setOrderInsideJudgeBeanList(List<OrderInsideJudgeBean> orderInsideJudgeBeanList) {
        this.orderInsideJudgeBeanList = orderInsideJudgeBeanList;
    }
}
