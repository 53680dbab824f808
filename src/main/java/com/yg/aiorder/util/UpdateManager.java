/*
 * Compares a server version with the installed one, asks the user, downloads the package on a
 * background thread with progress in a notification, and opens the system installer on the main
 * thread. Versions are floats parsed from versionName, so an unparsable name counts as 0. The
 * worker field marks the one live download: downloadApk replaces it and cancel clears it. A thread
 * that is no longer current stops writing and skips the install and the failure toast. UPDATE
 * stays true from the start of a download until the current download completes.
 */
package com.yg.aiorder.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import com.yg.mylibrary.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：比较服务器版本与本机 versionName（按浮点数），提示更新，下载安装包（通知栏显示进度）后打开安装。
 * 下载未完成期间 MySharedPreferences.UPDATE 为 true，网络恢复时调用方据此 cancel() 后重新 downloadApk。
 */
public class UpdateManager {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** 当前下载线程；cancel() 置空后旧线程自行停止 */
    private volatile Thread worker;
    /**
     * Only the newest download's notification; each thread also keeps its own copy in note, so it
     * updates and cancels that one even after a later downloadApk replaces this field.
     */
    private MyNotification notification;

    public UpdateManager(Context context) {
        this.context = context;
    }

    private float currentVersion() {
        try {
            return Float.valueOf(AppUtils.getAppVersionName(context));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * True only for a non-null version strictly above the installed one, e.g. 2.1 against 2.0;
     * equal versions are not updates.
     */
    public boolean isUpdate(Float version) {
        return version != null && version > currentVersion();
    }

    /**
     * 有新版本时弹框提示；本机低于最低版本时必须更新（不能取消）。type 为 1 时没有新版本会提示“已是最新版本”。
     */
    public void checkUpdate(Float version, Float minVersion, final String url, int type) {
        if (!isUpdate(version)) {
            if (type == 1) LayoutUtil.toast("当前已是最新版本");
            return;
        }
        // Forced when the installed version is below minVersion: the dialog cannot be cancelled
        // and has no 以后再说 button.
        boolean force = minVersion != null && currentVersion() < minVersion;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + version)
                .setMessage(force ? "当前版本过低，需要更新后才能使用" : "是否立即下载更新？")
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        downloadApk(url);
                    }
                });
        if (!force) builder.setNegativeButton("以后再说", null);
        builder.show();
    }

    public void downloadApk(final String url) {
        MySharedPreferences.getIns().putBoolean(MySharedPreferences.UPDATE, true);
        notification = new MyNotification(context);
        final MyNotification note = notification;
        LayoutUtil.toast("开始下载新版本");
        Thread thread = new Thread() {
            public void run() {
                File dir = context.getExternalFilesDir(null);
                // App-specific external storage, or internal files when that is unavailable; every
                // download overwrites the same aiorder.apk.
                File apk = new File(dir != null ? dir : context.getFilesDir(), "aiorder.apk");
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = null;
                    OutputStream out = null;
                    try {
                        // -1 when the server sends no length, and progress then stays 0.
                        int total = conn.getContentLength();
                        in = conn.getInputStream();
                        out = new FileOutputStream(apk);
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int n, shown = -1;
                        while ((n = in.read(buf)) != -1) {
                            // Stops once cancel() or a newer download has replaced this thread;
                            // the finally block still closes the streams and the connection.
                            if (worker != this) return;
                            out.write(buf, 0, n);
                            done += n;
                            // Percent of bytes received, e.g. 4 MB of 8 MB gives 50; the
                            // notification changes only when the whole percent changes, not on
                            // every 8 KB buffer.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != shown) {
                                shown = progress;
                                note.update(progress, context);
                            }
                        }
                    } finally {
                        if (out != null) out.close();
                        if (in != null) in.close();
                        conn.disconnect();
                    }
                    // Checked again so a download cancelled during its last read neither clears
                    // UPDATE nor installs.
                    if (worker != this) return;
                    MySharedPreferences.getIns().putBoolean(MySharedPreferences.UPDATE, false);
                    note.cancel();
                    install(apk);
                } catch (Exception e) {
                    // UPDATE 保持 true，网络恢复后由调用方重新下载
                    LogUtil.i("downloadApk e:" + e.toString());
                    if (worker == this) LayoutUtil.toast("下载失败，网络恢复后将继续下载");
                }
            }
        };
        worker = thread;
        thread.start();
    }

    /** 停止正在进行的下载并移除通知 */
    public void cancel() {
        worker = null;
        if (notification != null) {
            notification.cancel();
        }
    }

    private void install(final File apk) {
        main.post(new Runnable() {
            public void run() {
                // 以 file:// 交给安装器（未配置 FileProvider），放开 StrictMode 的 file Uri 检查
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
