package com.yg.aiorder.purchase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yg.aiorder.IndexActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.ServerTestBase;
import com.yg.aiorder.ui.PurchaseOrder.OrderPurchaseDetailActivity;
import com.yg.aiorder.util.Zxing.CaptureActivity;
import com.yg.mylibrary.ItemGroup;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import stubserver.Store;

/** Fixture and helpers of the purchase tests: an agency of their own (agc 60, user pur60 with modules 2, 3, 4, store 601). */
public abstract class PurchaseTest extends ServerTestBase {
    private final List<Object[]> added = new ArrayList<>();

    protected JsonObject add(String table, JsonObject o) {
        synchronized (server) {
            server.store.table(table).add(o);
        }
        added.add(new Object[]{table, o});
        return o;
    }

    /** A purchase order of the agency (status 1 待处理 .. 4 已入库). */
    protected JsonObject order(String id, String status, String pmd, String amt, int amount, String created) {
        JsonObject o = Store.obj("ope_id", id, "pmd_id", pmd, "amt_id", amt, "sth_id", "601", "usr_id", "601", "ope_amount", amount,
                "ope_is_urgent", "0", "status", status, "ope_change_time", created, "ope_create_time", created);
        o.add("relative_verify_item", new com.google.gson.JsonArray());
        return add("purchase_orders", o);
    }

    protected JsonObject stored(String id) {
        synchronized (server) {
            return server.store.find("purchase_orders", "ope_id", id);
        }
    }

    @Before
    public void agency() {
        add("agencies", Store.obj("agc_id", "60", "agc_name", "采购测试医疗器械有限公司", "agc_target", "1000000"));
        JsonObject u = server.store.find("users", "usr_id", "3").deepCopy();
        u.addProperty("usr_id", "601");
        u.addProperty("usr_username", "pur60");
        u.addProperty("usr_agency_id", "60");
        u.add("mdl_id", Store.GSON.toJsonTree(new String[]{"2", "3", "4"}));
        add("users", u);
        add("storehouses", Store.obj("sth_id", "601", "sth_name", "采购测试仓", "sth_check_time", "", "agc_id", "60"));
        OrderPurchaseDetailActivity.mDataList.clear();
    }

    @After
    public void dropFixture() {
        synchronized (server) {
            for (Object[] a : added) server.store.table((String) a[0]).remove(a[1]);
            server.store.table("purchase_orders").removeIf(o -> Store.s(o, "sth_id").equals("601"));
            server.store.table("batches").removeIf(b -> Store.s(b, "btc_num").startsWith("PT"));
        }
    }

    protected ActivityController<? extends Activity> moduleScreen;

    /** Logs in as pur60 and opens the module at the given grid position (0 采购委托, 1 过账确认, 2 收货确认). */
    protected <T extends Activity> T module(int position, Class<T> cls) throws Exception {
        IndexActivity home = loginToHome("pur60");
        final RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycleview);
        waitFor("the module grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        moduleScreen = Robolectric.buildActivity(cls, awaitStarted(cls)).setup();
        return cls.cast(moduleScreen.get());
    }

    /** Data rows of an XListView (without its header and footer); row(i) is data row i. */
    protected static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    protected static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    protected static String cell(ListView lv, int i, int id) {
        return ((TextView) row(lv, i).findViewById(id)).getText().toString();
    }

    protected static void awaitColumn(ListView lv, int id, String text) throws Exception {
        waitFor("rows " + text, () -> {
            String col = "";
            for (int i = 0; i < rows(lv); i++) col += (i == 0 ? "" : " ") + cell(lv, i, id);
            return col.equals(text);
        });
    }

    protected static void clickRow(AdapterView<?> lv, int i) {
        int p = i + (lv instanceof ListView ? ((ListView) lv).getHeaderViewsCount() : 0);
        lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
    }

    protected static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return (v instanceof ItemGroup ? ((ItemGroup) v).getText() : ((TextView) v).getText()).toString();
    }

    protected static void awaitToast(final String text) throws Exception {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks an entry of the dialog list the screen shows last. */
    protected static void pick(int index) {
        clickRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), index);
    }

    /** Types into the last shown input dialog (ReplyDialog) and taps 确定. */
    protected static void reply(String value) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) find(d.getWindow().getDecorView(), null, EditText.class)).setText(value);
        find(d.getWindow().getDecorView(), "确定", TextView.class).performClick();
    }

    /** A view in the activity's windows (popups included) with the given text (any when null) or id. */
    protected static View inWindows(Activity a, String text, int id) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE))).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = id != 0 ? views.get(i).findViewById(id) : find(views.get(i), text, TextView.class);
            if (v != null) return v;
        }
        throw new AssertionError("no view " + text + " " + id);
    }

    static View find(View v, String text, Class<?> type) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text, type);
            if (f != null) return f;
        }
        return null;
    }

    /** The phone's media store: one album "Camera" holding a real JPEG file; it scans nothing new. */
    protected static void gallery() throws Exception {
        File f = File.createTempFile("pt-", ".jpg");
        f.deleteOnExit();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", f);
        final String path = f.getPath();
        ContentProvider media = new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                MatrixCursor c = new MatrixCursor(projection);
                c.addRow(new Object[]{"1", path, "Camera"});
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

    /** Hands the open scanner one camera frame (NV21, 320x240) holding a QR code of the text. */
    protected static void scan(CaptureActivity capture, String text) throws Exception {
        Field f = CaptureActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(capture);
        Camera.Parameters p = camera.getParameters();
        p.setPreviewSize(320, 240); // a QR code in the luminance plane, the rest white
        camera.setParameters(p);
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        byte[] frame = new byte[320 * 240 * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) if (m.get(x, y)) frame[(y + 20) * 320 + x + 60] = 0;
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** Hands what a finished activity set back to the one that started it (as the system does). */
    protected static void returnResult(Activity caller, Intent started, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    protected static Callable<Boolean> finished(Activity a) {
        return a::isFinishing;
    }
}
