/*
 * One page of results: a textual pageCount plus a list of inner ItemsEntity rows, each a flat set
 * of String fields with plain accessors. ItemsEntity is a non-static inner class, so each row is
 * tied to an enclosing NoStoreOrderEntity, and code outside must create one with outer.new
 * ItemsEntity(). Nothing is computed or validated; fields are null until set.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class NoStoreOrderEntity {
	
	/**
	 * Kept as text, so paging arithmetic needs Integer.parseInt, e.g. "3" gives 3 pages; null or
	 * non-numeric text makes that call throw.
	 */
	private String pageCount;
	/**
	 * The setter keeps the caller's list reference and the getter returns that same list, so edits
	 * through either side are shared. The field is null until set.
	 */
	private List<ItemsEntity> items;
	
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	public void setItems(List<ItemsEntity> items) {
		this.items = items;
	}
	public String getPageCount() {
		return pageCount;
	}
	public List<ItemsEntity> getItems() {
		return items;
	}
	

	/**
	 * Non-static, so its implicit constructor takes the outer instance. A tool that instantiates
	 * it without an enclosing NoStoreOrderEntity cannot use that constructor.
	 */
	public class ItemsEntity{
		
		private String ose_id;
		private String clm_name;        
		private String cst_name;
		
		private String pdt_name;				//产品名称
		private String pmd_name;  //性别
		private String pmd_remark;  //阉割
		
		private String stamp;
		
		/**
		 * These accessors come before the cst_name_dn declaration further down; Java fields are
		 * visible across the whole class body, so the order has no effect.
		 */
		public void setCst_name_dn(String cst_name_dn) {
			this.cst_name_dn = cst_name_dn;
		}
		public String getCst_name_dn() {
			return cst_name_dn;
		}
		private String usr_name;                   //业务员（creator_id 从用户表查找）    	创建人姓名
		
		/**
		 * ose_amount and obr_amount are separate strings; nothing here relates or sums them.
		 */
		private String ose_amount;
		private String obr_amount;
		
		/**
		 * sth_id and sth_name are set independently, so nothing keeps them consistent.
		 */
		private String sth_id;
		private String sth_name;
		private String cst_name_dn;
		
		
		public void setOse_amount(String ose_amount) {
			this.ose_amount = ose_amount;
		}
		public void setObr_amount(String obr_amount) {
			this.obr_amount = obr_amount;
		}
		public void setSth_id(String sth_id) {
			this.sth_id = sth_id;
		}
		public void setSth_name(String sth_name) {
			this.sth_name = sth_name;
		}
		public void setOse_id(String ose_id) {
			this.ose_id = ose_id;
		}
		public void setClm_name(String clm_name) {
			this.clm_name = clm_name;
		}
		public void setCst_name(String cst_name) {
			this.cst_name = cst_name;
		}
		public void setPdt_name(String pdt_name) {
			this.pdt_name = pdt_name;
		}
		
		public void setStamp(String stamp) {
			this.stamp = stamp;
		}
		public void setUsr_name(String usr_name) {
			this.usr_name = usr_name;
		}
		public void setPmd_remark(String pmd_remark) {
			this.pmd_remark = pmd_remark;
		}
		public void setPmd_name(String pmd_name) {
			this.pmd_name = pmd_name;
		}
		public String getOse_amount() {
			return ose_amount;
		}
		public String getObr_amount() {
			return obr_amount;
		}
		public String getSth_id() {
			return sth_id;
		}
		public String getSth_name() {
			return sth_name;
		}
		public String getOse_id() {
			return ose_id;
		}
		public String getClm_name() {
			return clm_name;
		}
		public String getCst_name() {
			return cst_name;
		}
		public String getPdt_name() {
			return pdt_name;
		}
		public String getStamp() {
			return stamp;
		}
		public String getUsr_name() {
			return usr_name;
		}
		public String getPmd_remark() {
			return pmd_remark;
		}
		public String getPmd_name() {
			return pmd_name;
		}
		/**
		 * Declared after the other accessors but used like the rest: a plain string, null until
		 * set.
		 */
		private String ose_type;

		public String getOse_type() {
			return ose_type;
		}

		public void setOse_type(String ose_type) {
			this.ose_type = ose_type;
		}
		
	}
}
