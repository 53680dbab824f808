/*
 * Mirrors a whole reply in three nested levels: code and message at the top, a data block with the
 * page count and items, and one object per item. There are no setters, so values come only by
 * reflection, and data stays null unless filled, so read code first. The sums and counts are
 * strings and need parsing before arithmetic.
 */
package com.yg.aiorder.entnty;

import java.util.List;

/**
 * Whole reply of v1.paymentSale.listBindApply, filled by Gson.
 */
public class ListBindApplyBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pageCount is a string here but an int in ListByBindApply, so the two replies need
         * different handling when paging.
         */
        private String pageCount;
        private List<ItemsBean> items;

        public String getPageCount() {
            return pageCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String pse_id;
            private String pst_name;
            private String pse_sum;
            private String pse_pay_date;
            private String pse_from;
            private String pse_remark;
            private String rcs_count;

            public String getPse_id() {
                return pse_id;
            }

            public String getPst_name() {
                return pst_name;
            }

            public String getPse_sum() {
                return pse_sum;
            }

            public String getPse_pay_date() {
                return pse_pay_date;
            }

            public String getPse_from() {
                return pse_from;
            }

            public String getPse_remark() {
                return pse_remark;
            }

            public String getRcs_count() {
                return rcs_count;
            }
        }
    }
}
