/*
 * Robolectric tests for the settings module, run as user 95, who is added before each test and may
 * use only module 99. The tests cover changing the password and logging in with the new one, and
 * the about, privacy, agreement and web-test pages followed by exit. They also cover feedback with
 * an uploaded picture and the update check. The `user` row is the server's live store object, so
 * its fields show the server's changes directly. Feedback rows of user 95 are scheduled for
 * removal after each test. `setVersion` edits the server's version row so the update check sees a
 * newer required version.
 */
package com.yg.aiorder.office;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.yg.aiorder.IndexActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.ServerTestBase;
import com.yg.aiorder.mainAct.HintTextActivity;
import com.yg.aiorder.ui.LoginActivity;
import com.yg.aiorder.ui.Set.AboutActivity;
import com.yg.aiorder.ui.Set.ChangePwdActivity;
import com.yg.aiorder.ui.Set.FeedBackActivity;
import com.yg.aiorder.ui.Set.SetActivity;
import com.yg.aiorder.ui.Set.TestWebViewActivity;
import com.yg.aiorder.util.MySharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.Store;

/** Jobs of module 99 (设置), for a user of the test's own (user 95, only module 99). */
public class SettingsTest extends ServerTestBase {
    /**
     * The stored row for user 95; the password test reads usr_password from it to see what the
     * server kept.
     */
    private JsonObject user;

    @Before
    public void addUser() {
        // The password test expects this user's stored password to start as 123456.
        user = addUser("4", "95", "settings95", "2", "99");
        user.addProperty("usr_name", "设置测试");
        // Removes user 95's feedback rows after the test, so the feedback test's `get(0)` only
        // ever sees the row from its own run.
        removeAfter("feedbacks", f -> Store.s(f, "usr_id").equals("95"));
    }

    private SetActivity openSettings() throws Exception {
        return openModule("settings95", "设置", SetActivity.class);
    }

    /**
     * Changes the Android version row (avn_device_type "0") in place, holding the server's monitor
     * so both fields change together for any code locking the same object.
     */
    private void setVersion(String version, String min) {
        synchronized (server) {
            JsonObject v = keep(server.store.find("app_versions", "avn_device_type", "0"), "avn_version", "avn_version_min");
            v.addProperty("avn_version", version);
            v.addProperty("avn_version_min", min);
        }
    }

    @Test
    public void changePasswordWrongOldThenLogInWithTheNewOne() throws Exception {
        SetActivity set = openSettings();
        set.findViewById(R.id.igPwd).performClick();
        ChangePwdActivity pwd = start(ChangePwdActivity.class);
        type(pwd, R.id.etPwd1, "000000");
        type(pwd, R.id.etPwd2, "abc789");
        type(pwd, R.id.etPwd3, "abc789");
        pwd.findViewById(R.id.btnChangePwd).performClick();
        awaitToast("原密码错误");
        // A wrong old password is refused before anything changes on the server.
        assertEquals("123456", Store.s(user, "usr_password"));

        // Only the old-password field is retyped; the two new-password fields still hold abc789.
        type(pwd, R.id.etPwd1, "123456");
        pwd.findViewById(R.id.btnChangePwd).performClick();
        Intent login = awaitStarted(LoginActivity.class);
        // A successful change logs the user out: LoginActivity starts with isExit set, and
        // isLogin_ reads false even though its default here is true.
        assertTrue(login.getBooleanExtra("isExit", false));
        assertFalse(MySharedPreferences.getIns().getBoolean("isLogin_", true));
        assertEquals("abc789", Store.s(user, "usr_password"));

        typeLogin(open(LoginActivity.class, login), "settings95", "abc789");
        awaitStarted(IndexActivity.class);
    }

    @Test
    public void aboutPrivacyAgreementWebTestPagesThenExit() throws Exception {
        SetActivity set = openSettings();
        set.findViewById(R.id.igAbout).performClick();
        assertEquals("关   于", text(start(AboutActivity.class), R.id.title));

        set.findViewById(R.id.tv_ys).performClick();
        HintTextActivity privacy = start(HintTextActivity.class);
        assertEquals("《隐私权政策》", text(privacy, R.id.tv_title));
        // The privacy page loads its fixed external URL into the HintTextActivity WebView.
        assertEquals("http://www.docs.example/agree/fh01.html", shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
        set.findViewById(R.id.tv_xy).performClick();
        HintTextActivity agreement = start(HintTextActivity.class);
        assertEquals("《用户协议》", text(agreement, R.id.tv_title));
        assertEquals("http://www.docs.example/agree/fh02.html", shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());

        set.findViewById(R.id.ll_testweb).performClick();
        TestWebViewActivity web = start(TestWebViewActivity.class);
        WebView view = (WebView) web.findViewById(R.id.webview);
        assertEquals("http://webtest.example/index.html", shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // shouldOverrideUrlLoading returns true, so the app handles the link itself, and it shows
        // the full URL as a toast.
        assertTrue(client.shouldOverrideUrlLoading(view, "js://webview?arg1=111")); // a js:// link is the page calling the app
        assertEquals("js://webview?arg1=111", ShadowToast.getTextOfLatestToast());

        set.findViewById(R.id.btExit).performClick();
        Intent login = awaitStarted(LoginActivity.class);
        assertTrue(login.getBooleanExtra("isExit", false));
        assertFalse(MySharedPreferences.getIns().getBoolean("isLogin_", true));
        // Exit finishes every open screen, including the web-test screen above the settings, and
        // opens the login screen.
        assertTrue(set.isFinishing() && web.isFinishing());
        assertFalse(open(LoginActivity.class, login).isFinishing());
    }

    @Test
    public void feedbackNeedsContentAndIsStored() throws Exception {
        SetActivity set = openSettings();
        set.findViewById(R.id.igFeedback).performClick();
        FeedBackActivity feedback = start(FeedBackActivity.class);
        feedback.findViewById(R.id.btn_submit).performClick();
        // An empty submission is refused locally with a toast.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        feedback.findViewById(R.id.iv_img).performClick(); // the gallery left without a picture
        // Returns RESULT_CANCELED with no data for the gallery request; no dialog may be left
        // showing afterwards.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        feedback.findViewById(R.id.iv_img).performClick(); // a picture from the gallery
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        Uri picture = Uri.parse("content://media/external/images/media/95");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Builds a small 40x30 PNG and registers it as the content of the picked URI, so the
        // screen can read the picture through its ContentResolver.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(feedback.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // Runs the main-looper work posted within the next 600 ms, so the screen finishes handling
        // the picture before the text is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        type(feedback, R.id.et_content, "合同列表希望支持按客户筛选");
        feedback.findViewById(R.id.btn_submit).performClick();
        awaitToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
        JsonObject mine = server.store.all("feedbacks", "usr_id", "95").get(0);
        assertEquals("合同列表希望支持按客户筛选", Store.s(mine, "fbk_content"));
        // fbk_file is stored without a leading slash, while server.files keys start with one.
        assertTrue(server.files.containsKey("/" + Store.s(mine, "fbk_file"))); // the uploaded picture
    }

    @Test
    public void updateCheckThenAForcedUpdateDownloadsTheServersPackage() throws Exception {
        SetActivity set = openSettings();
        set.findViewById(R.id.igUpdate).performClick();
        // With the seeded version rows, the check reports the app as current.
        awaitToast("当前已是最新版本");

        setVersion("1.2", "1.1"); // this app (1.0) is below the minimum: no 以后再说, not cancelable
        set.findViewById(R.id.igUpdate).performClick();
        // The dialog appears only after the version request returns, so the test polls for it.
        waitFor("the update dialog", () -> latest(AlertDialog.class) != null);
        AlertDialog dialog = latest(AlertDialog.class);
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity does not consume the intent, so the getNextStartedActivity below
        // still returns the installer intent.
        waitFor("the installer", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction());
        });
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file holds exactly the server's package bytes.
        assertArrayEquals(server.files.get("/files/aiorder.apk"), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        // After the forced update starts, the UPDATE preference is stored as false.
        assertFalse(MySharedPreferences.getIns().getBoolean(MySharedPreferences.UPDATE, true));
    }
}
