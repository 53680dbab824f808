/*
 * Exercises LoginActivity against the server. A correct login stores the login flag, the user's
 * fields and the session cookie in preferences, keeps the cookie and module list in DataHandle,
 * saves the user in SQLite, and starts IndexActivity. A wrong password shows the server's message
 * and stores none of that. Denied phone-state permission still shows the form. A relaunch that
 * keeps preferences and the database skips the form.
 */
package com.yg.aiorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.telephony.TelephonyManager;

import com.yg.aiorder.db.SQLiteDataBaseManager;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.ui.LoginActivity;
import com.yg.aiorder.util.MySharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs: log in from the launcher; a wrong password; a relaunch with a kept session. */
public class LoginTest extends ServerTestBase {

    @Test
    public void logInStoresUserCookieAndModulesAndOpensHome() throws Exception {
        LoginActivity login = launch();
        // isShown requires the view and all its ancestors to be visible, so this checks that the
        // form is really on screen.
        assertTrue(login.findViewById(R.id.etUsername).isShown() && login.findViewById(R.id.etPassword).isShown()
                && login.findViewById(R.id.btnLogin).isShown());
        typeLogin(login, "sales", "123456");
        awaitStarted(IndexActivity.class);

        assertTrue(login.isFinishing());
        assertTrue(MySharedPreferences.getIns().getBoolean("isLogin_", false));
        assertEquals("2", pref("usr_id"));
        assertEquals("李业务", pref("usr_name"));
        assertEquals("1", pref("usr_agency_id"));
        // The stored cookie must name a live server session, and DataHandle must hold the same
        // value in memory.
        assertTrue(server.sessions.containsKey(pref("cookie")));
        assertEquals(pref("cookie"), DataHandle.getIns().getCookie());
        // The sales user's eight module ids, joined with commas.
        assertEquals("1,5,6,7,9,10,16,99", String.join(",", DataHandle.getIns().getUsrmodellist()));
        assertEquals("李业务", new SQLiteDataBaseManager(RuntimeEnvironment.getApplication()).getUserInfo().getName());
    }

    @Test
    public void firstLaunchWithoutPhoneStatePermissionShowsLogin() throws Exception {
        // Both the application permission and the TelephonyManager shadow are denied, so the
        // launch runs without phone-state access.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        LoginActivity login = launch();
        assertTrue(login.findViewById(R.id.btnLogin).isShown());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginActivity login = launch();
        typeLogin(login, "sales", "654321");
        // Waiting for any toast first lets the assertion below see the server's message once the
        // reply is handled.
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(MySharedPreferences.getIns().getBoolean("isLogin_", false));
        // The cookie preference reads empty, so no session was stored.
        assertEquals("", pref("cookie"));
    }

    @Test
    public void relaunchWithKeptSessionSkipsLogin() throws Exception {
        awaitDashboard(loginToHome("admin"));
        settle(); // the first process's requests end with it
        startServerAndResetApp(); // a new process: memory gone, preferences and database kept

        LoginActivity login = launch();
        // With the login flag kept from the first run, LoginActivity finishes at once and starts
        // IndexActivity.
        assertTrue(login.isFinishing());
        IndexActivity home = start(IndexActivity.class);
        awaitDashboard(home);
        assertEquals("广州康达医疗器械", text(home, R.id.tv_agency_name));
    }
}
