/*
 * Holds a page count and a list of item rows, all as text, and adds toString methods at both
 * levels so a whole page prints as one string. The outer toString calls the list's toString, which
 * in turn calls each ItemsEntity.toString.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class listRelateBsnmanList {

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
     * Quotes pageCount but not items: with pageCount "2" and one row in an ArrayList, the output
     * reads listRelateBsnmanList{pageCount='2', items=[ItemsEntity{...}]}, and unset values print
     * as 'null' or items=null.
     */
    @Override
    public String toString() {
        return "listRelateBsnmanList{" +
                "pageCount='" + pageCount + '\'' +
                ", items=" + items +
                '}';
    }

    /**
     * Inner (non-static) class, so each ItemsEntity needs an enclosing listRelateBsnmanList
     * instance to be created.
     */
    public class ItemsEntity {
        private String ose_amount;
        private String ose_id;
        private String clm_name;
        /**
         * olr_amount is kept apart from ose_amount above; both are text, and neither is derived
         * from the other.
         */
        private String olr_amount;
        private String cst_name;
        private String pdt_name;
        private String stamp;
        private String usr_name;
        private String pmd_remark;
        private String pmd_name;

        public void setOse_amount(String ose_amount) {
            this.ose_amount = ose_amount;
        }

        public void setOse_id(String ose_id) {
            this.ose_id = ose_id;
        }

        public void setClm_name(String clm_name) {
            this.clm_name = clm_name;
        }

        public void setOlr_amount(String olr_amount) {
            this.olr_amount = olr_amount;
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

        public String getOse_id() {
            return ose_id;
        }

        public String getClm_name() {
            return clm_name;
        }

        public String getOlr_amount() {
            return olr_amount;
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
         * Prints all ten fields in declaration order, each in single quotes; a null field prints
         * as 'null' because string concatenation turns null into that word, so an unset value and
         * the text "null" look the same.
         */
        @Override
        public String toString() {
            return "ItemsEntity{" +
                    "ose_amount='" + ose_amount + '\'' +
                    ", ose_id='" + ose_id + '\'' +
                    ", clm_name='" + clm_name + '\'' +
                    ", olr_amount='" + olr_amount + '\'' +
                    ", cst_name='" + cst_name + '\'' +
                    ", pdt_name='" + pdt_name + '\'' +
                    ", stamp='" + stamp + '\'' +
                    ", usr_name='" + usr_name + '\'' +
                    ", pmd_remark='" + pmd_remark + '\'' +
                    ", pmd_name='" + pmd_name + '\'' +
                    '}';
        }
    }
}
