/*
 * Holds a list of archive types, each with a type code, a name and a count stored as a string.
 * There are no setters, so the values stay null unless filled by reflection.
 */
package com.yg.aiorder.entnty;

import java.util.List;

/**
 * data of v1.archives.list, filled by Gson.
 */
public class ArchiveListBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String archType;
        private String name;
        private String count;

        public String getArchType() {
            return archType;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }
}
