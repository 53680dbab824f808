/*
 * Reads the installed package's versionName and returns an empty string when it is null or the
 * lookup throws.
 */
package com.yg.mylibrary;

import android.content.Context;

/**
 * 应用信息。
 */
public class AppUtils {
    /** 清单中的 versionName，读不到时为 "" */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            // Any exception, such as the package not being found, yields "" instead of
            // propagating.
            return "";
        }
    }
}
