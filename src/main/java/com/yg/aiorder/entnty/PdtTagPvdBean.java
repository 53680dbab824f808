/*
 * Wraps a list of tag items, each holding a customer id, an item id and a name as strings, so a
 * whole result can be handled as one object.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class PdtTagPvdBean {

	/**
	 * The setter keeps the given list itself, so changes made to it later are visible here; it
	 * stays null until set.
	 */
	private List<ItemsEntity> items;

	public void setItems(List<ItemsEntity> items) {
		this.items = items;
	}

	public List<ItemsEntity> getItems() {
		return items;
	}

	/**
	 * Static, so items can be built without an enclosing PdtTagPvdBean instance.
	 */
	public static class ItemsEntity {
		private String ptp_cst_id;
		private String ptp_id;
		private String ptp_name;

		public void setPtp_cst_id(String ptp_cst_id) {
			this.ptp_cst_id = ptp_cst_id;
		}

		public void setPtp_id(String ptp_id) {
			this.ptp_id = ptp_id;
		}

		public void setPtp_name(String ptp_name) {
			this.ptp_name = ptp_name;
		}

		public String getPtp_cst_id() {
			return ptp_cst_id;
		}

		public String getPtp_id() {
			return ptp_id;
		}

		public String getPtp_name() {
			return ptp_name;
		}
	}
}
