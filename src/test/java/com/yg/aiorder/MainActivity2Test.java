/*
 * Reaches MainActivity2 through the update path. The stored app version is raised to 1.5, and
 * SetActivity's update check shows the new-version dialog. 立即更新 starts a download, and the
 * contentIntent of that download's notification opens MainActivity2. The tests then check its
 * module grid, the two counters reloaded on return from a module, its notice list, and a scan that
 * starts either an allocation or a sales order. alert and choose are shared helpers that wait for
 * an AlertDialog by its title.
 */
package com.yg.aiorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.NoticeCenterActivity;
import com.yg.aiorder.ui.OrderManage.AddNewOrderActivity;
import com.yg.aiorder.ui.SelectContactsActivity;
import com.yg.aiorder.ui.Set.SetActivity;
import com.yg.aiorder.ui.xiatiaobodan.AddAllocationActivity;
import com.yg.aiorder.ui.xiatiaobodan.AllocationOrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job: the older home screen MainActivity2, opened by tapping the update-download notification. */
public class MainActivity2Test extends ServerTestBase {

    /** Log in, 设置 (the home grid's last tile), 检查更新 against a newer server version, 立即更新, tap the notification. */
    static ActivityController<MainActivity2> openFromUpdateNotification(String user) throws Exception {
        synchronized (server) {
            // The version row is changed under the server's lock, and the dialog title asserted
            // below shows the check reports 1.5.
            keep(server.store.find("app_versions", "avn_device_type", "0"), "avn_version").addProperty("avn_version", "1.5");
        }
        IndexActivity home = loginToHome(user);
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycleview);
        waitFor("the module grid", () -> grid.getAdapter() != null);
        tapTile(grid, grid.getAdapter().getItemCount() - 1);
        SetActivity set = start(SetActivity.class);
        set.findViewById(R.id.igUpdate).performClick();
        AlertDialog update = alert("发现新版本 1.5");
        synchronized (server) { // the download waits for the server, so its notification is there until tapped
            update.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 立即更新
            // Idling the main looper runs the posted work, so the notification exists before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            NotificationManager nm = (NotificationManager) set.getSystemService(Context.NOTIFICATION_SERVICE);
            // Sending notification 0's contentIntent stands for the user's tap.
            shadowOf(nm).getNotification(0).contentIntent.send();
        }
        // The started intent is given to a new ActivityController so the test can later drive
        // pause, stop and restart itself.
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
        // Counter values before the new order, compared after the return below.
        String[] before = {text(main, R.id.tvNum1), text(main, R.id.tvNum2)};

        // An order of user 3 with both flags 0 adds one to each counter, so each must rise by
        // exactly 1.
        add("sale_orders", "ose_id", "913", "usr_id", "3", "ose_is_reached", "0", "ose_is_apply", "0"); // not reached, not applied
        tapTile(grid, 5); // module 12, 下调拨单; coming back reloads the counters
        awaitStarted(AllocationOrderListActivity.class);
        // Walking the controller through pause, stop, restart, start and resume is the return from
        // the module that reloads the counters.
        c.pause().stop().restart().start().resume();
        waitFor("the counters", () -> !text(main, R.id.tvNum1).equals(before[0]));
        assertEquals(Integer.parseInt(before[0]) + 1, Integer.parseInt(text(main, R.id.tvNum1)));
        assertEquals(Integer.parseInt(before[1]) + 1, Integer.parseInt(text(main, R.id.tvNum2)));

        // the notices it holds for its notice ticker, and 更多通知
        assertEquals(server.store.table("notices").size(), FDataHandle.getIns().getNoticeListBean().getItems().size());
        main.findViewById(R.id.tv_morenotice).performClick();
        awaitStarted(NoticeCenterActivity.class);
    }

    /** Waits for the shown AlertDialog with this title. */
    static AlertDialog alert(String title) throws Exception {
        // A one-element array lets the lambda hand back the dialog it found.
        AlertDialog[] d = {null};
        waitFor(title, () -> {
            // Every shown dialog is checked, and dismissed ones are skipped by isShowing; when
            // several match, the last one is kept.
            for (android.app.Dialog x : ShadowDialog.getShownDialogs())
                if (x.isShowing() && x instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) x).getTitle()))) d[0] = (AlertDialog) x;
            return d[0] != null;
        });
        return d[0];
    }

    /**
     * Answers the scan-mode prompt: BUTTON_POSITIVE leads to an allocation and BUTTON_NEGATIVE to
     * a sales order, as used below.
     */
    static void choose(int button) throws Exception {
        AlertDialog d = alert("提示");
        assertEquals("请选择扫码执行方式", shadowOf(d).getMessage().toString());
        d.getButton(button).performClick();
        // Dismissing after the click keeps a later alert("提示") from finding this same dialog
        // again.
        d.dismiss();
    }

    @Test
    public void scanFindsTheModelThenStartsAnAllocationOrASaleOrder() throws Exception {
        MainActivity2 main = openFromUpdateNotification("admin").get();
        main.findViewById(R.id.ivScan).performClick();
        // A code that matches no product must give the no-match toast.
        scan(main, "0000000000000");
        awaitToast("没有匹配到的产品");

        main.findViewById(R.id.ivScan).performClick();
        scan(main, "6901000000028"); // LP-4.5's bar code
        choose(DialogInterface.BUTTON_POSITIVE); // 下调拨单
        AddAllocationActivity alc = start(AddAllocationActivity.class);
        assertEquals("锁定接骨板", text(alc, R.id.ig_name));

        main.findViewById(R.id.ivScan).performClick();
        scan(main, "6901000000028");
        choose(DialogInterface.BUTTON_NEGATIVE); // 下销售单
        AddNewOrderActivity ose = start(AddNewOrderActivity.class);
        // The model's value holds its spec on a second line after a newline.
        assertEquals("锁定接骨板 LP-4.5\n4.5mm 八孔", text(ose, R.id.ig_name) + " " + text(ose, R.id.ig_type));
        ose.findViewById(R.id.rb_obj).performClick();
        pick(ose, SelectContactsActivity.class, c -> tapRow(c, "李业务", 0));
        ose.findViewById(R.id.ig_jhnum).performClick();
        reply("2");
        // Reserves the id before saving, so the created order can be found and removed afterwards.
        String id = SaleOrderTest.nextOrder();
        ose.findViewById(R.id.right).performClick();
        awaitToast("添加成功");
        // Product 2 and amount 2 are stored with the new order.
        assertEquals("2 2", SaleOrderTest.fields(server.store.find("sale_orders", "ose_id", id), "pmd_id ose_amount"));
    }
}
