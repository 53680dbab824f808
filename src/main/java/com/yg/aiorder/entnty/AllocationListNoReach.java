/*
 * Holds a page-count value and a list of item records, each record nine String fields behind plain
 * getters and setters. No value is checked or computed, so counts and amounts stay text until a
 * caller parses them.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class AllocationListNoReach {

    /**
     * Text, not a number: Integer.parseInt turns it into an int and throws NumberFormatException
     * while it is still null or empty.
     */
    private String pageCount;
    /**
     * Kept by reference, so edits to the list passed to setItems show through getItems; null until
     * set.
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
     * A non-static inner class, so each record holds a reference to an enclosing instance and
     * outside code creates it as outer.new ItemsEntity().
     */
    public class ItemsEntity {

        private String sth_name;
        private String alc_id;
        private String pdt_name;
        private String alc_is_selftake;
        private String stamp;
        private String eps_num;
        private String pmd_remark;
        private String pmd_name;
        /**
         * Compared as text, amounts sort by character rather than value: "9".compareTo("10") is
         * positive, so parse before ordering or summing.
         */
        private String alc_amount;

        public void setSth_name(String sth_name) {
            this.sth_name = sth_name;
        }

        public void setAlc_id(String alc_id) {
            this.alc_id = alc_id;
        }

        public void setPdt_name(String pdt_name) {
            this.pdt_name = pdt_name;
        }

        public void setAlc_is_selftake(String alc_is_selftake) {
            this.alc_is_selftake = alc_is_selftake;
        }

        public void setStamp(String stamp) {
            this.stamp = stamp;
        }

        public void setEps_num(String eps_num) {
            this.eps_num = eps_num;
        }

        public void setPmd_remark(String pmd_remark) {
            this.pmd_remark = pmd_remark;
        }

        public void setPmd_name(String pmd_name) {
            this.pmd_name = pmd_name;
        }

        public void setAlc_amount(String alc_amount) {
            this.alc_amount = alc_amount;
        }

        public String getSth_name() {
            return sth_name;
        }

        public String getAlc_id() {
            return alc_id;
        }

        public String getPdt_name() {
            return pdt_name;
        }

        public String getAlc_is_selftake() {
            return alc_is_selftake;
        }

        public String getStamp() {
            return stamp;
        }

        public String getEps_num() {
            return eps_num;
        }

        public String getPmd_remark() {
            return pmd_remark;
        }

        public String getPmd_name() {
            return pmd_name;
        }

        public String getAlc_amount() {
            return alc_amount;
        }
    }
}
