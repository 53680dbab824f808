/*
 * Plain mutable holder for two strings, lkt_id and lkt_name, read and written only through
 * unchecked getters and setters.
 */
package com.yg.aiorder.entnty;

public class LinkManTypeBean {

	private String lkt_id;
	private String lkt_name;
	public String getLkt_id() {
		return lkt_id;
	}
	public void setLkt_id(String lkt_id) {
		this.lkt_id = lkt_id;
	}
	public String getLkt_name() {
		return lkt_name;
	}
	public void setLkt_name(String lkt_name) {
		this.lkt_name = lkt_name;
	} 

}
