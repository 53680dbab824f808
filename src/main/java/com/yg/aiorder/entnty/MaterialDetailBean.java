/*
 * Mutable detail record whose fields are all Strings with unchecked getters and setters. Flags,
 * sequence numbers and timestamps are kept as text, so the caller does any interpretation. The
 * class has no mtr_id, so a detail object does not record which mtr_ row it came from.
 */
package com.yg.aiorder.entnty;

public class MaterialDetailBean {
	
	private String mtr_content;
	private String ads_id;
	private String address;//发货地
	private String mtr_is_selftake;	//是否自提
	/**
	 * editable and reachable are textual flags, not booleans; callers must compare strings, and
	 * either is null when unset.
	 */
	private String editable;
	private String reachable;	//能否上报
	private String eps_id;	//环节ID
	/**
	 * Because eps_num is a String, sorting by it is lexical: "10" sorts before "2". Numeric order
	 * needs Integer.parseInt first, which throws NumberFormatException on non-digits.
	 */
	private String eps_num;	//环节序号	
	private String ecp_name;	//环节名字
	/**
	 * create_stamp, modify_stamp and mtr_change_time are set independently; nothing requires the
	 * modify time to be at or after the create time.
	 */
	private String create_stamp;	//创建时间	
	private String modify_stamp;	//修改时间	
	private String mtr_change_time;	//改变时间

	private String clm_name;	//承运商名字
	/**
	 * cpn_name is plain text with no fixed set of allowed values in this class.
	 */
	private String cpn_name;	//货物状态
	/**
	 * The url is stored unchecked; no format or scheme validation happens here.
	 */
	private String url;
	/**
	 * Declared apart from clm_name but set independently of it, so the id and the name can
	 * disagree.
	 */
	private String clm_id;	//承运商ID
	
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getMtr_change_time() {
		return mtr_change_time;
	}
	public void setMtr_change_time(String mtr_change_time) {
		this.mtr_change_time = mtr_change_time;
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
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getEditable() {
		return editable;
	}
	public void setEditable(String editable) {
		this.editable = editable;
	}
	public String getReachable() {
		return reachable;
	}
	public void setReachable(String reachable) {
		this.reachable = reachable;
	}
	public String getEps_id() {
		return eps_id;
	}
	public void setEps_id(String eps_id) {
		this.eps_id = eps_id;
	}
	public String getEps_num() {
		return eps_num;
	}
	public void setEps_num(String eps_num) {
		this.eps_num = eps_num;
	}
	public String getEcp_name() {
		return ecp_name;
	}
	public void setEcp_name(String ecp_name) {
		this.ecp_name = ecp_name;
	}
	public String getCreate_stamp() {
		return create_stamp;
	}
	public void setCreate_stamp(String create_stamp) {
		this.create_stamp = create_stamp;
	}
	public String getModify_stamp() {
		return modify_stamp;
	}
	public void setModify_stamp(String modify_stamp) {
		this.modify_stamp = modify_stamp;
	}
	public String getCpn_name() {
		return cpn_name;
	}
	public void setCpn_name(String cpn_name) {
		this.cpn_name = cpn_name;
	}
	
}
