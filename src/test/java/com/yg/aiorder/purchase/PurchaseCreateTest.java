/*
 * Tests for creating and editing purchase orders through OrderPurchaseDetailActivity, built on
 * PurchaseTest's helpers and the stub server. `list` seeds one existing order and opens the 采购委托
 * list. `detail` builds the detail screen through a controller so its lifecycle can be driven,
 * then waits for the shared catalog. `pickFor` runs one of the picker screens for a field. The
 * create test fills every field, adds two images, saves once without a quantity and once with one,
 * then reopens the order, edits it and adds a third image. The other tests start an order from a
 * scanned code and check that missing fields are refused.
 */
package com.yg.aiorder.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.yg.aiorder.R;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.logic.FDataHandle;
import com.yg.aiorder.ui.ModelListActivity;
import com.yg.aiorder.ui.PurchaseOrder.OrderPurchaseDetailActivity;
import com.yg.aiorder.ui.PurchaseOrder.PurchaseOrderActivity;
import com.yg.aiorder.ui.SelectCompanyActivity;
import com.yg.aiorder.ui.storageconfirm.SelectKuWeiActivity;
import com.yg.aiorder.util.MultiPhotoPicker.view.ImageZoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;

import stubserver.FileFamily;
import stubserver.Store;

/** Jobs: create a purchase order with images and edit it; start one from a scanned code; a missing field is refused. */
public class PurchaseCreateTest extends PurchaseTest {

    private PurchaseOrderActivity list() throws Exception {
        // Seeds order 6401, dated three days back, whose quantity 5 shows as x5 in the list.
        order("6401", "2", "4", "3", 5, LocalDate.now().minusDays(3) + " 09:00:00");
        PurchaseOrderActivity a = module("采购委托", PurchaseOrderActivity.class);
        waitFor("the list", () -> rowCount(list(a)) == 1);
        return a;
    }

    private static ActivityController<OrderPurchaseDetailActivity> detail(Intent i) throws Exception {
        // Keeps the controller so tests can pass it to `photo` and later pause, stop and destroy
        // the screen themselves.
        ActivityController<OrderPurchaseDetailActivity> c = Robolectric.buildActivity(OrderPurchaseDetailActivity.class, i).setup();
        // Waits until both catalog singletons hold data, since the pickers read product lists from
        // them.
        waitFor("the catalog", () -> FDataHandle.getIns().getPdtTagPvdBean() != null && !DataHandle.getIns().getProductNameBeanList().isEmpty());
        return c;
    }

    /** Opens the picker the screen started, taps a row and hands the result back. */
    private static <T extends Activity> void pickFor(Activity caller, int id, Class<T> cls, int row) throws Exception {
        caller.findViewById(id).performClick();
        Intent i = awaitStarted(cls);
        T picker = open(cls, i);
        ListView lv = list(picker);
        // Waits until row `row` exists before tapping it.
        waitFor(cls.getSimpleName() + " rows", () -> rowCount(lv) > row);
        clickRow(lv, row);
        // SelectCompanyActivity delivers its choice without an activity result, so it gets no
        // returnResult; every other picker does.
        if (cls != SelectCompanyActivity.class) returnResult(caller, i, picker);
    }

    @Test
    public void createWithModelQuantityAndImageThenOpenAndEdit() throws Exception {
        gallery();
        // Baseline file count; the upload names asserted below are derived from it.
        int files = server.files.size();
        PurchaseOrderActivity a = list();
        a.findViewById(R.id.rimgright).performClick();
        // Stops the list screen while the detail screen covers it; it is resumed once the detail
        // closes.
        moduleScreen.pause().stop(); // covered by the new order's screen until it closes
        ActivityController<OrderPurchaseDetailActivity> c = detail(awaitStarted(OrderPurchaseDetailActivity.class));
        OrderPurchaseDetailActivity d = c.get();

        pickFor(d, R.id.igfactory, SelectCompanyActivity.class, 0); // the manufacturer comes as a message
        waitFor("the manufacturer", () -> text(d, R.id.igfactory).equals("杭州华美医疗器械有限公司"));
        d.findViewById(R.id.igfactorytype).performClick();
        pick(0);
        d.findViewById(R.id.igpdtname).performClick();
        pick(0);
        pickFor(d, R.id.igpdttype, ModelListActivity.class, 0);
        assertEquals("锁定接骨板 LP-3.5\n3.5mm 六孔", text(d, R.id.igpdtname) + " " + text(d, R.id.igpdttype));
        // The agreement list loads asynchronously after the product is chosen.
        waitFor("the agreements", () -> !DataHandle.getIns().getHetonglist().isEmpty());
        d.findViewById(R.id.ightname).performClick();
        pick(0);
        assertEquals("华美骨科年度采购协议 杭州华美医疗器械有限公司", text(d, R.id.ightname) + " " + text(d, R.id.igsupplycom));
        pickFor(d, R.id.igstroagein, SelectKuWeiActivity.class, 0);
        assertEquals("采购测试仓", text(d, R.id.igstroagein));

        GridView grid = (GridView) d.findViewById(R.id.gridview);
        photo(c, grid);
        photo(c, grid);
        clickRow(grid, 0);
        // The zoom title shows the position and the total of the images, here the first of two.
        assertEquals("1/2", text(start(ImageZoomActivity.class), R.id.zoom_title));

        d.findViewById(R.id.right).performClick(); // 保存 without a quantity: the images upload, the server refuses
        awaitToast("请输入订单数量");
        // After the refused save the grid still has three cells: the two images and one more.
        assertEquals(3, grid.getAdapter().getCount());
        d.findViewById(R.id.igcount).performClick();
        reply("25");
        d.findViewById(R.id.right).performClick(); // 保存: uploads the images one after another, then creates the order
        waitForAnswered("the saved order", d::isFinishing);
        c.pause().stop().destroy();
        moduleScreen.restart().resume();
        // Index 1 is the new order, listed after the seeded 6401 under the same sth_id 601.
        JsonObject o = server.store.all("purchase_orders", "sth_id", "601").get(1);
        // Checks the stored product model 1, agreement 1, quantity 25, not urgent (0) and status
        // 1.
        assertEquals("1 1 25 0 1", Store.s(o, "pmd_id") + " " + Store.s(o, "amt_id") + " " + Store.s(o, "ope_amount") + " " + Store.s(o, "ope_is_urgent") + " " + Store.s(o, "status"));
        assertEquals(files + 4, server.files.size()); // each 保存 uploaded both
        // Worked example: the refused save uploaded files+1 and files+2, the second save uploaded
        // files+3 and files+4, and only the second pair is referenced by the order.
        String url = "upload/" + (files + 3) + ".jpg", url2 = "upload/" + (files + 4) + ".jpg";
        assertEquals("[\"" + url + "\",\"" + url2 + "\"]", o.get("relative_verify_item").toString()); // each image once
        // FileFamily.absolute turns the stored relative path into a URL on the stub server.
        try (InputStream in = new URL(FileFamily.absolute(server, url)).openStream()) {
            assertTrue(in.read() >= 0); // the server serves what was uploaded
        }

        ListView lv = list(a);
        waitFor("the new order listed", () -> rowCount(lv) == 2);
        // The new order is listed first, with its quantity and the 待处理 state.
        assertEquals("编号：" + Store.s(o, "ope_id") + " x25 待处理", cell(lv, 0, R.id.tv_name) + " " + cell(lv, 0, R.id.tv_num) + " " + cell(lv, 0, R.id.tv_state));
        clickRow(lv, 0);
        moduleScreen.pause().stop();
        ActivityController<OrderPurchaseDetailActivity> ec = detail(awaitStarted(OrderPurchaseDetailActivity.class));
        OrderPurchaseDetailActivity e = ec.get();
        // The detail screen fills its fields from the server asynchronously, so the test waits for
        // the quantity.
        waitFor("the stored order", () -> text(e, R.id.igcount).equals("25"));
        GridView egrid = (GridView) e.findViewById(R.id.gridview);
        assertEquals("锁定接骨板 华美骨科年度采购协议 采购测试仓 3", text(e, R.id.igpdtname) + " " + text(e, R.id.ightname) + " "
                + text(e, R.id.igstroagein) + " " + egrid.getAdapter().getCount());
        e.findViewById(R.id.igcount).performClick();
        reply("30");
        e.findViewById(R.id.rb_urgent).performClick();
        photo(ec, egrid);
        e.findViewById(R.id.right).performClick(); // uploads the new image, then saves it after the stored two
        waitFor("the edited order", e::isFinishing);
        // The new image is upload number files+5 and is appended after the two stored paths; the
        // quantity is now 30 and the urgent flag 1.
        assertEquals("30 1 [\"" + url + "\",\"" + url2 + "\",\"upload/" + (files + 5) + ".jpg\"]", Store.s(o, "ope_amount") + " " + Store.s(o, "ope_is_urgent") + " " + o.get("relative_verify_item"));
        moduleScreen.restart().resume();
        // The reloaded list shows the edited order first, then 6401.
        awaitColumn(lv, R.id.tv_num, "x30 x5");
    }

    @Test
    public void startFromScannedCode() throws Exception {
        PurchaseOrderActivity a = list();
        a.findViewById(R.id.limgright).performClick();
        scan(a, "6901000000011");
        OrderPurchaseDetailActivity d = detail(awaitStarted(OrderPurchaseDetailActivity.class)).get();
        // The scanned code fills the manufacturer, category, product and model, leaving only the
        // agreement to pick.
        assertEquals("杭州华美医疗器械有限公司 华美骨科 锁定接骨板 LP-3.5\n3.5mm 六孔", text(d, R.id.igfactory) + " " + text(d, R.id.igfactorytype)
                + " " + text(d, R.id.igpdtname) + " " + text(d, R.id.igpdttype));
        waitFor("the agreements", () -> !DataHandle.getIns().getHetonglist().isEmpty());
        d.findViewById(R.id.ightname).performClick();
        pick(0);
        assertEquals("华美骨科年度采购协议", text(d, R.id.ightname));
    }

    @Test
    public void missingFieldsAreRefused() throws Exception {
        gallery();
        int files = server.files.size();
        PurchaseOrderActivity a = list();
        a.findViewById(R.id.rimgright).performClick();
        OrderPurchaseDetailActivity d = detail(awaitStarted(OrderPurchaseDetailActivity.class)).get();
        GridView grid = (GridView) d.findViewById(R.id.gridview);
        // Cell 0 is the only cell when there are no images; tapping it opens the photo popup.
        clickRow(grid, 0);
        popup().findViewById(R.id.item_popupwindows_camera).performClick(); // 拍照
        // Answers the camera request with RESULT_OK and no data intent.
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        d.findViewById(R.id.right).performClick();
        awaitToast("请选择产品"); // with an image, the screen itself asks for the product first
        // The refused save uploaded nothing.
        assertEquals(files, server.files.size());

        clickRow(grid, 0);
        ImageZoomActivity zoom = start(ImageZoomActivity.class);
        zoom.findViewById(R.id.zoom_delete).performClick();
        // mDataList is a static list on the detail class, so deleting through the zoom screen
        // empties it for the detail screen too.
        assertEquals(0, OrderPurchaseDetailActivity.mDataList.size());
        d.findViewById(R.id.right).performClick();
        awaitToast("请选择规格型号"); // without one, the server refuses
        // Only the seeded order exists, so nothing was created.
        assertEquals(1, server.store.all("purchase_orders", "sth_id", "601").size());
    }
}
