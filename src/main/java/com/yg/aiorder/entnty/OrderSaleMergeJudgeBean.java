/*
 * Models a response made of a code, a message and a data payload nested three levels deep. The
 * data holds header values and a list of items, and each item holds a list of batches. Most values
 * are Strings, but an item's amount is a primitive int, its strike price a nullable Double, and
 * its hetong and dingdan flags Booleans with defaults. Those fields are where missing input
 * behaves differently from a missing String.
 */
package com.yg.aiorder.entnty;

import java.util.List;

public class OrderSaleMergeJudgeBean {

    /**
     * code is kept as text; nothing here converts it to a number or checks its value.
     */
    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created on its own without an enclosing response object.
     */
    public static class DataBean {

        private String ads_address;
        private String ads_id;
        private String clm_id;
        private String clm_name;
        private String osa_from;
        private String osa_is_selftake;
        /**
         * osa_sum is text and is not computed from the items, so it can disagree with the items'
         * amounts and prices.
         */
        private String osa_sum;
        private String osa_title;
        /**
         * The item list is stored by reference and is null until set, so code that iterates it
         * must check for null first.
         */
        private List<ItemsBean> items;

        public String getOsa_title() {
            return osa_title;
        }

        public void setOsa_title(String osa_title) {
            this.osa_title = osa_title;
        }

        public String getOsa_from() {
            return osa_from;
        }

        public void setOsa_from(String osa_from) {
            this.osa_from = osa_from;
        }

        public String getOsa_is_selftake() {
            return osa_is_selftake;
        }

        public void setOsa_is_selftake(String osa_is_selftake) {
            this.osa_is_selftake = osa_is_selftake;
        }

        public String getOsa_sum() {
            return osa_sum;
        }

        public void setOsa_sum(String osa_sum) {
            this.osa_sum = osa_sum;
        }

        public String getClm_id() {
            return clm_id;
        }

        public void setClm_id(String clm_id) {
            this.clm_id = clm_id;
        }

        public String getClm_name() {
            return clm_name;
        }

        public void setClm_name(String clm_name) {
            this.clm_name = clm_name;
        }

        public String getAds_id() {
            return ads_id;
        }

        public void setAds_id(String ads_id) {
            this.ads_id = ads_id;
        }

        public String getAds_address() {
            return ads_address;
        }

        public void setAds_address(String ads_address) {
            this.ads_address = ads_address;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private String ase_name;
            private String ase_model_name;
            private String pdt_name;
            private String pmd_name;
            private String ose_id;
            /**
             * A primitive int, so it starts at 0 and can never be null. An amount that was never
             * set looks the same as an explicit 0.
             */
            private int ose_amount;
            /**
             * A boxed Double, so it stays null until set, and unboxing it throws
             * NullPointerException while it is null. For example, ose_amount 2 times a price of
             * 1.5 gives 3.0, but the same multiplication fails when the price is null.
             */
            private Double ose_strike_price;
            /**
             * hetong starts true and dingdan starts false for every new item. Both are Boolean
             * objects, so a setter can store null, and using that null in an if condition throws
             * NullPointerException.
             */
            private Boolean hetong=true;
            private Boolean dingdan=false;
            private List<BatchesBean> batches;

            public String getOse_id() {
                return ose_id;
            }

            public void setOse_id(String ose_id) {
                this.ose_id = ose_id;
            }

            public String getAse_name() {
                return ase_name;
            }

            public void setAse_name(String ase_name) {
                this.ase_name = ase_name;
            }

            public String getAse_model_name() {
                return ase_model_name;
            }

            public void setAse_model_name(String ase_model_name) {
                this.ase_model_name = ase_model_name;
            }

            public String getPdt_name() {
                return pdt_name;
            }

            public void setPdt_name(String pdt_name) {
                this.pdt_name = pdt_name;
            }

            public String getPmd_name() {
                return pmd_name;
            }

            public void setPmd_name(String pmd_name) {
                this.pmd_name = pmd_name;
            }

            public int getOse_amount() {
                return ose_amount;
            }

            public void setOse_amount(int ose_amount) {
                this.ose_amount = ose_amount;
            }

            public Double getOse_strike_price() {
                return ose_strike_price;
            }

            public Boolean getHetong() {
                return hetong;
            }

            public void setHetong(Boolean hetong) {
                this.hetong = hetong;
            }

            public Boolean getDingdan() {
                return dingdan;
            }

            public void setDingdan(Boolean dingdan) {
                this.dingdan = dingdan;
            }

            public void setOse_strike_price(Double ose_strike_price) {
                this.ose_strike_price = ose_strike_price;
            }

            public List<BatchesBean> getBatches() {
                return batches;
            }

            public void setBatches(List<BatchesBean> batches) {
                this.batches = batches;
            }

            public static class BatchesBean {

                /**
                 * btc_amount is text while the item's ose_amount is an int, so totalling or
                 * comparing batch amounts against the item needs a conversion.
                 */
                private String btc_amount;
                private String btc_num;

                public String getBtc_num() {
                    return btc_num;
                }

                public void setBtc_num(String btc_num) {
                    this.btc_num = btc_num;
                }

                public String getBtc_amount() {
                    return btc_amount;
                }

                public void setBtc_amount(String btc_amount) {
                    this.btc_amount = btc_amount;
                }
            }
        }
    }
}
