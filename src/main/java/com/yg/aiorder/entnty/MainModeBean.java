/*
 * Mirrors the module reply: a code, plus a data block holding an agc_name string, six count
 * strings and the module items, each with id, name, icon and enable flag. There are no setters, so
 * values come only by reflection. The counts are text and must be parsed before arithmetic.
 * Testing the flag as "1".equals(getEnable()) keeps a null flag from throwing and treats it as not
 * enabled.
 */
package com.yg.aiorder.entnty;

import java.util.List;

/**
 * Whole reply of v1.synchronous.data.module, filled by Gson; an item is shown when enable is "1".
 */
public class MainModeBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String agc_name;
        private String count1;
        private String count2;
        private String count3;
        private String count4;
        private String count5;
        private String count6;
        private List<ItemsBean> items;

        public String getAgc_name() {
            return agc_name;
        }

        public String getCount1() {
            return count1;
        }

        public String getCount2() {
            return count2;
        }

        public String getCount3() {
            return count3;
        }

        public String getCount4() {
            return count4;
        }

        public String getCount5() {
            return count5;
        }

        public String getCount6() {
            return count6;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String mdl_id;
            private String mdl_name;
            /**
             * mdl_icon is a string, not a drawable id, so turning it into an image is up to the
             * caller.
             */
            private String mdl_icon;
            private String enable;

            public String getMdl_id() {
                return mdl_id;
            }

            public String getMdl_name() {
                return mdl_name;
            }

            public String getMdl_icon() {
                return mdl_icon;
            }

            public String getEnable() {
                return enable;
            }
        }
    }
}
