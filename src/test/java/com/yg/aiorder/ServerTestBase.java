package com.yg.aiorder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.yg.aiorder.db.SQLiteDataBaseHelper;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.LoginActivity;
import com.yg.aiorder.util.MySharedPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Base for tests against the stand-in backend: starts stubserver.StubServer once per JVM on a free
 * loopback port, points the app at it (System property aiorder.server), drops the app singletons
 * that hold the previous test's Context, and waits for the app's background HTTP calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static StubServer server;

    @Before
    public void startServerAndResetApp() throws Exception {
        if (server == null) server = StubServer.start(0);
        System.setProperty("aiorder.server", server.url());
        for (Class<?> c : new Class<?>[]{MySharedPreferences.class, SQLiteDataBaseHelper.class, DataHandle.class, FDataHandle.class}) {
            Field f = c.getDeclaredField("ins");
            f.setAccessible(true);
            if (!Modifier.isFinal(f.getModifiers())) f.set(null, null);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ButterKnife ignores clicks until a runnable its last click posted has run; a finished test may have dropped it
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    /** Runs the main looper, with short sleeps for the app's HTTP threads, until cond holds (10 s at most). */
    public static void waitFor(String what, Callable<Boolean> cond) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(cond.call())) return;
        }
        fail("timed out waiting for " + what);
    }

    /** Starts the launcher (LoginActivity) as the system would. */
    public static LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types user name and password on the login screen and taps 登录. */
    public static void typeLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.etUsername)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Logs in from the launcher (password 123456) and opens the IndexActivity the app starts. */
    public static IndexActivity loginToHome(String user) throws Exception {
        typeLogin(launch(), user, "123456");
        return open(IndexActivity.class, awaitStarted(IndexActivity.class));
    }

    /** Waits until the app starts an activity of the given class and returns its intent. */
    public static Intent awaitStarted(final Class<? extends Activity> cls) throws Exception {
        waitFor(cls.getSimpleName() + " to start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                if (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName())))
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
            }
        });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Opens the activity for an intent the app started, as the system would. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static String pref(String key) {
        return MySharedPreferences.getIns().getString(key, "");
    }
}
