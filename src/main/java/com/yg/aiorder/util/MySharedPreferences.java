/*
 * Reads and writes one private preferences file through an eagerly created instance that keeps no
 * state of its own. Every call looks up the file again from AppApplication.mAppContext. The typed
 * getters and putters take any key, and the static setters use set keys for screen size, short
 * name and the two click times.
 */
package com.yg.aiorder.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.yg.aiorder.AppApplication;

/**
 * 本地存储（文件 aiorder_prefs）。键：usr_id, usr_name, modeId, usr_token, usr_agency_id, cookie, IMEI,
 * isLogin_, isTop_, shortName, 以及下面的常量。
 */
public class MySharedPreferences {
    private static final String FILE_NAME = "aiorder_prefs";
    /** 下载更新安装包未完成时为 true，网络恢复后继续下载 */
    public static final String UPDATE = "update";
    public static final String SCREEN_W = "screen_w";
    public static final String SCREEN_H = "screen_h";
    public static final String SHORT_NAME = "shortName";
    public static final String CLICK_TIME = "clickTime";
    public static final String CLICK_TIME2 = "clickTime2";

    private static final MySharedPreferences ins = new MySharedPreferences();

    public static MySharedPreferences getIns() {
        return ins;
    }

    /** 每次取当前 Application 的文件（系统内部有缓存） */
    private SharedPreferences sp() {
        // mAppContext must already be set when the first call is made.
        return AppApplication.mAppContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public void putString(String key, String value) {
        // commit writes on the calling thread before it returns.
        sp().edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }

    public static void setScreen_W(int w) {
        getIns().putInt(SCREEN_W, w);
    }

    public static void setScreen_H(int h) {
        getIns().putInt(SCREEN_H, h);
    }

    public static void setShortName(String name) {
        getIns().putString(SHORT_NAME, name);
    }

    /**
     * Click times are stored as long values. Reading a key with a getter of another type, such as
     * getInt, throws ClassCastException.
     */
    public static void setClickTime(long time) {
        getIns().sp().edit().putLong(CLICK_TIME, time).commit();
    }

    public static void setClickTime2(long time) {
        getIns().sp().edit().putLong(CLICK_TIME2, time).commit();
    }
}
