/*
 * Carries a cst_name, sum and cst_id triple as Strings. All three are given together at
 * construction and can be changed afterwards through the setters.
 */
package com.yg.aiorder.entnty;

public class OrderSale {
    /**
     * This is the only constructor, so there is no empty instance. Null is accepted for any
     * argument and stored as is.
     */
    public OrderSale(String cst_name,String sum,String cst_id){
        this.cst_name=cst_name;
        this.sum=sum;
        this.cst_id=cst_id;
    }

    private String cst_name;
    private String sum;
    private String cst_id;

    public String getCst_name() {
        return cst_name;
    }

    public void setCst_name(String cst_name) {
        this.cst_name = cst_name;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getCst_id() {
        return cst_id;
    }

    public void setCst_id(String cst_id) {
        this.cst_id = cst_id;
    }
}
