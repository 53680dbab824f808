/*
 * Mutable list-row record, all Strings. Most of its fields share names with fields of
 * MaterialDetailBean, and it adds mtr_id and a single stamp. The two classes are unrelated types,
 * so moving data between them means copying field by field.
 */
package com.yg.aiorder.entnty;

public class MaterielListBean {

	
	/**
	 * The only identifier in this row. It is absent from MaterialDetailBean, so it must be carried
	 * separately when opening a detail view.
	 */
	private String mtr_id;
	private String mtr_change_time;
	private String mtr_content;	
	private String mtr_is_selftake;
	private String editable;
	private String clm_name;//承运商名字
	private String address;
	/**
	 * A single timestamp field, unlike the separate create and modify stamps in
	 * MaterialDetailBean; which moment it records is up to the caller.
	 */
	private String stamp;
	private String cpn_name;
	
	
	public String getCpn_name() {
		return cpn_name;
	}
	public void setCpn_name(String cpn_name) {
		this.cpn_name = cpn_name;
	}
	public String getMtr_id() {
		return mtr_id;
	}
	public void setMtr_id(String mtr_id) {
		this.mtr_id = mtr_id;
	}
	public String getMtr_change_time() {
		return mtr_change_time;
	}
	public String getEditable() {
		return editable;
	}
	public void setEditable(String editable) {
		this.editable = editable;
	}
	public String getMtr_content() {
		return mtr_content;
	}
	public void setMtr_content(String mtr_content) {
		this.mtr_content = mtr_content;
	}
	public void setMtr_change_time(String mtr_change_time) {
		this.mtr_change_time = mtr_change_time;
	}
	public String getMtr_is_selftake() {
		return mtr_is_selftake;
	}
	public void setMtr_is_selftake(String mtr_is_selftake) {
		this.mtr_is_selftake = mtr_is_selftake;
	}
	public String getClm_name() {
		return clm_name;
	}
	public void setClm_name(String clm_name) {
		this.clm_name = clm_name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getStamp() {
		return stamp;
	}
	public void setStamp(String stamp) {
		this.stamp = stamp;
	}
	

	
	
	
}
