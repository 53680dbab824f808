/*
 * One page of customer results: a page count plus a list of nested items, each item holding a
 * customer id, name and address as strings.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class CustomerListManu {

    /**
     * pageCount is text, so any paging logic must parse it first.
     */
    private String pageCount;
    /**
     * setItems stores the list by reference, so later changes to that list show up here; the field
     * is null until it is set.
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

    public static class ItemsEntity {

        private String cst_id;
        private String cst_name;
        private String cst_address;

        public void setCst_address(String cst_address) {
            this.cst_address = cst_address;
        }

        public void setCst_name(String cst_name) {
            this.cst_name = cst_name;
        }

        public void setCst_id(String cst_id) {
            this.cst_id = cst_id;
        }

        public String getCst_address() {
            return cst_address;
        }

        public String getCst_name() {
            return cst_name;
        }

        public String getCst_id() {
            return cst_id;
        }
    }
}
