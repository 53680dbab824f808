/*
 * Mutable record that groups mtr_ values with clm_, cst_ and usr_ values, all Strings behind
 * unchecked getters and setters. Nothing is derived, looked up or validated here. Each field holds
 * exactly what the caller last set, or null.
 */
package com.yg.aiorder.entnty;

public class MailsEntity {

	private String mtr_id;	//物料ID

	private String mtr_content;	//物料内容
	
	/**
	 * Stored as text; the class fixes no encoding for yes or no, so producer and consumer must
	 * agree on the values.
	 */
	private String mtr_is_selftake;	//是否自提
	
	/**
	 * The three time fields are independent strings; nothing enforces that creation precedes
	 * delivery or reach, and any of them may be null.
	 */
	private String  mtr_reach_time;	//到达时间
	private String mtr_deliver_time;	//派送时间
	private String  mtr_create_time;	//创建时间
	
	/**
	 * clm_id and clm_name are set separately, so nothing keeps the name in step with the id.
	 */
	private String clm_id;	//承运商ID
	private String clm_name;//承运商名字

	/**
	 * Name and address are independent fields; setting one never touches the other.
	 */
	private String cst_name;//客户信息
	private String cst_address;//客户信息
	
	private String usr_name;//关联业务员
	public String getMtr_id() {
		return mtr_id;
	}
	public void setMtr_id(String mtr_id) {
		this.mtr_id = mtr_id;
	}
	
	public String getMtr_content() {
		return mtr_content;
	}
	public void setMtr_content(String mtr_content) {
		this.mtr_content = mtr_content;
	}
	public String getMtr_is_selftake() {
		return mtr_is_selftake;
	}
	public void setMtr_is_selftake(String mtr_is_selftake) {
		this.mtr_is_selftake = mtr_is_selftake;
	}
	public String getMtr_deliver_time() {
		return mtr_deliver_time;
	}
	public void setMtr_deliver_time(String mtr_deliver_time) {
		this.mtr_deliver_time = mtr_deliver_time;
	}
	public String getMtr_create_time() {
		return mtr_create_time;
	}
	public void setMtr_create_time(String mtr_create_time) {
		this.mtr_create_time = mtr_create_time;
	}
	public String getMtr_reach_time() {
		return mtr_reach_time;
	}
	public void setMtr_reach_time(String mtr_reach_time) {
		this.mtr_reach_time = mtr_reach_time;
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

	public String getCst_name() {
		return cst_name;
	}
	public void setCst_name(String cst_name) {
		this.cst_name = cst_name;
	}
	public String getCst_address() {
		return cst_address;
	}
	public void setCst_address(String cst_address) {
		this.cst_address = cst_address;
	}

	public String getUsr_name() {
		return usr_name;
	}
	public void setUsr_name(String usr_name) {
		this.usr_name = usr_name;
	}
	
	
	
}
