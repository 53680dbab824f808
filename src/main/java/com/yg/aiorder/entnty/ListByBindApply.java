/*
 * Mirrors a whole reply in three nested levels: a code, a data block with the page count and
 * items, and one object per item holding id, number, sum, title, source and date strings. There
 * are no setters, so only reflection fills the fields. Unlike ListBindApplyBean, pageCount is an
 * int here, so it defaults to 0 rather than null when unset.
 */
package com.yg.aiorder.entnty;

import java.util.List;

/**
 * Whole reply of v1.receiptSale.listByBindApply, filled by Gson.
 */
public class ListByBindApply {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pageCount;
        private List<ItemsBean> items;

        public int getPageCount() {
            return pageCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String rcs_id;
            private String rcs_num;
            private String rcs_sum;
            private String rcs_title;
            private String rcs_from;
            private String rcs_receipt_date;

            public String getRcs_id() {
                return rcs_id;
            }

            public String getRcs_num() {
                return rcs_num;
            }

            public String getRcs_sum() {
                return rcs_sum;
            }

            public String getRcs_title() {
                return rcs_title;
            }

            public String getRcs_from() {
                return rcs_from;
            }

            public String getRcs_receipt_date() {
                return rcs_receipt_date;
            }
        }
    }
}
