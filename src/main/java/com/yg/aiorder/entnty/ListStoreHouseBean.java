/*
 * Mutable data holder in which every field is a String with a plain getter and setter. Counts,
 * dates and flags therefore arrive and leave as text, and any parsing, comparison or arithmetic on
 * them happens in the caller. No setter validates or converts its input, and a field that is never
 * set stays null.
 */
package com.yg.aiorder.entnty;

public class ListStoreHouseBean {

	private String btc_id;
	private String btc_num;
	private String rbs_amount;
	private String pdt_name;// 畜禽产品
	private String pmd_name;// 畜禽性别

	private String pmd_remark;// 畜禽阉割
	private String rbs_check_amount;// 盘点数量
	/**
	 * Nothing here compares rbs_system_amount with rbs_check_amount; a caller wanting the
	 * difference must parse both strings first, e.g. "10" and "8" give 2.
	 */
	private String rbs_system_amount;
	private String rbs_check_time;// 盘点时间
	private String checker;// 盘点人
	/**
	 * The accessors are getIsChecked/setIsChecked, so bean introspection sees a property named
	 * isChecked. The flag is text, and the class fixes no yes/no encoding.
	 */
	private String isChecked;// 是否盘点
	
	/**
	 * Kept as text with no date parsing, so sorting or comparing validity dates as strings orders
	 * them correctly only if every value uses one lexically ordered format.
	 */
	private String btc_valid_date;// 有效期
	public String getBtc_id() {
		return btc_id;
	}

	public String getBtc_valid_date() {
		return btc_valid_date;
	}

	public void setBtc_valid_date(String btc_valid_date) {
		this.btc_valid_date = btc_valid_date;
	}

	public void setBtc_id(String btc_id) {
		this.btc_id = btc_id;
	}
	public String getBtc_num() {
		return btc_num;
	}
	public void setBtc_num(String btc_num) {
		this.btc_num = btc_num;
	}
	public String getRbs_amount() {
		return rbs_amount;
	}
	public void setRbs_amount(String rbs_amount) {
		this.rbs_amount = rbs_amount;
	}
	public String getPdt_name() {
		return pdt_name;
	}
	public void setPdt_name(String pdt_name) {
		this.pdt_name = pdt_name;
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
	public String getChecker() {
		return checker;
	}
	public void setChecker(String checker) {
		this.checker = checker;
	}
	public String getRbs_check_time() {
		return rbs_check_time;
	}
	public void setRbs_check_time(String rbs_check_time) {
		this.rbs_check_time = rbs_check_time;
	}
	public String getIsChecked() {
		return isChecked;
	}
	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}
	public String getRbs_check_amount() {
		return rbs_check_amount;
	}
	public void setRbs_check_amount(String rbs_check_amount) {
		this.rbs_check_amount = rbs_check_amount;
	}
	public String getRbs_system_amount() {
		return rbs_system_amount;
	}
	public void setRbs_system_amount(String rbs_system_amount) {
		this.rbs_system_amount = rbs_system_amount;
	}
	

}
