/*
 * Shows centred toasts from the application context. A call off the main thread reposts itself
 * through a main-looper Handler, and typed toasts tint the default background.
 */
package com.yg.aiorder.util;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.yg.aiorder.AppApplication;

/**
 * 全局提示。可在任意线程调用，非主线程时转到主线程显示。
 */
public class LayoutUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void toast(String msg) {
        show(msg, Toast.LENGTH_SHORT, 0);
    }

    public static void toastLong(String msg) {
        show(msg, Toast.LENGTH_LONG, 0);
    }

    /**
     * 带类型的提示，底色区分：1 成功(绿) 2 信息(蓝) 3 错误(红) 4 警告(橙)，其它为默认样式。
     */
    public static void toasty(String msg, int type) {
        show(msg, Toast.LENGTH_SHORT, type);
    }

    private static void show(final String msg, final int duration, final int type) {
        // The reposted call runs on the main thread, so it passes this check the second time.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                public void run() {
                    show(msg, duration, type);
                }
            });
            return;
        }
        Toast toast = Toast.makeText(AppApplication.mAppContext, msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Index 0 is a placeholder so that type indexes the array directly. Types of 0, negative
        // values and 5 or more keep the default look.
        int[] colors = {0, 0xFF2E7D32, 0xFF1565C0, 0xFFC62828, 0xFFEF6C00};
        View view = toast.getView();
        // Without a toast view or background there is nothing to tint. SRC_IN keeps the
        // background's shape and replaces its colour.
        if (view != null && type > 0 && type < colors.length && view.getBackground() != null) {
            view.getBackground().setColorFilter(colors[type], PorterDuff.Mode.SRC_IN);
        }
        toast.show();
    }
}
