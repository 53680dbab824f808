/*
 * Mutable pair of mdl_id and mdl_name strings; neither setter checks for null or empty input.
 */
package com.yg.aiorder.entnty;

public class ModeEntity {

	private String mdl_id;
	private String mdl_name;
	public String getMdl_id() {
		return mdl_id;
	}
	public void setMdl_id(String mdl_id) {
		this.mdl_id = mdl_id;
	}
	public String getMdl_name() {
		return mdl_name;
	}
	public void setMdl_name(String mdl_name) {
		this.mdl_name = mdl_name;
	}
	
}
