/*
 * Holds four text values read and written through plain accessors, with no comparison or
 * validation logic.
 */
package com.yg.aiorder.entnty;

public class UpdateInfo {

    /**
     * Both version fields are text; comparing them as plain strings with compareTo puts "1.10"
     * before "1.9", so numeric parts must be split and parsed first.
     */
    private String version;//最新版本
    private String version_min;//最低兼容版本
    private String version_info;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion_min() {
        return version_min;
    }

    public void setVersion_min(String version_min) {
        this.version_min = version_min;
    }

    public String getVersion_info() {
        return version_info;
    }

    public void setVersion_info(String version_info) {
        this.version_info = version_info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
