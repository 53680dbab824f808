package com.yg.aiorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.NoticeCenterActivity;
import com.yg.aiorder.ui.OrderManage.AddNewOrderActivity;
import com.yg.aiorder.ui.Set.SetActivity;
import com.yg.aiorder.ui.xiatiaobodan.AddAllocationActivity;
import com.yg.aiorder.ui.xiatiaobodan.AllocationOrderListActivity;
import com.yg.aiorder.util.Zxing.CaptureActivity;
import com.yg.mylibrary.ItemGroup;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.Store;

/** Job: the older home screen MainActivity2, opened by tapping the update-download notification. */
public class MainActivity2Test extends ServerTestBase {
    private JsonObject order;

    @After
    public void restore() {
        synchronized (server) {
            JsonObject v = server.store.find("app_versions", "avn_device_type", "0");
            v.addProperty("avn_version", "1.0");
            if (order != null) server.store.table("sale_orders").remove(order);
        }
    }

    static String text(MainActivity2 a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the n-th tile of a module grid. */
    static void tapTile(RecyclerView grid, int n) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        grid.findViewHolderForAdapterPosition(n).itemView.performClick();
    }

    /** Log in, 设置 (the home grid's last tile), 检查更新 against a newer server version, 立即更新, tap the notification. */
    static ActivityController<MainActivity2> openFromUpdateNotification(String user) throws Exception {
        synchronized (server) {
            server.store.find("app_versions", "avn_device_type", "0").addProperty("avn_version", "1.5");
        }
        IndexActivity home = loginToHome(user);
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycleview);
        waitFor("the module grid", () -> grid.getAdapter() != null);
        tapTile(grid, grid.getAdapter().getItemCount() - 1);
        SetActivity set = open(SetActivity.class, awaitStarted(SetActivity.class));
        set.findViewById(R.id.igUpdate).performClick();
        alert("发现新版本 1.5").getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 立即更新
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) set.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).getNotification(0).contentIntent.send();
        return Robolectric.buildActivity(MainActivity2.class, awaitStarted(MainActivity2.class)).setup();
    }

    @Test
    public void notificationOpensMainActivity2WithModulesCountersAndNotices() throws Exception {
        ActivityController<MainActivity2> c = openFromUpdateNotification("store");
        MainActivity2 main = c.get();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycleview);
        waitFor("the module grid", () -> grid.getAdapter() != null);
        assertEquals("广州康达医疗器械有限公司", text(main, R.id.tv_comname));
        assertEquals(9, grid.getAdapter().getItemCount()); // the modules of "store"
        String[] before = {text(main, R.id.tvNum1), text(main, R.id.tvNum2)};

        order = Store.obj("ose_id", "913", "usr_id", "3", "ose_is_reached", "0", "ose_is_apply", "0"); // not reached, not applied
        server.store.table("sale_orders").add(order);
        tapTile(grid, 5); // module 12, 下调拨单; coming back reloads the counters
        awaitStarted(AllocationOrderListActivity.class);
        c.pause().stop().restart().start().resume();
        waitFor("the counters", () -> !text(main, R.id.tvNum1).equals(before[0]));
        assertEquals(Integer.parseInt(before[0]) + 1, Integer.parseInt(text(main, R.id.tvNum1)));
        assertEquals(Integer.parseInt(before[1]) + 1, Integer.parseInt(text(main, R.id.tvNum2)));

        // the notices it holds for its notice ticker, and 更多通知
        assertEquals(server.store.table("notices").size(), FDataHandle.getIns().getNoticeListBean().getItems().size());
        main.findViewById(R.id.tv_morenotice).performClick();
        awaitStarted(NoticeCenterActivity.class);
    }

    static byte[] frame(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        byte[] f = new byte[640 * 480 * 3 / 2];
        Arrays.fill(f, (byte) 255);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) if (m.get(x, y)) f[(y + 120) * 640 + x + 200] = 0;
        return f;
    }

    /** Taps 扫一扫 and hands the camera screen a frame showing code. */
    static void scan(MainActivity2 main, String code) throws Exception {
        main.findViewById(R.id.ivScan).performClick();
        Intent started = awaitStarted(CaptureActivity.class);
        CaptureActivity capture = open(CaptureActivity.class, started);
        capture.onPreviewFrame(frame(code), Camera.open());
        assertTrue(capture.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** Waits for the shown AlertDialog with this title. */
    static AlertDialog alert(String title) throws Exception {
        AlertDialog[] d = {null};
        waitFor(title, () -> {
            for (android.app.Dialog x : ShadowDialog.getShownDialogs())
                if (x.isShowing() && x instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) x).getTitle()))) d[0] = (AlertDialog) x;
            return d[0] != null;
        });
        return d[0];
    }

    static void choose(int button) throws Exception {
        AlertDialog d = alert("提示");
        assertEquals("请选择扫码执行方式", shadowOf(d).getMessage().toString());
        d.getButton(button).performClick();
        d.dismiss();
    }

    @Test
    public void scanFindsTheModelThenStartsAnAllocationOrASaleOrder() throws Exception {
        MainActivity2 main = openFromUpdateNotification("admin").get();
        scan(main, "0000000000000");
        waitFor("the toast", () -> "没有匹配到的产品".equals(ShadowToast.getTextOfLatestToast()));

        scan(main, "6901000000028"); // LP-4.5's bar code
        choose(DialogInterface.BUTTON_POSITIVE); // 下调拨单
        AddAllocationActivity alc = open(AddAllocationActivity.class, awaitStarted(AddAllocationActivity.class));
        assertEquals("锁定接骨板", ((ItemGroup) alc.findViewById(R.id.ig_name)).getText().toString());

        scan(main, "6901000000028");
        choose(DialogInterface.BUTTON_NEGATIVE); // 下销售单
        AddNewOrderActivity ose = open(AddNewOrderActivity.class, awaitStarted(AddNewOrderActivity.class));
        assertEquals("锁定接骨板 LP-4.5\n4.5mm 八孔", ((ItemGroup) ose.findViewById(R.id.ig_name)).getText() + " "
                + ((ItemGroup) ose.findViewById(R.id.ig_type)).getText());
    }
}
