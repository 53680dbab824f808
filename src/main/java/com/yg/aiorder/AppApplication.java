/*
 * Keeps process-wide handles: a static reference to the Application and its context, both set in
 * onCreate, and the foreground Activity, tracked by lifecycle callbacks. Activities passed to
 * addActivity are kept in DataHandle's list, and exit finishes every one of them and then empties
 * that list. getIns and getAppContext return null until onCreate has run.
 */
package com.yg.aiorder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.yg.aiorder.logic.DataHandle;

/**
 * 应用入口：保存全局 Context，登记打开的 Activity（DataHandle 的列表），并记录最近一次回到前台的 Activity。
 */
public class AppApplication extends Application {
    private static AppApplication ins;
    public static Context mAppContext;
    /** 最近一次 onResume 的 Activity，销毁时清空 */
    private Activity topActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        ins = this;
        mAppContext = getApplicationContext();
        // Only resume and destroy change state, so an Activity that is paused or stopped stays top
        // until another one resumes.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            public void onActivityDestroyed(Activity activity) {
                // The identity check keeps a newer top Activity when an older one is destroyed
                // later. For example, A resumes, B resumes, then A is destroyed: topActivity stays
                // B.
                if (topActivity == activity) topActivity = null;
            }

            // These bodies are empty but still needed, because the callback interface declares
            // these methods too.
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static AppApplication getIns() {
        return ins;
    }

    public static Context getAppContext() {
        return mAppContext;
    }

    /** 登记到 DataHandle 的 Activity 列表，退出登录时统一关闭 */
    public void addActivity(Activity activity) {
        DataHandle.getIns().addActivity(activity);
    }

    /** 关闭所有登记过的 Activity */
    public void exit() {
        for (Activity activity : DataHandle.getIns().getActivityList()) {
            activity.finish();
        }
        // Clearing after the loop drops the references, so the Activities finished here are not
        // finished again on a later exit.
        DataHandle.getIns().getActivityList().clear();
    }

    /** 最近回到前台（且未销毁）的 Activity */
    public Activity getTopActivity() {
        return topActivity;
    }

    public boolean isTopActivity(Activity activity) {
        // An Activity that is finishing does not count as top, even if it was the last to resume
        // and is not yet destroyed.
        return activity != null && activity == topActivity && !activity.isFinishing();
    }
}
