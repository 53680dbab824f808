/*
 * Holds a page-count value and a list of item records whose eight String fields are all set at
 * once by a single constructor and can later be changed one by one through setters. Nothing is
 * parsed or validated.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class BackPmdBean {

    /**
     * Text, so Integer.parseInt is needed to get an int, and it throws NumberFormatException on
     * null or empty.
     */
    private String pageCount;
    /**
     * The setter stores the given list itself, which stays shared with the caller.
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
     * Non-static, so the only way to build one from outside is outer.new ItemsEntity(...) with all
     * eight arguments; there is no no-argument constructor.
     */
    public class ItemsEntity {

        private String rtb_id;
        private String btc_num;
        private String pdt_name;
        private String pmd_name;
        private String pmd_remark;
        /**
         * rtb_amount is text, and "3" + "4" yields "34", so it has to be parsed before summing.
         */
        private String rtb_amount;
        private String rtb_reason;
        private String rtb_create_time;

        /**
         * Every parameter is a String, so swapping two, such as rtb_amount and rtb_reason, still
         * compiles and silently stores each value in the wrong field; pass them in the order
         * shown.
         */
        public ItemsEntity(String rtb_id, String btc_num, String pdt_name, String pmd_name, String pmd_remark, String rtb_amount, String rtb_reason, String rtb_create_time) {
            this.rtb_id = rtb_id;
            this.btc_num = btc_num;
            this.pdt_name = pdt_name;
            this.pmd_name = pmd_name;
            this.pmd_remark = pmd_remark;
            this.rtb_amount = rtb_amount;
            this.rtb_reason = rtb_reason;
            this.rtb_create_time = rtb_create_time;
        }


        public String getRtb_id() {
            return rtb_id;
        }

        public void setRtb_id(String rtb_id) {
            this.rtb_id = rtb_id;
        }

        public String getBtc_num() {
            return btc_num;
        }

        public void setBtc_num(String btc_num) {
            this.btc_num = btc_num;
        }

        public String getPdt_name() {
            return pdt_name;
        }

        public void setPdt_name(String pdt_name) {
            this.pdt_name = pdt_name;
        }

        public String getPmd_name() {
            return pmd_name;
        }

        public void setPmd_name(String pmd_name) {
            this.pmd_name = pmd_name;
        }

        public String getPmd_remark() {
            return pmd_remark;
        }

        public void setPmd_remark(String pmd_remark) {
            this.pmd_remark = pmd_remark;
        }

        public String getRtb_amount() {
            return rtb_amount;
        }

        public void setRtb_amount(String rtb_amount) {
            this.rtb_amount = rtb_amount;
        }

        public String getRtb_reason() {
            return rtb_reason;
        }

        public void setRtb_reason(String rtb_reason) {
            this.rtb_reason = rtb_reason;
        }

        public String getRtb_create_time() {
            return rtb_create_time;
        }

        public void setRtb_create_time(String rtb_create_time) {
            this.rtb_create_time = rtb_create_time;
        }
    }
}
