/*
 * Wraps the support-library runtime-permission calls. The caller checks the API level, checks a
 * permission, and if needed requests a batch or asks whether to show a rationale.
 */
package com.yg.aiorder.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    /**
     * 校验版本是否大于等于android6.0 是的话请求权限
     *
     * @return
     */
    public static boolean isNeedRequestPermission() {
        // Runtime permissions exist only from Android 6.0 (API 23, M) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        int result = ContextCompat.checkSelfPermission(context, permission);
        // The result is inverted: this returns true when the permission is NOT granted, meaning a
        // request is still needed.
        return result != PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String[] permissionArray, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissionArray, requestCode);
    }

    public static boolean shouldShowRequestPermissiomRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
