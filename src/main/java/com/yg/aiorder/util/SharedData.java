/*
 * Keeps a first-launch flag in a private SharedPreferences file. The file and the key inside it
 * share the same name.
 */
package com.yg.aiorder.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.yg.aiorder.AppApplication;

public class SharedData {
    private static final String FRIST_OPEN_APP = "FristOpenApp";

    public static void setFristOpenApp(boolean isFrist){
        SharedPreferences sharedPreferences= AppApplication.mAppContext.
                getSharedPreferences(FRIST_OPEN_APP, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(FRIST_OPEN_APP, isFrist);
        editor.apply();
    }

    public static boolean isFristOpenApp(){
        SharedPreferences sharedPreferences= AppApplication.mAppContext.
                getSharedPreferences(FRIST_OPEN_APP, Activity.MODE_PRIVATE);
        // Defaults to true when nothing was ever stored, so a fresh install reports a first launch
        // until setFristOpenApp(false) is called.
        return sharedPreferences.getBoolean(FRIST_OPEN_APP, true);
    }

    public static void clearFristOpenApp(){
        SharedPreferences sharedPreferences= AppApplication.mAppContext.
                getSharedPreferences(FRIST_OPEN_APP, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes every key in this file, so isFristOpenApp returns true again afterwards.
        editor.clear();
        editor.apply();
    }
}
