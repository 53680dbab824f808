package com.yg.aiorder.entnty;

import java.util.List;

/**
 * Whole reply of v1.product.queryRegistNum, filled by Gson; items are registration numbers.
 */
public class QueryRegistNumBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }
}
