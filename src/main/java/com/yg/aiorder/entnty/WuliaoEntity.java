/*
 * Holds a page count and a list of item rows, every value as text, with setters listed before
 * getters and no logic.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class WuliaoEntity {

    /**
     * String rather than int: it is null until set, and counting or comparing pages needs a parse
     * first.
     */
    private String pageCount;

    private List<ItemsEntity> items;

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Keeps the caller's list reference; until this is called, getItems returns null.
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
     * Non-static inner class: each instance is tied to an enclosing WuliaoEntity and must be
     * created through it, as entity.new ItemsEntity().
     */
    public class ItemsEntity {
        private String address;
        /**
         * mtr_is_selftake, and editable further down, are text flags, not booleans, so test them
         * with equals; nothing here converts them.
         */
        private String mtr_is_selftake;
        private String clm_name;
        private String mtr_id;
        /**
         * mtr_change_time and stamp are separate fields; neither is set from the other or parsed.
         */
        private String mtr_change_time;
        private String stamp;
        private String mtr_content;
        private String eps_num;
        private String editable;

        public void setMtr_content(String mtr_content) {
            this.mtr_content = mtr_content;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setClm_name(String clm_name) {
            this.clm_name = clm_name;
        }

        public void setEditable(String editable) {
            this.editable = editable;
        }

        public void setMtr_id(String mtr_id) {
            this.mtr_id = mtr_id;
        }

        public void setMtr_is_selftake(String mtr_is_selftake) {
            this.mtr_is_selftake = mtr_is_selftake;
        }

        public void setStamp(String stamp) {
            this.stamp = stamp;
        }

        public void setEps_num(String eps_num) {
            this.eps_num = eps_num;
        }

        public void setMtr_change_time(String mtr_change_time) {
            this.mtr_change_time = mtr_change_time;
        }

        public String getMtr_content() {
            return mtr_content;
        }

        public String getAddress() {
            return address;
        }

        public String getClm_name() {
            return clm_name;
        }

        public String getEditable() {
            return editable;
        }

        public String getMtr_id() {
            return mtr_id;
        }

        public String getMtr_is_selftake() {
            return mtr_is_selftake;
        }

        public String getStamp() {
            return stamp;
        }

        public String getEps_num() {
            return eps_num;
        }

        public String getMtr_change_time() {
            return mtr_change_time;
        }
    }
}
