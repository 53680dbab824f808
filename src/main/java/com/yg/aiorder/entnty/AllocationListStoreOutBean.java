/*
 * Holds a page-count value and a list of item records that carry abr_amount and sth_id alongside
 * the fields of the in-store holder, nine Strings in all. Each field is plain data with one
 * getter, one setter and no checks.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class AllocationListStoreOutBean {

    /**
     * Text, so paging arithmetic needs Integer.parseInt first, which fails with
     * NumberFormatException on null or empty.
     */
    private String pageCount;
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
     * Non-static, so each record is tied to an enclosing AllocationListStoreOutBean and is built
     * with outer.new ItemsEntity().
     */
    public class ItemsEntity {

        /**
         * abr_amount and alc_amount are separate strings, so any difference or sum between them
         * needs both parsed first: "5" + "3" concatenates to "53".
         */
        private String abr_amount;
        /**
         * sth_id sits beside sth_name with no link enforced between them, so setting one leaves
         * the other unchanged.
         */
        private String sth_id;
        private String sth_name;
        private String alc_id;
        private String pdt_name;
        private String stamp;
        private String pmd_remark;
        private String alc_amount;
        private String pmd_name;

        public void setAbr_amount(String abr_amount) {
            this.abr_amount = abr_amount;
        }

        public void setSth_id(String sth_id) {
            this.sth_id = sth_id;
        }

        public void setSth_name(String sth_name) {
            this.sth_name = sth_name;
        }

        public void setAlc_id(String alc_id) {
            this.alc_id = alc_id;
        }

        public void setPdt_name(String pdt_name) {
            this.pdt_name = pdt_name;
        }

        public void setStamp(String stamp) {
            this.stamp = stamp;
        }

        public void setPmd_remark(String pmd_remark) {
            this.pmd_remark = pmd_remark;
        }

        public void setAlc_amount(String alc_amount) {
            this.alc_amount = alc_amount;
        }

        public void setPmd_name(String pmd_name) {
            this.pmd_name = pmd_name;
        }

        public String getAbr_amount() {
            return abr_amount;
        }

        public String getSth_id() {
            return sth_id;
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

        public String getStamp() {
            return stamp;
        }

        public String getPmd_remark() {
            return pmd_remark;
        }

        public String getAlc_amount() {
            return alc_amount;
        }

        public String getPmd_name() {
            return pmd_name;
        }
    }
}
