/*
 * Holds one page of rows plus page-level figures, with no logic of its own. The outer object keeps
 * a page count, a numeric sum, a text total and a list of strings named relate. Each nested
 * ItemsBean is one row, and it carries a checked flag that starts false, so a caller can mark rows
 * without touching their other fields.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class ReceiptListByPmtListBean2 {

    /**
     * Primitive int, so it reads 0 before any set and can never be null.
     */
    private int pageCount;
    /**
     * Boxed Double, so it is null until set, and unboxing it into a double for arithmetic throws
     * NullPointerException then; rcs_total below is kept as text instead.
     */
    private Double sum;
    private String rcs_total;
    private List<String> relate;
    private List<ItemsBean> items;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public Double getSum() {
        return sum;
    }

    public void setSum(Double sum) {
        this.sum = sum;
    }

    public String getRcs_total() {
        return rcs_total;
    }

    public void setRcs_total(String rcs_total) {
        this.rcs_total = rcs_total;
    }

    public List<String> getRelate() {
        return relate;
    }

    public void setRelate(List<String> relate) {
        this.relate = relate;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getItems.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested class, so rows can be created on their own without an outer instance.
     */
    public static class ItemsBean {

        private String rcs_id;
        private String rcs_num;
        private String rcs_title;
        private String rcs_from;
        private Double rcs_sum;
        private String rcs_receipt_date;
        private String isRelate;
        private String relatable;
        /**
         * Boxed Boolean set to false at construction, but setChecked can still store null; the
         * bean property name from getChecked/setChecked is checked, not isChecked.
         */
        private Boolean isChecked = false;

        public Boolean getChecked() {
            return isChecked;
        }

        public void setChecked(Boolean checked) {
            isChecked = checked;
        }

        public String getRcs_id() {
            return rcs_id;
        }

        public void setRcs_id(String rcs_id) {
            this.rcs_id = rcs_id;
        }

        public String getRcs_num() {
            return rcs_num;
        }

        public void setRcs_num(String rcs_num) {
            this.rcs_num = rcs_num;
        }

        public String getRcs_title() {
            return rcs_title;
        }

        public void setRcs_title(String rcs_title) {
            this.rcs_title = rcs_title;
        }

        public String getRcs_from() {
            return rcs_from;
        }

        public void setRcs_from(String rcs_from) {
            this.rcs_from = rcs_from;
        }

        public Double getRcs_sum() {
            return rcs_sum;
        }

        public void setRcs_sum(Double rcs_sum) {
            this.rcs_sum = rcs_sum;
        }

        public String getRcs_receipt_date() {
            return rcs_receipt_date;
        }

        public void setRcs_receipt_date(String rcs_receipt_date) {
            this.rcs_receipt_date = rcs_receipt_date;
        }

        public String getIsRelate() {
            return isRelate;
        }

        public void setIsRelate(String isRelate) {
            this.isRelate = isRelate;
        }

        public String getRelatable() {
            return relatable;
        }

        public void setRelatable(String relatable) {
            this.relatable = relatable;
        }
    }
}
