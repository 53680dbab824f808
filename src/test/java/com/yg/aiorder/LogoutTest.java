/*
 * Covers the two ways a session ends. Two back presses on IndexActivity kill the process, send
 * v1.user.logout so the server drops the cookie's session, and start the launcher's home. A
 * request that meets a cleared session gets "1000": the app clears its login flag and stored user,
 * finishes the home screen, and starts LoginActivity with isExit.
 */
package com.yg.aiorder;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import com.yg.aiorder.db.SQLiteDataBaseManager;
import com.yg.aiorder.ui.LoginActivity;
import com.yg.aiorder.ui.Set.SetActivity;
import com.yg.aiorder.util.MySharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** Jobs: exit by a double back press (sends v1.user.logout); a "1000" reply returns to LoginActivity. */
public class LogoutTest extends ServerTestBase {

    @Test
    public void doubleBackPressLogsOutAndEnds() throws Exception {
        IndexActivity home = loginToHome("admin");
        String cookie = pref("cookie");
        assertTrue(server.sessions.containsKey(cookie));

        // Only ACTION_DOWN events are dispatched, and the first press alone must leave the process
        // alive.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(ShadowProcess.wasKilled(Process.myPid())); // the first press only warns
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The session leaves the server's map only once the logout request arrives, hence the
        // wait.
        waitFor("the logout request", () -> !server.sessions.containsKey(cookie));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // CATEGORY_HOME shows the app hands over to the launcher.
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void expiredSessionReturnsToLogin() throws Exception {
        IndexActivity home = loginToHome("admin");
        SetActivity set = open(SetActivity.class, new Intent(home, SetActivity.class));
        server.sessions.clear(); // the server ends every session

        set.findViewById(R.id.igUpdate).performClick(); // v1.synchronous.data.appVersion now gets "1000"
        Intent login = awaitStarted(LoginActivity.class);

        assertTrue(login.getBooleanExtra("isExit", false));
        assertFalse(MySharedPreferences.getIns().getBoolean("isLogin_", true));
        // The stored user row is blanked, so its id reads null.
        assertNull(new SQLiteDataBaseManager(RuntimeEnvironment.getApplication()).getUserInfo().getId());
        assertTrue(home.isFinishing());
        assertFalse(open(LoginActivity.class, login).isFinishing()); // the login screen stays up
    }
}
