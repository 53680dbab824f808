/*
 * One page of items plus two page-level counts, all as Strings with plain accessors. Its inner
 * ItemsEntity shares a simple name with the one in NoStoreOrderEntity but is a distinct type, so
 * code using both must qualify them as NoticeListBean.ItemsEntity and
 * NoStoreOrderEntity.ItemsEntity.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class NoticeListBean {

	
	private String pageCount;
	/**
	 * Set directly and never derived from the items' ntc_read values, so it can disagree with the
	 * rows actually held.
	 */
	private String unreadCount;
	/**
	 * Holds the caller's list reference unchanged; null until setItems is called.
	 */
	private List<ItemsEntity> items;
	
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	public void setUnreadCount(String unreadCount) {
		this.unreadCount = unreadCount;
	}
	
	public void setItems(List<ItemsEntity> items) {
		this.items = items;
	}
	
	public String getPageCount() {
		return pageCount;
	}
	public String getUnreadCount() {
		return unreadCount;
	}
	
	public List<ItemsEntity> getItems() {
		return items;
	}
	
	/**
	 * Non-static inner class, so each instance needs an enclosing NoticeListBean.
	 */
	public class ItemsEntity{
		
		private String ntc_id;
		/**
		 * ntc_read and ntc_top are textual flags with no encoding fixed here.
		 */
		private String ntc_read;
		private String ntc_top;
		/**
		 * The link is stored without any format check.
		 */
		private String ntc_link;
		private String ntc_title;
		private String stamp;
		
		public void setStamp(String stamp) {
			this.stamp = stamp;
		}
		public void setNtc_id(String ntc_id) {
			this.ntc_id = ntc_id;
		}
		public void setNtc_read(String ntc_read) {
			this.ntc_read = ntc_read;
		}
		public void setNtc_top(String ntc_top) {
			this.ntc_top = ntc_top;
		}
		public void setNtc_link(String ntc_link) {
			this.ntc_link = ntc_link;
		}
		public void setNtc_title(String ntc_title) {
			this.ntc_title = ntc_title;
		}
		
		public String getStamp() {
			return stamp;
		}
		public String getNtc_id() {
			return ntc_id;
		}
		public String getNtc_read() {
			return ntc_read;
		}
		public String getNtc_top() {
			return ntc_top;
		}
		public String getNtc_link() {
			return ntc_link;
		}
		public String getNtc_title() {
			return ntc_title;
		}
		
		
	}
	


}
