/*
 * Mirrors the code-lookup reply in four nested levels: a code, a data block, a list of items, and
 * for each item a list of batches. Each item carries ptg, pdt and pmd ids and names plus
 * pmd_remark. Each batch carries sth_id and sth_name, the same keys as the storehouse items in
 * MainStoreHouseBean. There are no setters, and items stays null unless filled, so check it for
 * null and for size 0 before reading the first entry.
 */
package com.yg.aiorder.entnty;

import java.util.List;

/**
 * Whole reply of v2.productModel.getByCode, filled by Gson.
 */
public class ScanRequestResultBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String ptg_id;
            private String ptg_name;
            private String pdt_id;
            private String pdt_name;
            private String pmd_id;
            private String pmd_name;
            private String pmd_remark;
            private List<BatchesBean> batches;

            public String getPtg_id() {
                return ptg_id;
            }

            public String getPtg_name() {
                return ptg_name;
            }

            public String getPdt_id() {
                return pdt_id;
            }

            public String getPdt_name() {
                return pdt_name;
            }

            public String getPmd_id() {
                return pmd_id;
            }

            public String getPmd_name() {
                return pmd_name;
            }

            public String getPmd_remark() {
                return pmd_remark;
            }

            public List<BatchesBean> getBatches() {
                return batches;
            }

            public static class BatchesBean {
                private String sth_id;
                private String sth_name;

                public String getSth_id() {
                    return sth_id;
                }

                public String getSth_name() {
                    return sth_name;
                }
            }
        }
    }
}
