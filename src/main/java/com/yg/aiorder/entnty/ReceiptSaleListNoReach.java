/*
 * Carries one page of item rows and a page count, all as text, with no logic beyond accessors.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class ReceiptSaleListNoReach {

    /**
     * Held as a String, not an int, so callers must parse it before comparing or counting pages;
     * if it was never set, it stays null.
     */
    private String pageCount;

    private List<ItemsEntity> items;

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Keeps the caller's list reference; items stays null until set, so check for null before
     * iterating.
     */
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
     * Inner (non-static) class: each ItemsEntity needs an enclosing ReceiptSaleListNoReach,
     * created as outer.new ItemsEntity(), and keeps a hidden reference to it.
     */
    public class ItemsEntity {
        private String rcs_title;
        private String rcs_id;
        /**
         * Every field here, the sum included, is text; none is parsed or checked when set.
         */
        private String rcs_sum;
        private String stamp;
        private String eps_num;
        private String rcs_num;
        private String rcs_receipt_date;

        public void setRcs_title(String rcs_title) {
            this.rcs_title = rcs_title;
        }

        public void setRcs_id(String rcs_id) {
            this.rcs_id = rcs_id;
        }

        public void setRcs_sum(String rcs_sum) {
            this.rcs_sum = rcs_sum;
        }

        public void setStamp(String stamp) {
            this.stamp = stamp;
        }

        public void setEps_num(String eps_num) {
            this.eps_num = eps_num;
        }

        public void setRcs_num(String rcs_num) {
            this.rcs_num = rcs_num;
        }

        public void setRcs_receipt_date(String rcs_receipt_date) {
            this.rcs_receipt_date = rcs_receipt_date;
        }

        public String getRcs_title() {
            return rcs_title;
        }

        public String getRcs_id() {
            return rcs_id;
        }

        public String getRcs_sum() {
            return rcs_sum;
        }

        public String getStamp() {
            return stamp;
        }

        public String getEps_num() {
            return eps_num;
        }

        public String getRcs_num() {
            return rcs_num;
        }

        public String getRcs_receipt_date() {
            return rcs_receipt_date;
        }
    }
}
