/*
 * Plain holder for one record's header fields plus a list of OrderSaleListBean rows, with no logic
 * beyond getters and setters.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class ReceiptSaleDetailDean {

    private String rcs_num;
    private String rcs_title;
    private String rcs_from;
    private String rcs_type;
    /**
     * Kept as a String, unlike the Double rcs_sum in ReceiptListByPmtListBean2.ItemsBean, so any
     * arithmetic on it has to parse it first.
     */
    private String rcs_sum;
    private String rcs_change_time;
    /**
     * Null until setOrderSaleList is called, and the setter keeps the caller's list reference
     * rather than a copy.
     */
    private List<OrderSaleListBean> orderSaleList;

    public String getRcs_num() {
        return rcs_num;
    }

    public void setRcs_num(String rcs_num) {
        this.rcs_num = rcs_num;
    }

    public String getRcs_title() {
        return rcs_title;
    }

    public void setRcs_title(String rcs_title) {
        this.rcs_title = rcs_title;
    }

    public String getRcs_from() {
        return rcs_from;
    }

    public void setRcs_from(String rcs_from) {
        this.rcs_from = rcs_from;
    }

    public String getRcs_type() {
        return rcs_type;
    }

    public void setRcs_type(String rcs_type) {
        this.rcs_type = rcs_type;
    }

    public String getRcs_sum() {
        return rcs_sum;
    }

    public void setRcs_sum(String rcs_sum) {
        this.rcs_sum = rcs_sum;
    }

    public List<OrderSaleListBean> getOrderSaleList() {
        return orderSaleList;
    }

    public void setOrderSaleList(List<OrderSaleListBean> orderSaleList) {
        this.orderSaleList = orderSaleList;
    }

    /**
     * The rcs_change_time accessors sit after the list accessors; their place in the class has no
     * effect.
     */
    public String getRcs_change_time() {
        return rcs_change_time;
    }

    public void setRcs_change_time(String rcs_change_time) {
        this.rcs_change_time = rcs_change_time;
    }
}
