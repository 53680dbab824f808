/*
 * Sends debug, info and error messages to android.util.Log under one fixed tag, each with a
 * leading space, only while a static flag is on.
 */
package com.yg.aiorder.util;

import android.util.Log;

public class LogUtil {
    /**
     * Starts true and has no setter here, so every message is logged.
     */
    private static boolean isAndroidLogOpen=true;

    public static void d(String info) {
        if (isAndroidLogOpen)
            Log.d("Aiorder", " " + info);
    }

    /**
     * Log.i
     *
     * @param info
     */
    public static void i(String info) {
        if (isAndroidLogOpen)
            Log.i("Aiorder", " " + info);
    }

    /**
     * Log.e
     *
     * @param info
     */
    public static void e(String info) {
        if (isAndroidLogOpen)
            Log.e("Aiorder", " " + info);
    }
}
