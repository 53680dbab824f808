/*
 * Static helpers that query device state through the application context held by AppApplication:
 * network availability, Wi-Fi and mobile connection state, screen size, and a short vibration. The
 * screen methods read the default display's metrics from an Activity and save the width and height
 * through MySharedPreferences.
 */
package com.yg.aiorder.util;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.yg.aiorder.AppApplication;

public class DeviceUtil {

    /**
     * 判断网络是否连接
     * <uses-permission android:name="android.permission.CHANGE_NETWORK_STATE" />
     * <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"/>
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) AppApplication.getIns().getSystemService(AppApplication.getIns().CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // With no active network this is null, which is reported as not connected.
        if (mNetworkInfo != null) {
            return mNetworkInfo.isAvailable();
        }
        return false;
    }

    /**
     * 屏幕的宽度
     *
     * @param context
     * @return
     */
    public static int getPix(Activity context) {
        WindowManager manager = context.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        // Width and height are saved before returning, so calling this also refreshes the stored
        // screen size; getDisplayMetrics does the same without returning a value.
        MySharedPreferences.setScreen_W(dm.widthPixels);
        MySharedPreferences.setScreen_H(dm.heightPixels);
        return dm.widthPixels;
    }

    /**
     * 获得当前屏幕的尺寸
     *
     * @param context
     */
    public static void getDisplayMetrics(Activity context) {
        WindowManager manager = context.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        MySharedPreferences.setScreen_W(dm.widthPixels);
        MySharedPreferences.setScreen_H(dm.heightPixels);
    }

    /**
     * 判断设备是否是连接了Wifi
     */
    public static boolean isWifi() {
        ConnectivityManager conMan = (ConnectivityManager) AppApplication.getIns().getSystemService(Context.CONNECTIVITY_SERVICE);
        State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        if (wifi == State.CONNECTED) {
            return true;
        }
        // CONNECTING also counts as Wi-Fi, so true does not guarantee a link that is usable yet.
        if (wifi == State.CONNECTING) {
            return true;
        }
        return false;
    }

    /**
     * 判断设备是否是连接了3G卡
     */
    public static boolean is3G() {
        ConnectivityManager conMan = (ConnectivityManager) AppApplication.getIns().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Devices without a mobile radio get null here and are reported as not on mobile data; any
        // mobile connection counts, whatever its generation, and CONNECTING counts too.
        if (mobileInfo == null) {
            return false;
        }
        State mobile = mobileInfo.getState();
        if (mobile == State.CONNECTED) {
            return true;
        }
        if (mobile == State.CONNECTING) {
            return true;
        }
        return false;
    }

    public static synchronized void vibrate() {
        Vibrator vib = (Vibrator) AppApplication.getIns().getSystemService(Service.VIBRATOR_SERVICE);
        // An 80 ms pulse; the platform requires the VIBRATE permission for this call.
        final long vtime = 80;
        vib.vibrate(vtime);
    }

}
