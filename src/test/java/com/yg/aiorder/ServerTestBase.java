package com.yg.aiorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yg.aiorder.db.SQLiteDataBaseHelper;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.LoginActivity;
import com.yg.aiorder.util.MySharedPreferences;
import com.yg.aiorder.util.ReplyDialog;
import com.yg.aiorder.util.MultiPhotoPicker.view.ImageBucketChooseActivity;
import com.yg.aiorder.util.Zxing.CaptureActivity;
import com.yg.mylibrary.ItemGroup;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Base for tests against the stand-in backend: starts stubserver.StubServer once per JVM on a free
 * loopback port, points the app at it (System property aiorder.server) and drops the app singletons
 * that hold the previous test's Context. After each test it lets the app's requests finish, then
 * takes out the records the test added and puts back the fields it kept. Also the steps the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static StubServer server;
    /** Puts the server's records back after the test, last first. */
    private static final List<Runnable> cleanup = new ArrayList<>();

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
        // as in a new process, no screen of an earlier test gets messages or events
        for (Field f : screenHandlers()) f.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife ignores clicks until a runnable its last click posted has run; a finished test may have dropped it
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    private static List<Field> screenHandlers;

    /** The static Handler fields of the app's classes: each screen sets its own when created. */
    private static List<Field> screenHandlers() throws Exception {
        if (screenHandlers != null) return screenHandlers;
        screenHandlers = new ArrayList<>();
        ClassLoader loader = ServerTestBase.class.getClassLoader();
        Path root = Paths.get(loader.getResource("com/yg/aiorder/IndexActivity.class").toURI()).getParent().getParent().getParent().getParent();
        try (Stream<Path> files = Files.walk(root.resolve("com/yg"))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                for (Field f : Class.forName(name, false, loader).getDeclaredFields())
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && Handler.class.isAssignableFrom(f.getType())) {
                        f.setAccessible(true);
                        screenHandlers.add(f);
                    }
            }
        }
        return screenHandlers;
    }

    /** Runs after the subclasses' @After methods: no late reply reaches the next test, and no record of this one stays. */
    @After
    public void settleThenRemoveFixtures() throws Exception {
        try {
            settle();
        } finally {
            synchronized (server) {
                for (int i = cleanup.size() - 1; i >= 0; i--) cleanup.get(i).run();
                cleanup.clear();
            }
        }
    }

    /**
     * Runs the main looper until no thread of the app has a request under way (20 s at most: a longer one,
     * such as an update download, is left running and the test goes on).
     */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 3; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = appThreadBusy() ? 0 : quiet + 1;
            if (System.currentTimeMillis() > end) {
                System.err.println("settle: an app thread is still busy after 20 s; going on");
                return;
            }
        }
    }

    /** A thread other than this one runs the app's code, a request of its HTTP clients or an image load. */
    private static boolean appThreadBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
            if (t.getKey() != Thread.currentThread())
                for (StackTraceElement e : t.getValue()) {
                    String c = e.getClassName();
                    if (c.startsWith("com.yg.") || c.startsWith("com.lidroid.") || c.contains("RealCall") || c.endsWith("glide.load.engine.DecodeJob"))
                        return true;
                }
        return false;
    }

    /** Runs the main looper, with short sleeps for the app's HTTP threads, until cond holds (10 s at most). */
    public static void waitFor(String what, Callable<Boolean> cond) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(cond.call())) return;
        }
        fail("timed out waiting for " + what);
    }

    /**
     * As waitFor, but the main looper runs only while no thread of the app has a request under way: the screen
     * handles a reply only once every request it has sent is answered (a phone whose screen lags the network).
     */
    public static void waitForAnswered(String what, Callable<Boolean> cond) throws Exception {
        waitFor(what, () -> {
            for (int quiet = 0; quiet < 3; Thread.sleep(20)) quiet = appThreadBusy() ? 0 : quiet + 1;
            return cond.call();
        });
    }

    // ---- records of the stand-in backend, for one test

    /** Adds a record of key/value pairs to a table; it is removed after the test. */
    public static JsonObject add(String table, Object... keyValues) {
        return add(table, Store.obj(keyValues));
    }

    /** Adds the record to a table; it is removed after the test. */
    public static JsonObject add(String table, JsonObject row) {
        synchronized (server) {
            server.store.table(table).add(row);
        }
        removeAfter(table, r -> r == row);
        return row;
    }

    /** A user of the test's own: a copy of user like with this id, login name (password 123456) and agency, and these modules when given. */
    public static JsonObject addUser(String like, String id, String login, String agency, String... modules) {
        JsonObject u = server.store.find("users", "usr_id", like).deepCopy();
        u.addProperty("usr_id", id);
        u.addProperty("usr_username", login);
        u.addProperty("usr_agency_id", agency);
        if (modules.length > 0) u.add("mdl_id", Store.GSON.toJsonTree(modules));
        return add("users", u);
    }

    /** The table's records that match (such as those the app adds) are removed after the test. */
    public static void removeAfter(String table, Predicate<JsonObject> which) {
        cleanup.add(() -> server.store.table(table).removeIf(which));
    }

    /** The records the table gets from now on (numeric ids from its next id up) are removed after the test. */
    public static void removeNewAfter(String table, String idField) {
        long first = Long.parseLong(server.store.nextId(table, idField));
        removeAfter(table, r -> Store.s(r, idField).matches("\\d+") && Long.parseLong(Store.s(r, idField)) >= first);
    }

    /** Notes the fields of a record as they are now; they are put back after the test. */
    public static JsonObject keep(JsonObject row, String... fields) {
        for (String f : fields) {
            JsonElement was = row.has(f) ? row.get(f).deepCopy() : null;
            cleanup.add(() -> {
                if (was == null) row.remove(f);
                else row.add(f, was);
            });
        }
        return row;
    }

    // ---- starting the app and its screens

    /** Starts the launcher that the manifest names (MAIN/LAUNCHER: LoginActivity) as the system would. */
    public static LoginActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    /** Types user name and password on the login screen and taps 登录. */
    public static void typeLogin(LoginActivity login, String user, String password) {
        type(login, R.id.etUsername, user);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Logs in from the launcher (password 123456) and opens the IndexActivity the app starts. */
    public static IndexActivity loginToHome(String user) throws Exception {
        typeLogin(launch(), user, "123456");
        return start(IndexActivity.class);
    }

    /** Waits until the home screen's dashboard has its figures. */
    public static void awaitDashboard(Activity home) throws Exception {
        waitFor("the dashboard", () -> !text(home, R.id.tv_agency_name).isEmpty());
    }

    /** Logs in, taps the module of this name on the home screen and opens the screen it starts. */
    public static <T extends Activity> T openModule(String user, String name, Class<T> cls) throws Exception {
        openModule(loginToHome(user), name);
        return start(cls);
    }

    /** Taps the tile of this name in the home screen's module grid. */
    public static void openModule(IndexActivity home, String name) throws Exception {
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycleview);
        waitFor("module " + name, () -> {
            layOut(grid);
            for (int i = 0; i < grid.getChildCount(); i++)
                if (find(grid.getChildAt(i), TextView.class, name) != null) return grid.getChildAt(i).performClick();
            return false;
        });
    }

    /** Lays a module grid out tall enough to bind every tile and taps the tile at this position. */
    public static void tapTile(RecyclerView grid, int position) {
        layOut(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void layOut(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
    }

    /** Waits until the app starts an activity of the given class and returns its intent. */
    public static Intent awaitStarted(Class<? extends Activity> cls) throws Exception {
        waitFor(cls.getSimpleName() + " to start", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName())))
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
        });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Opens the activity for an intent the app started, as the system would. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until the app starts an activity of the class and opens it. */
    public static <T extends Activity> T start(Class<T> cls) throws Exception {
        return open(cls, awaitStarted(cls));
    }

    public interface Choice<T> {
        void make(T picker) throws Exception;
    }

    /** Opens the picker the caller started, makes the choice there and hands its result back. */
    public static <T extends Activity> void pick(Activity caller, Class<T> cls, Choice<T> choice) throws Exception {
        Intent started = awaitStarted(cls);
        T picker = open(cls, started);
        choice.make(picker);
        returnResult(caller, started, picker);
    }

    /** Hands what a finished activity set back to the one that started it (as the system does). */
    public static void returnResult(Activity caller, Intent started, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The scanner the caller started is handed one camera frame (NV21, 320x240) holding a QR code of the text. */
    public static void scan(Activity caller, String text) throws Exception {
        pick(caller, CaptureActivity.class, capture -> {
            Field f = CaptureActivity.class.getDeclaredField("camera");
            f.setAccessible(true);
            Camera camera = (Camera) f.get(capture);
            Camera.Parameters p = camera.getParameters();
            p.setPreviewSize(320, 240);
            camera.setParameters(p);
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            byte[] frame = new byte[320 * 240 * 3 / 2];
            Arrays.fill(frame, (byte) 255);
            for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) if (m.get(x, y)) frame[(y + 20) * 320 + x + 60] = 0;
            shadowOf(camera).invokePreviewCallback(frame);
        });
    }

    /** The phone's media store: one album "Camera" holding a real JPEG file; it scans nothing new. */
    public static void gallery() throws Exception {
        File f = File.createTempFile("gallery-", ".jpg");
        f.deleteOnExit();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", f);
        ContentProvider media = new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                MatrixCursor c = new MatrixCursor(projection);
                c.addRow(new Object[]{"1", f.getPath(), "Camera"});
                return c;
            }
            public Bundle call(String method, String arg, Bundle extras) { return new Bundle(); }
            public String getType(Uri uri) { return "image/jpeg"; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        media.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal("media", media);
    }

    /** Adds the album's photo through the add tile and 从相册选择; the screen pauses under the picker and resumes after it. */
    public static void photo(ActivityController<? extends Activity> c, GridView grid) throws Exception {
        int tiles = grid.getAdapter().getCount();
        clickRow(grid, tiles - 1); // the add tile, then 从相册选择
        popup().findViewById(R.id.item_popupwindows_Photo).performClick();
        c.pause();
        ImageBucketChooseActivity picker = start(ImageBucketChooseActivity.class);
        GridView albums = (GridView) picker.findViewById(R.id.picker_grid);
        clickRow(albums, 0);
        clickRow(albums, 0);
        assertEquals("完成(1/" + (5 - tiles) + ")", text(picker, R.id.picker_done));
        picker.findViewById(R.id.picker_done).performClick();
        c.resume();
        waitFor("the picked image", () -> grid.getAdapter().getCount() == tiles + 1);
    }

    public static String pref(String key) {
        return MySharedPreferences.getIns().getString(key, "");
    }

    // ---- views

    public static String text(Activity a, int id) {
        return textOf(a.findViewById(id));
    }

    /** The text of the view id under v (such as a list row). */
    public static String text(View v, int id) {
        return textOf(v.findViewById(id));
    }

    private static String textOf(View v) {
        return (v instanceof ItemGroup ? ((ItemGroup) v).getText() : ((TextView) v).getText()).toString();
    }

    /** The first view of the type under root (showing this text, unless null). */
    public static View find(View root, Class<? extends View> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), type, text);
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the view showing exactly this text under root; false when there is none. */
    public static boolean tap(View root, String text) {
        View v = find(root, TextView.class, text);
        return v != null && v.performClick();
    }

    /** Types the text into the activity's field id. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Once the screen's requests are answered (a late reply would undo the search), types the text into its search box and taps search. */
    public static void search(Activity a, String text) throws Exception {
        settle();
        type(a, R.id.et_search, text);
        a.findViewById(R.id.btn_search).performClick();
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the view, then the entry of the popup menu it opens. */
    public static void popup(Activity a, int id, String entry) {
        a.findViewById(id).performClick();
        assertTrue("no entry " + entry, tap(popup(), entry));
    }

    // ---- lists

    public static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.xlistview);
    }

    /** The number of data rows (header and footer left out). */
    public static int rowCount(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Data row i (header left out). */
    public static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    /** The data row whose view textId shows text, or null. */
    public static View row(ListView lv, int textId, String text) {
        int i = rows(lv, textId).indexOf(text);
        return i < 0 ? null : row(lv, i);
    }

    /** The text of view textId in each data row. */
    public static List<String> rows(ListView lv, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rowCount(lv); i++) out.add(text(row(lv, i), textId));
        return out;
    }

    /** The text of view id in every data row, joined by spaces. */
    public static String column(ListView lv, int id) {
        return String.join(" ", rows(lv, id));
    }

    public static void awaitRows(ListView lv, int textId, String... expected) throws Exception {
        waitFor("rows " + Arrays.toString(expected), () -> rows(lv, textId).equals(Arrays.asList(expected)));
    }

    public static void awaitColumn(ListView lv, int id, String text) throws Exception {
        waitFor("rows " + text, () -> column(lv, id).equals(text));
    }

    /** Taps data row i (of a list or a grid) as a user would. */
    public static void clickRow(AdapterView<?> lv, int i) {
        int p = i + (lv instanceof ListView ? ((ListView) lv).getHeaderViewsCount() : 0);
        lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
    }

    /** Waits for the row whose view textId shows text, then taps it. */
    public static void tapRow(ListView lv, int textId, String text) throws Exception {
        waitFor("row " + text, () -> rows(lv, textId).contains(text));
        clickRow(lv, rows(lv, textId).indexOf(text));
    }

    /** Waits for the row whose view textId shows text, then long-presses it. */
    public static void longPressRow(ListView lv, int textId, String text) throws Exception {
        waitFor("row " + text, () -> rows(lv, textId).contains(text));
        longPress(lv, rows(lv, textId).indexOf(text));
    }

    /** Long-presses data row i and returns the dialog shown last. */
    public static AlertDialog longPress(ListView lv, int i) {
        int p = i + lv.getHeaderViewsCount();
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getAdapter().getView(p, null, lv), p, p);
        return latest(AlertDialog.class);
    }

    /** Waits for a row of the picker's list showing this text anywhere, then taps it (or its view clickId). */
    public static void tapRow(Activity picker, String text, int clickId) throws Exception {
        ListView lv = list(picker);
        waitFor("a row " + text, () -> {
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                View v = lv.getAdapter().getView(i, null, lv);
                if (find(v, TextView.class, text) == null) continue;
                if (clickId == 0) lv.performItemClick(v, i, i);
                else v.findViewById(clickId).performClick();
                return true;
            }
            return false;
        });
    }

    // ---- dialogs and toasts

    /** The showing dialog of the type shown last (progress dialogs left out), or null. */
    public static <T extends Dialog> T latest(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (type.isInstance(d) && !(d instanceof ProgressDialog) && d.isShowing()) return type.cast(d);
        }
        return null;
    }

    /** Types into the input dialog (ReplyDialog) now showing and taps 确定. */
    public static void reply(String text) {
        View d = latest(ReplyDialog.class).getWindow().getDecorView();
        ((EditText) find(d, EditText.class, null)).setText(text);
        assertTrue(tap(d, "确定"));
    }

    /** Taps a button (DialogInterface.BUTTON_...) of the AlertDialog now showing. */
    public static void button(int which) {
        latest(AlertDialog.class).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler
    }

    /** Taps the positive button of the AlertDialog now showing. */
    public static void confirm() {
        button(DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps a form row that opens a choice dialog and picks this entry (tapping again until its list has it). */
    public static void choose(View row, String entry) throws Exception {
        waitFor("the entry " + entry, () -> {
            row.performClick();
            AlertDialog d = latest(AlertDialog.class);
            if (d == null) return false;
            ListView l = d.getListView();
            for (int i = 0; l != null && i < l.getAdapter().getCount(); i++)
                if (find(l.getAdapter().getView(i, null, l), TextView.class, entry) != null) return l.performItemClick(null, i, 0);
            d.dismiss();
            return false;
        });
    }

    /** Waits for the list dialog the screen shows and picks its entry at index. */
    public static void pick(int index) throws Exception {
        waitFor("a list dialog", () -> latest(AlertDialog.class) != null && latest(AlertDialog.class).getListView() != null);
        clickRow(latest(AlertDialog.class).getListView(), index);
    }

    public static void awaitToast(String text) throws Exception {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
