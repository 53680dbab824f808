/*
 * Holds a page-count value and a list of item records with seven String fields each, the same
 * shape as AllocationListNoReach but without alc_is_selftake and eps_num.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class AllocationListStoreInBean {

    /**
     * Left null until setPageCount is called, since no constructor fills it.
     */
    private String pageCount;
    /**
     * The setter assigns the caller's list itself, so both sides share one list.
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
     * A separate nested type despite the shared simple name, so AllocationListNoReach.ItemsEntity
     * records cannot go in this list; being non-static, it needs an enclosing instance to be
     * created.
     */
    public class ItemsEntity {

        private String sth_name;
        private String alc_id;
        private String pdt_name;
        private String stamp;
        private String pmd_remark;
        private String alc_amount;
        private String pmd_name;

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
