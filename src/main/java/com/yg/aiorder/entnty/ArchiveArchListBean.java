/*
 * Holds one page of archive entries plus the page count. There are no setters, so the fields get
 * values only by reflection. pageCount is a string and must be parsed before it is used for
 * paging, and items stays null unless it is filled.
 */
package com.yg.aiorder.entnty;

import java.util.List;

/**
 * data of v1.archives.listArch, filled by Gson.
 */
public class ArchiveArchListBean {
    private String pageCount;
    private List<ItemsBean> items;

    public String getPageCount() {
        return pageCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String id;
        private String name;
        private String subname;
        private String other;
        private String user;
        private String time;
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSubname() {
            return subname;
        }

        public String getOther() {
            return other;
        }

        public String getUser() {
            return user;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }
}
