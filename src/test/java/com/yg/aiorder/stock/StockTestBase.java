package com.yg.aiorder.stock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yg.aiorder.IndexActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.ServerTestBase;
import com.yg.aiorder.util.Zxing.CaptureActivity;

import org.junit.After;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Shared steps of the allocation and store-out tests; the records a test adds are removed after it. */
public abstract class StockTestBase extends ServerTestBase {
    private final List<Object[]> added = new ArrayList<>();

    @After
    public void removeAdded() throws Exception {
        // lets the replies of the app's last requests arrive before the next test resets the app
        for (long end = System.currentTimeMillis() + 300; System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Object[] t : added) server.store.table((String) t[0]).remove(t[1]);
    }

    JsonObject add(String table, Object... kv) {
        JsonObject o = Store.obj(kv);
        server.store.table(table).add(o);
        return track(table, o);
    }

    /** A record the app added, to be removed after the test. */
    JsonObject track(String table, JsonObject o) {
        added.add(new Object[]{table, o});
        return o;
    }

    /** An allocation of agency 1 from storehouse 2 to 1, out or not yet. */
    JsonObject addAllocation(String pmd, String amount, String out) {
        return add("allocations", "alc_id", server.store.nextId("allocations", "alc_id"), "pmd_id", pmd, "alc_amount", amount,
                "sth_id", "1", "sth_id_out", "2", "alc_is_selftake", "1", "alc_is_out", out, "alc_is_reached", "0", "alc_is_in", "0",
                "abr_amount", "0", "alc_change_time", "2020-01-02 09:00:00", "create_stamp", "2020-01-02 09:00:00", "usr_id", "3");
    }

    /** A batch of the model with stock in storehouse 2 (counted, valid for years); returns the stock record. */
    JsonObject addStock(String num, String pmd, int amount) {
        String id = server.store.nextId("batches", "btc_id");
        add("batches", "btc_id", id, "btc_num", num, "pmd_id", pmd, "btc_valid_date", "2099-01-01");
        return add("stocks", "rbs_id", server.store.nextId("stocks", "rbs_id"), "sth_id", "2", "btc_id", id, "rbs_amount", amount,
                "rbs_check_amount", amount, "rbs_system_amount", amount, "rbs_is_checked", "1");
    }

    static <T extends Activity> T start(Class<T> cls) throws Exception {
        return open(cls, awaitStarted(cls));
    }

    /** Taps the module of this name in the home screen's module grid. */
    static void openModule(IndexActivity home, final String name) throws Exception {
        final RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycleview);
        waitFor("module " + name, () -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            for (int i = 0; i < grid.getChildCount(); i++)
                if (find(grid.getChildAt(i), name) != null) return grid.getChildAt(i).performClick();
            return false;
        });
    }

    /** Taps the view showing exactly this text under root. */
    static boolean tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (tap(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : ((com.yg.mylibrary.ItemGroup) v).getText().toString();
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.xlistview);
    }

    /** The given text of each data row of a list. */
    static List<String> rows(ListView lv, int textId) {
        ListAdapter a = lv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = lv.getHeaderViewsCount(); i < a.getCount() - lv.getFooterViewsCount(); i++)
            out.add(((TextView) a.getView(i, null, lv).findViewById(textId)).getText().toString());
        return out;
    }

    static void awaitRows(final ListView lv, final int textId, final String... expected) throws Exception {
        waitFor("rows " + Arrays.toString(expected), () -> rows(lv, textId).equals(Arrays.asList(expected)));
    }

    /** Waits for a row showing text and taps it (longPress: long-presses it). */
    static void tapRow(final ListView lv, final int textId, final String text, boolean longPress) throws Exception {
        waitFor("row " + text, () -> rows(lv, textId).contains(text));
        int pos = rows(lv, textId).indexOf(text) + lv.getHeaderViewsCount();
        if (longPress) lv.getOnItemLongClickListener().onItemLongClick(lv, null, pos, 0);
        else lv.performItemClick(null, pos, 0);
    }

    /** Waits until tapping the view opens a picker dialog with entries, then chooses the entry. */
    static void choose(final Activity a, final int id, int index) throws Exception {
        waitFor("entries", () -> {
            a.findViewById(id).performClick();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (d.getListView().getAdapter().getCount() > 0) return true;
            d.dismiss();
            return false;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /** Types into the open input dialog (ReplyDialog) and taps 确定. */
    static void type(String value) {
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        ((EditText) find(root, EditText.class)).setText(value);
        tap(root, "确定");
    }

    /** The first view under v of this class, or showing this text. */
    private static View find(View v, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(v) : v instanceof TextView && what.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), what);
                if (f != null) return f;
            }
        return null;
    }

    static void awaitToast(final String text) throws Exception {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the picker the caller started, lets pick choose, and hands its result back to the caller. */
    static <T extends Activity> void pickIn(Activity caller, Class<T> cls, Pick<T> pick) throws Exception {
        Intent started = awaitStarted(cls);
        T picker = open(cls, started);
        pick.in(picker);
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    interface Pick<T> {
        void in(T picker) throws Exception;
    }

    /** The scanner the caller started is handed one camera frame (NV21) holding a QR code of text. */
    static void scan(Activity caller, String text) throws Exception {
        pickIn(caller, CaptureActivity.class, capture -> {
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
}
