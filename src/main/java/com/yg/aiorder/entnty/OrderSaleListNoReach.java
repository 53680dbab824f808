/*
 * Holds one page of sale rows: a pageCount string and a list of ItemsEntity rows, each a flat set
 * of String values with setters and getters. The list is stored and returned by reference, so
 * adding or removing rows through the returned list changes this object.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class OrderSaleListNoReach {
  
  /**
   * The page count is text and is never parsed, so "3" and null are both stored as given.
   */
  private String pageCount;
  private List<ItemsEntity> items;
  
  public void setPageCount(String pageCount){
    this.pageCount=pageCount;
  }
  /**
   * Keeps the caller's list itself, not a copy. Null is accepted, and getItems then returns null.
   */
  public void setItems(List<ItemsEntity> items){
    this.items=items;
  }
  public String getPageCount(){
    return this.pageCount;
  }
  public List<ItemsEntity> getItems(){
    return this.items;
  }
  /**
   * This is an inner (non-static) class, so each instance needs an enclosing OrderSaleListNoReach
   * and is created with outer.new ItemsEntity(). A plain new ItemsEntity() from static code does
   * not compile.
   */
  public class ItemsEntity {
    private String ose_amount;
    private String ose_id;
    private String ose_is_selftake;
    private String clm_name;
    private String cst_name;
    private String pdt_name;
    private String stamp;
    private String usr_name;
    private String eps_num;
    private String pmd_remark;
    private String pmd_name;
    public void setOse_amount(String ose_amount){
      this.ose_amount=ose_amount;
    }
    public void setOse_id(String ose_id){
      this.ose_id=ose_id;
    }
    public void setOse_is_selftake(String ose_is_selftake){
      this.ose_is_selftake=ose_is_selftake;
    }
    public void setClm_name(String clm_name){
      this.clm_name=clm_name;
    }
    public void setCst_name(String cst_name){
      this.cst_name=cst_name;
    }
    public void setPdt_name(String pdt_name){
      this.pdt_name=pdt_name;
    }
    public void setStamp(String stamp){
      this.stamp=stamp;
    }
    public void setUsr_name(String usr_name){
      this.usr_name=usr_name;
    }
    public void setEps_num(String eps_num){
      this.eps_num=eps_num;
    }
    public void setPmd_remark(String pmd_remark){
      this.pmd_remark=pmd_remark;
    }
    public void setPmd_name(String pmd_name){
      this.pmd_name=pmd_name;
    }
    public String getOse_amount(){
      return this.ose_amount;
    }
    public String getOse_id(){
      return this.ose_id;
    }
    public String getOse_is_selftake(){
      return this.ose_is_selftake;
    }
    public String getClm_name(){
      return this.clm_name;
    }
    public String getCst_name(){
      return this.cst_name;
    }
    public String getPdt_name(){
      return this.pdt_name;
    }
    public String getStamp(){
      return this.stamp;
    }
    public String getUsr_name(){
      return this.usr_name;
    }
    public String getEps_num(){
      return this.eps_num;
    }
    public String getPmd_remark(){
      return this.pmd_remark;
    }
    public String getPmd_name(){
      return this.pmd_name;
    }
  }
}
