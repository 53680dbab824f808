/*
 * Tests for the purchase flow after creation: confirming an order in 过账确认, with or without a sales
 * order at the supplier, and receiving its goods in 收货确认. Each test seeds orders with
 * PurchaseTest's `order` helper and opens the module's list. `openRow` opens a row in the detail
 * screen and checks the mode flag in its intent. The tests then assert the stored order, batch and
 * sales-order rows, and check that the lists reflect each status change.
 */
package com.yg.aiorder.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.yg.aiorder.R;
import com.yg.aiorder.ui.OrderManage.OrderManageListAvtivity;
import com.yg.aiorder.ui.PurchaseConfirm.PurchaseConfirmActivity;
import com.yg.aiorder.ui.PurchaseOrder.OrderPurchaseDetailActivity;
import com.yg.aiorder.ui.shouhuoconfirm.ShouhuoConfirmListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubserver.Store;

/** Jobs: confirm a purchase order (过账确认) and receive its goods (收货确认). */
public class PurchaseFlowTest extends PurchaseTest {

    /**
     * Taps row i and expects the detail intent's boolean extra `mode` (isConfirm or isReiceive) to
     * be true, then waits for the order's product name to load.
     */
    private static OrderPurchaseDetailActivity openRow(ListView lv, int i, String mode) throws Exception {
        clickRow(lv, i);
        android.content.Intent intent = awaitStarted(OrderPurchaseDetailActivity.class);
        assertEquals(true, intent.getBooleanExtra(mode, false));
        OrderPurchaseDetailActivity d = open(OrderPurchaseDetailActivity.class, intent);
        waitFor("the order", () -> text(d, R.id.igpdtname).equals("锁定接骨板"));
        return d;
    }

    @Test
    public void confirmMovesTheOrderToReceiving() throws Exception {
        order("6501", "1", "1", "1", 12, LocalDate.now() + " 09:00:00");
        order("6502", "1", "3", "2", 4, LocalDate.now() + " 08:00:00");
        // Order 6503 is seeded with status "2" and dated two days back; the confirm list shows
        // only 6501 and 6502, while the receive list shows 6503.
        order("6503", "2", "4", "3", 6, LocalDate.now().minusDays(2) + " 08:00:00");
        PurchaseConfirmActivity a = module("过账确认", PurchaseConfirmActivity.class);
        ListView lv = list(a);
        awaitColumn(lv, R.id.tv_name, "编号：6501 编号：6502");
        OrderPurchaseDetailActivity d = openRow(lv, 0, "isConfirm");
        // In confirm mode the title is 采购确认, the quantity is 12, and the save button on the right
        // is hidden.
        assertEquals("采购确认 12 " + View.GONE, text(d, R.id.title) + " " + text(d, R.id.igcount) + " " + d.findViewById(R.id.right).getVisibility());
        // Baseline sales-order count, used to prove that 仅确认 creates none.
        int sales = server.store.table("sale_orders").size();
        d.findViewById(R.id.btn_confirm).performClick();
        pick(0); // 仅确认
        waitFor("the confirmed order", d::isFinishing);
        // After the plain confirm, the order has status 2 and ope_create_rel 0.
        assertEquals("2 0 " + sales, Store.s(stored("6501"), "status") + " " + Store.s(stored("6501"), "ope_create_rel")
                + " " + server.store.table("sale_orders").size()); // and no sales order
        awaitColumn(lv, R.id.tv_name, "编号：6502");

        ShouhuoConfirmListActivity r = module("收货确认", ShouhuoConfirmListActivity.class);
        awaitColumn(list(r), R.id.tv_name, "编号：6501 编号：6503"); // 收货确认 now lists it
    }

    @Test
    public void confirmWithSalesOrderAtTheSupplier() throws Exception {
        // Adds clm_id, ads_id and a strike price to the order so the test can see them copied into
        // the sales order.
        JsonObject o = order("6701", "1", "1", "1", 12, LocalDate.now() + " 09:00:00"); // agreement 1: provider 杭州华美 (agency 3)
        o.addProperty("clm_id", "1");
        o.addProperty("ads_id", "2");
        o.addProperty("ope_strike_price", "780");
        // Reads the id the server will give the next sales order, and removes any sales order
        // created after this point once the test ends.
        String id = server.store.nextId("sale_orders", "ose_id");
        removeNewAfter("sale_orders", "ose_id");
        PurchaseConfirmActivity a = module("过账确认", PurchaseConfirmActivity.class);
        awaitColumn(list(a), R.id.tv_name, "编号：6701");
        OrderPurchaseDetailActivity d = openRow(list(a), 0, "isConfirm");
        d.findViewById(R.id.btn_confirm).performClick();
        pick(1); // 确认并在供货企业生成销售单
        waitFor("the confirmed order", d::isFinishing);
        JsonObject ose = server.store.find("sale_orders", "ose_id", id);
        // Expected sales order: product model 1, amount 12, price 780, clm 1, ads 2, customer 1
        // and user 5, taken from the confirmed order.
        assertEquals("1 12 780 1 2 1 5", Store.s(ose, "pmd_id") + " " + Store.s(ose, "ose_amount") + " " + Store.s(ose, "ose_strike_price") + " "
                + Store.s(ose, "clm_id") + " " + Store.s(ose, "ads_id") + " " + Store.s(ose, "cst_id") + " " + Store.s(ose, "usr_id"));

        // Logs in as the supplier's user and opens its 订单管理 screen from the home tile.
        loginToHome("huamei").findViewById(R.id.ll_maintop4).performClick(); // the supplier's 订单管理
        OrderManageListAvtivity list = start(OrderManageListAvtivity.class);
        // Switches the segment control to 公司订单, where the new sales order is listed.
        tap(list.findViewById(R.id.my_segmentControlView), "公司订单");
        awaitRows(list(list), R.id.tv_title, "订单：" + id);
    }

    @Test
    public void receiveWithBatchDatesAndRegistrationNumber() throws Exception {
        JsonObject o = order("6601", "2", "1", "1", 20, LocalDate.now() + " 09:00:00");
        ShouhuoConfirmListActivity a = module("收货确认", ShouhuoConfirmListActivity.class);
        ListView lv = list(a);
        awaitColumn(lv, R.id.tv_name, "编号：6601");
        OrderPurchaseDetailActivity d = openRow(lv, 0, "isReiceive");
        waitFor("the registration number", () -> text(d, R.id.tv_register_num).equals("国械注准20173460001"));
        d.findViewById(R.id.btn_confirm).performClick();
        // The receive panel opens prefilled with the ordered amount, 20.
        assertEquals(View.VISIBLE + " 20", d.findViewById(R.id.ll_receiveconfirm_view).getVisibility() + " " + text(d, R.id.et_receive_num));
        type(d, R.id.et_receive_num, "18");
        d.findViewById(R.id.btn_receive_confirm).performClick();
        awaitToast("请输入批号"); // refused without a batch number
        // The refused receipt leaves the order at status 2.
        assertEquals("2", Store.s(o, "status"));

        type(d, R.id.et_receive_pihao, "PT0001");
        d.findViewById(R.id.ll_receive_sdate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March; the screen shows 2025-3-7.
        date.updateDate(2025, 2, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen derives the end date two years after the start date: 2025-3-7 gives 2027-3-7.
        assertEquals("2025-3-7 2027-3-7", text(d, R.id.tv_receive_sdate) + " " + text(d, R.id.tv_receive_edate));
        d.findViewById(R.id.tv_register_num).performClick();
        // Picks the second registration number, which replaces the one loaded at first.
        pick(1);
        type(d, R.id.et_steril_num, "ST9");
        d.findViewById(R.id.btn_receive_confirm).performClick();
        waitFor("the received order", d::isFinishing);
        // Receipt sets status 3 and stores the batch number and the received amount, 18 rather
        // than the ordered 20.
        assertEquals("3 PT0001 18", Store.s(o, "status") + " " + Store.s(o, "btc_num") + " " + Store.s(o, "ope_receive_amount"));
        JsonObject b = server.store.find("batches", "btc_num", "PT0001");
        // The batch row stores the dates zero-padded, together with the sterilisation number and
        // the chosen registration number.
        assertEquals("1 2025-03-07 2027-03-07 ST9 国械注准20203460002", Store.s(b, "pmd_id") + " " + Store.s(b, "btc_prod_date") + " "
                + Store.s(b, "btc_valid_date") + " " + Store.s(b, "btc_sternum") + " " + Store.s(b, "regist_num"));
        // A received order drops out of the 收货确认 list.
        waitFor("the list without it", () -> rowCount(lv) == 0);
    }
}
