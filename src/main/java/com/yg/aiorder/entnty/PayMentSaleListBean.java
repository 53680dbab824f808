/*
 * Holds one payment or sale record: an id, source, amount, pay date, remark, change time and a
 * name, each reached through a plain getter and setter pair with nothing checked or converted.
 */
package com.yg.aiorder.entnty;

public class PayMentSaleListBean {

	private String pse_remark;
	
	private String pse_change_time;
	
	public String getPse_remark() {
		return pse_remark;
	}

	public void setPse_remark(String pse_remark) {
		this.pse_remark = pse_remark;
	}

	public String getPse_change_time() {
		return pse_change_time;
	}

	public void setPse_change_time(String pse_change_time) {
		this.pse_change_time = pse_change_time;
	}

	public String getPse_id() {
		return pse_id;
	}

	public void setPse_id(String pse_id) {
		this.pse_id = pse_id;
	}

	private String pse_id;

	private String pse_from;

	/**
	 * A boxed Double, so the sum stays null until set; unboxing an unset value into a primitive
	 * double throws NullPointerException.
	 */
	private Double pse_sum;

	private String pse_pay_date;

	private String pst_name;

	public String getPse_from() {
		return pse_from;
	}

	public void setPse_from(String pse_from) {
		this.pse_from = pse_from;
	}

	public Double getPse_sum() {
		return pse_sum;
	}

	public void setPse_sum(Double pse_sum) {
		this.pse_sum = pse_sum;
	}

	public String getPse_pay_date() {
		return pse_pay_date;
	}

	public void setPse_pay_date(String pse_pay_date) {
		this.pse_pay_date = pse_pay_date;
	}

	public String getPst_name() {
		return pst_name;
	}

	public void setPst_name(String pst_name) {
		this.pst_name = pst_name;
	}

}
