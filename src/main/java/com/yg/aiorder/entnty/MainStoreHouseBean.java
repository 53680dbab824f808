/*
 * Mirrors a reply whose data lists storehouses by id and name. There are no setters, so only
 * reflection fills it, and data or items stay null unless they are filled.
 */
package com.yg.aiorder.entnty;

import java.util.List;

/**
 * Whole reply of v1.storehouse.listMain, filled by Gson.
 */
public class MainStoreHouseBean {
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
