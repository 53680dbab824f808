/*
 * Holds one page of a list reply: a page count and a list of inner item records, each a flat set
 * of string fields with a setter and getter per field. No field is parsed or checked here, so
 * callers turn these strings into numbers or labels themselves.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class listRelatedBsnmanList {
    /**
     * The page count is kept as a String, so a caller that needs a number must parse it and handle
     * a non-numeric or null value.
     */
    private String pageCount;

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getPageCount() {
        return pageCount;
    }


    /**
     * Stays null until setItems is called. The list passed in is stored by reference, so later
     * changes to that list show through getItems.
     */
    private List<ItemsEntity> items;

    public void setItems(List<ItemsEntity> items) {

        this.items = items;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * A non-static inner class, so each item is tied to an enclosing listRelatedBsnmanList
     * instance, and code outside must create one with outer.new ItemsEntity().
     */
    public class ItemsEntity {


        private String olr_clm_id;

        private String ose_id;

        /**
         * The amount is a String with no format check, so any rounding or unit conversion is up to
         * the reader.
         */
        private String olr_amount;

        private String olr_dpt_name;

        private String pdt_name;

        private String stamp;

        private String pmd_remark;

        private String olr_cpn_name;

        private String pmd_name;

        private String olr_clm_name;

        public void setOlr_clm_id(String olr_clm_id) {
            this.olr_clm_id = olr_clm_id;
        }

        public void setOse_id(String ose_id) {
            this.ose_id = ose_id;
        }

        public void setOlr_amount(String olr_amount) {
            this.olr_amount = olr_amount;
        }

        public void setOlr_dpt_name(String olr_dpt_name) {
            this.olr_dpt_name = olr_dpt_name;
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

        public void setOlr_cpn_name(String olr_cpn_name) {
            this.olr_cpn_name = olr_cpn_name;
        }

        public void setPmd_name(String pmd_name) {
            this.pmd_name = pmd_name;
        }

        public void setOlr_clm_name(String olr_clm_name) {
            this.olr_clm_name = olr_clm_name;
        }

        public String getOlr_clm_id() {
            return olr_clm_id;
        }

        public String getOse_id() {
            return ose_id;
        }

        public String getOlr_amount() {
            return olr_amount;
        }

        public String getOlr_dpt_name() {
            return olr_dpt_name;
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

        public String getOlr_cpn_name() {
            return olr_cpn_name;
        }

        public String getPmd_name() {
            return pmd_name;
        }

        public String getOlr_clm_name() {
            return olr_clm_name;
        }
    }
}
