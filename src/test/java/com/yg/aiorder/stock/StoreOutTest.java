/*
 * UI tests of the store-out screen. Each test seeds a sale order or an allocation plus a stock
 * batch in the stub server's store, opens the list and reaches the record. It then chooses a batch
 * by scan or from SelectBatchNumberActivity and confirms. The assertions read the seeded
 * JsonObjects again, expecting the server to have lowered the batch's rbs_amount and raised the
 * record's shipped amount in place.
 */
package com.yg.aiorder.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.yg.aiorder.R;
import com.yg.aiorder.ui.OrderManage.OrderDetailActivity;
import com.yg.aiorder.ui.OutStoreConfirm.OutStoreConfirmActivity;
import com.yg.aiorder.ui.OutStoreConfirm.SelectBatchNumberActivity;
import com.yg.aiorder.ui.xiatiaobodan.AddAllocationActivity;

import org.junit.Test;

import stubserver.Store;

/** Module 14 (出库确认): orders and allocations leave the store from a chosen or scanned batch. */
public class StoreOutTest extends StockTestBase {

    OutStoreConfirmActivity openStoreOut() throws Exception {
        return openModule("store", "出库确认", OutStoreConfirmActivity.class);
    }

    @Test
    public void orderLeavesTheStoreFromAScannedBatch() throws Exception {
        String id = server.store.nextId("sale_orders", "ose_id");
        // An order for 10 of model 4, none of it shipped yet (obr_amount 0, ose_is_out 0).
        JsonObject order = add("sale_orders", "ose_id", id, "ose_num", "XS9" + id, "ose_type", "1", "usr_id", "3", "cst_id", "1", "clm_id", "1",
                "ads_id", "1", "pmd_id", "4", "sth_id", "2", "ose_amount", "10", "obr_amount", "0", "ose_is_out", "0", "ose_is_delivered", "0",
                "ose_is_reached", "0", "ose_create_time", "2020-01-02 09:00:00", "ose_change_time", "2020-01-02 09:00:00");
        // The 30 in this batch is more than the 10 ordered, so the whole order can leave from it.
        JsonObject stock = addStock("T-ORD-" + id, "4", 30);
        OutStoreConfirmActivity out = openStoreOut();
        ListView lv = list(out);
        search(out, "无此订单");
        awaitRows(lv, R.id.tv_name);
        search(out, "XS9" + id); // a search after one that found nothing is still sent
        tapRow(lv, R.id.tv_name, "订单：" + id);

        OrderDetailActivity detail = start(OrderDetailActivity.class);
        waitFor("the order", () -> text(detail, R.id.tv_name).equals("血糖检测试剂盒"));
        detail.findViewById(R.id.iv_relateobj).performClick();
        scan(detail, "6901000000042T-ORD-" + id); // model bar code + batch number
        pick(detail, SelectBatchNumberActivity.class, s -> tapRow(list(s), R.id.tv_name, "批号：T-ORD-" + id));
        // The amount shows 10 because the order's full amount fits in the batch's 30; in the
        // allocation test, 3 in stock caps the 5 still to go.
        assertEquals("T-ORD-" + id + " 10", text(detail, R.id.tv_relateobj) + " " + text(detail, R.id.tv_relatenum));
        detail.findViewById(R.id.btn_confirm).performClick();
        waitFor("store-out", detail::isFinishing);

        // 30 - 10 leaves 20 in the batch, obr_amount records the 10 shipped, and ose_is_out turns
        // to 1.
        assertEquals("20 10 1", Store.s(stock, "rbs_amount") + " " + Store.s(order, "obr_amount") + " " + Store.s(order, "ose_is_out"));
        // Requiring a non-empty list keeps a list caught mid-reload from passing.
        waitFor("the order to leave the list", () -> !rows(lv, R.id.tv_name).contains("订单：" + id) && !rows(lv, R.id.tv_name).isEmpty());
    }

    @Test
    public void allocationStoreOutNeedsABatchAndItsStock() throws Exception {
        JsonObject a = addAllocation("4", "5", "0");
        String title = "调拨单：" + Store.s(a, "alc_id");
        // Only 3 in stock against the allocation's 5, so a full store-out cannot come from this
        // batch.
        JsonObject stock = addStock("T-ALC-" + Store.s(a, "alc_id"), "4", 3);
        OutStoreConfirmActivity out = openStoreOut();
        tap(out.findViewById(R.id.my_segmentControlView), "调拨出库");
        tapRow(list(out), R.id.tv_name, title);
        AddAllocationActivity detail = start(AddAllocationActivity.class);
        waitFor("the allocation", () -> text(detail, R.id.ig_name).equals("血糖检测试剂盒"));

        detail.findViewById(R.id.btn_outconfirm).performClick(); // no batch chosen
        awaitToast("请选择批号");
        detail.findViewById(R.id.ll_relate).performClick();
        pick(detail, SelectBatchNumberActivity.class, s -> tapRow(list(s), R.id.tv_name, "批号：T-ALC-" + Store.s(a, "alc_id")));
        assertEquals("3", text(detail, R.id.tv_relatenum)); // the batch holds less than the 5 to go
        detail.findViewById(R.id.ll_relatenum).performClick();
        // 4 is more than the batch's 3, so the app must refuse with a toast, stay open and change
        // neither the stock nor abr_amount.
        reply("4");
        detail.findViewById(R.id.btn_outconfirm).performClick();
        awaitToast("该批号库存不足");
        assertFalse(detail.isFinishing());
        assertEquals("3 0", Store.s(stock, "rbs_amount") + " " + Store.s(a, "abr_amount"));

        detail.findViewById(R.id.ll_relatenum).performClick();
        // 3 takes the batch to 0 and sets abr_amount to 3, while alc_is_out stays 0 with 2 of the
        // 5 still to go.
        reply("3");
        detail.findViewById(R.id.btn_outconfirm).performClick();
        waitFor("store-out", detail::isFinishing);
        assertEquals("0 3 0", Store.s(stock, "rbs_amount") + " " + Store.s(a, "abr_amount") + " " + Store.s(a, "alc_is_out"));
        waitFor("the list to show 3 out of 5", () -> {
            // The list is fetched again on each poll, and the allocation's row must show 3 in
            // tv_num3.
            int i = rows(list(out), R.id.tv_name).indexOf(title);
            return i >= 0 && rows(list(out), R.id.tv_num3).get(i).equals("3");
        });
    }
}
