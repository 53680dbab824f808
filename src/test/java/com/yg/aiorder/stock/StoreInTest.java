/*
 * Robolectric tests of the store-in screen against the stub server's store: each test seeds
 * records with add and the static helpers below, opens the list, narrows it by search, tab or
 * scan, opens one record's detail and confirms it. The assertions then read the very JsonObjects
 * that add returned, so the tests expect the server to change them in place; the new stock is
 * found through stockOf. Every id comes from nextId and every batch number embeds that id, which
 * ties each batch to its own record.
 */
package com.yg.aiorder.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yg.aiorder.R;
import com.yg.aiorder.ui.BackDetailActivity;
import com.yg.aiorder.ui.PurchaseOrder.OrderPurchaseDetailActivity;
import com.yg.aiorder.ui.storageconfirm.StorageConfirmListActivity;
import com.yg.aiorder.ui.xiatiaobodan.AddAllocationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Module 11 / dashboard ll_itme2 (入库确认): allocations, return bills and purchases go into stock. */
public class StoreInTest extends StockTestBase {

    StorageConfirmListActivity openStoreIn() throws Exception {
        return openModule("store", "入库确认", StorageConfirmListActivity.class);
    }

    /** A batch of model pmd with no stock yet (the stock the app stores in is removed after the test); returns its number. */
    static String newBatch(String num, String pmd) {
        // The batch row gets a fresh id. Stock rows point at the batch by btc_id, which is what
        // the removal predicate below matches, while callers keep only the batch number.
        String id = server.store.nextId("batches", "btc_id");
        add("batches", "btc_id", id, "btc_num", num, "pmd_id", pmd, "btc_valid_date", "2099-01-01");
        removeAfter("stocks", rbs -> Store.s(rbs, "btc_id").equals(id));
        return num;
    }

    /** The stock record of the batch in the storehouse, or null. */
    static JsonObject stockOf(String sth, String num) {
        // Resolves the batch number to its btc_id, then returns the first stock row in storehouse
        // sth with that id; for example, stockOf("1", "T-IN-7") after allocation 7 is stored in.
        String btc = Store.s(server.store.find("batches", "btc_num", num), "btc_id");
        for (JsonObject rbs : server.store.all("stocks", "sth_id", sth)) if (Store.s(rbs, "btc_id").equals(btc)) return rbs;
        return null;
    }

    /** A return bill of model 5 to storehouse 2, stored in or not. */
    static JsonObject addReturnBill(String in) {
        String rtb = server.store.nextId("return_bills", "rtb_id");
        // Amount 2 into storehouse 2 is the stock that returnBillFoundByScanIsStoredIn expects
        // after confirming. The parameter in becomes rtb_is_in, so "1" gives a bill that is
        // already stored in.
        return add("return_bills", "rtb_id", rtb, "btc_num", newBatch("T-RTB-" + rtb, "5"), "pmd_id", "5", "sth_id", "2",
                "rtb_amount", "2", "rtb_reason", "运输损坏", "rtb_create_time", "2020-01-02 10:00:00", "rtb_is_in", in);
    }

    /** A purchase of agency 1 received into storehouse 1, not yet stored in. */
    static JsonObject addReceivedPurchase(String urgent) {
        String ope = server.store.nextId("purchase_orders", "ope_id");
        // Ordered 12 but received 10, at status 3. After store-in the test expects status 4 and 10
        // in stock, so the stock follows ope_receive_amount, not ope_amount. The parameter urgent
        // becomes ope_is_urgent.
        return add("purchase_orders", "ope_id", ope, "ope_num", "CG9" + ope, "pmd_id", "3", "amt_id", "2", "clm_id", "4", "ads_id", "1",
                "sth_id", "1", "usr_id", "3", "ope_amount", "12", "ope_receive_amount", "10", "ope_strike_price", "60", "ope_is_urgent", urgent,
                "ope_remark", "", "relative_verify_item", new JsonArray(), "ope_change_time", "2020-01-03 09:00:00",
                "ope_create_time", "2020-01-02 09:00:00", "status", "3", "btc_num", newBatch("T-OPE-" + ope, "3"));
    }

    @Test
    public void allocationIsSearchedAndStoredIn() throws Exception {
        JsonObject a = addAllocation("4", "6", "1");
        String id = Store.s(a, "alc_id");
        // The batch and amount are set on the object that add returned, after add. The 6 here is
        // the stock expected in storehouse 1 after store-in.
        a.addProperty("btc_num", newBatch("T-IN-" + id, "4"));
        a.addProperty("abr_amount", "6");
        // A second allocation that stays unconfirmed, so the list can be checked to keep it while
        // the confirmed one leaves.
        String other = "调拨单：" + Store.s(addAllocation("5", "1", "1"), "alc_id");
        StorageConfirmListActivity in = openStoreIn();
        ListView lv = list(in);
        waitFor("the allocation", () -> rows(lv, R.id.tv_name).contains("调拨单：" + id) && rows(lv, R.id.tv_name).contains(other));
        // A number no allocation carries, so this search finds nothing before the real one is
        // sent.
        search(in, "999999");
        awaitRows(lv, R.id.tv_name);
        search(in, id); // a search after one that found nothing is still sent
        awaitRows(lv, R.id.tv_name, "调拨单：" + id);
        assertEquals("入库库位：广州总仓", rows(lv, R.id.tv_txt3).get(0));

        tapRow(lv, R.id.tv_name, "调拨单：" + id);
        AddAllocationActivity detail = start(AddAllocationActivity.class);
        waitFor("the allocation", () -> text(detail, R.id.ig_name).equals("血糖检测试剂盒"));
        assertEquals("确认入库", text(detail, R.id.btn_confirm));
        detail.findViewById(R.id.btn_confirm).performClick();
        confirm();
        waitFor("store-in", detail::isFinishing);
        // Both values are joined into one string so a failure shows them together: alc_is_in must
        // be 1 and the new stock must be 6, the abr_amount set above.
        assertEquals("1 6", Store.s(a, "alc_is_in") + " " + Store.s(stockOf("1", "T-IN-" + id), "rbs_amount"));
        // Polled because the list changes after the detail closes; requiring other to be present
        // keeps an empty list from passing.
        waitFor("the allocation to leave the tab", () -> rows(lv, R.id.tv_name).contains(other) && !rows(lv, R.id.tv_name).contains("调拨单：" + id));
    }

    @Test
    public void returnBillFoundByScanIsStoredIn() throws Exception {
        // The bill done is already stored in and must not be listed; other is not stored in and
        // must stay listed after the scanned bill leaves.
        String done = "退货单：" + Store.s(addReturnBill("1"), "rtb_id"), other = "退货单：" + Store.s(addReturnBill("0"), "rtb_id");
        JsonObject bill = addReturnBill("0");
        String rtb = Store.s(bill, "rtb_id");
        // Entered through the dashboard rather than openModule, so that path is covered too.
        loginToHome("store").findViewById(R.id.ll_itme2).performClick(); // the dashboard's entry
        StorageConfirmListActivity in = start(StorageConfirmListActivity.class);
        ListView lv = list(in);
        tap(in.findViewById(R.id.my_segmentControlView), "退货入库");
        waitFor("the bills", () -> rows(lv, R.id.tv_name).containsAll(Arrays.asList(other, "退货单：" + rtb)));
        assertFalse(rows(lv, R.id.tv_name).contains(done)); // already in
        in.findViewById(R.id.rimgright).performClick();
        scan(in, "6901000000059T-RTB-" + rtb); // model 5's bar code + the batch
        awaitRows(lv, R.id.tv_name, "退货单：" + rtb);
        assertEquals("批号：T-RTB-" + rtb, rows(lv, R.id.tv_date).get(0));

        tapRow(lv, R.id.tv_name, "退货单：" + rtb);
        BackDetailActivity detail = start(BackDetailActivity.class);
        waitFor("the bill", () -> text(detail, R.id.tv_btc).equals("T-RTB-" + rtb));
        assertEquals("数字X射线摄影系统 DR-500 深圳分仓 2", text(detail, R.id.tv_name) + " " + text(detail, R.id.tv_pmd) + " "
                + text(detail, R.id.tv_kw) + " " + text(detail, R.id.tv_num));
        // On this screen the confirm button is btn_search, and the dialog's positive button is
        // clicked directly rather than through confirm().
        detail.findViewById(R.id.btn_search).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("store-in", detail::isFinishing);
        assertEquals("1 2", Store.s(bill, "rtb_is_in") + " " + Store.s(stockOf("2", "T-RTB-" + rtb), "rbs_amount"));
        in.onRefresh(); // pull down
        waitFor("the bill to leave the tab", () -> {
            List<String> r = rows(lv, R.id.tv_name);
            return r.contains(other) && !r.contains("退货单：" + rtb);
        });
    }

    @Test
    public void receivedPurchaseIsStoredIn() throws Exception {
        String other = "采购单：" + Store.s(addReceivedPurchase("0"), "ope_id");
        JsonObject o = addReceivedPurchase("1");
        String ope = Store.s(o, "ope_id");
        StorageConfirmListActivity in = openStoreIn();
        ListView lv = list(in);
        tap(in.findViewById(R.id.my_segmentControlView), "采购入库");
        waitFor("the purchases", () -> rows(lv, R.id.tv_name).containsAll(Arrays.asList(other, "采购单：" + ope)));
        // Row order is not assumed: the state column is read at the index of the urgent purchase's
        // name.
        assertEquals("紧急", rows(lv, R.id.tv_state).get(rows(lv, R.id.tv_name).indexOf("采购单：" + ope)));

        tapRow(lv, R.id.tv_name, "采购单：" + ope);
        OrderPurchaseDetailActivity detail = start(OrderPurchaseDetailActivity.class);
        assertEquals("确认入库", text(detail, R.id.btn_confirm));
        waitFor("the order", () -> text(detail, R.id.igpdtname).equals("骨科螺钉"));
        detail.findViewById(R.id.btn_confirm).performClick();
        confirm();
        waitFor("store-in", detail::isFinishing);
        // Status 3 becomes 4, and storehouse 1 gains 10, the received amount, not the 12 ordered.
        assertEquals("4 10", Store.s(o, "status") + " " + Store.s(stockOf("1", "T-OPE-" + ope), "rbs_amount"));
        waitFor("the purchase to leave the tab", () -> rows(lv, R.id.tv_name).contains(other) && !rows(lv, R.id.tv_name).contains("采购单：" + ope));
    }
}
