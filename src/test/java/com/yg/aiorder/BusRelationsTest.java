/*
 * Drives module 9 end to end against the server's store. An open order of amount 3 is stored,
 * found in the to-relate list and opened. It is related to a contact: a count of 5 is refused
 * first, then 2 is accepted. The test checks the stored relation row and the order's place on the
 * 已关联 tab, and registers the relation row for removal after the test.
 */
package com.yg.aiorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.yg.aiorder.ui.BusRelations.BusRelationsListActivity;
import com.yg.aiorder.ui.OrderManage.OrderDetailActivity;
import com.yg.aiorder.ui.SelectContactsActivity;

import org.junit.Test;

import stubserver.Store;

/** Job of module 9 (往来关系): relate an order to a business contact; it moves from 待关联 to 已关联. */
public class BusRelationsTest extends ServerTestBase {

    @Test
    public void relateAnOrderToAContactMovesItToTheRelatedTab() throws Exception {
        // Product 3, user 2, and flags "000" (not out, not delivered, not reached), with amount 3
        // as set by addOrder.
        JsonObject o = SaleOrderTest.addOrder("2", "3", "000");
        String id = Store.s(o, "ose_id");
        removeAfter("order_relations", r -> Store.s(r, "ose_id").equals(id));
        IndexActivity home = loginToHome("sales");
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycleview);
        waitFor("the module grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 8);
        tapTile(grid, 4); // module 9 of 1,5,6,7,9,10,16,99
        BusRelationsListActivity list = start(BusRelationsListActivity.class);
        ListView lv = list(list);
        // Waits until the new order is the first row before narrowing the list by search.
        waitFor("the orders to relate", () -> rows(lv, R.id.tv_name).indexOf("订单：" + id) == 0);
        search(list, id);
        awaitRows(lv, R.id.tv_name, "订单：" + id);

        clickRow(lv, 0);
        OrderDetailActivity detail = start(OrderDetailActivity.class);
        waitFor("the order", () -> text(detail, R.id.tv_name).equals("骨科螺钉"));
        detail.findViewById(R.id.ll_relate).performClick();
        pick(detail, SelectContactsActivity.class, c -> tapRow(c, "陈主任", R.id.ll_info));
        assertEquals("陈主任 - 设备科\n广州市第一人民医院", text(detail, R.id.tv_relateobj));
        detail.findViewById(R.id.ll_relatenum).performClick();
        reply("5"); // more than the 3 ordered
        detail.findViewById(R.id.btn_confirm).performClick();
        // The count of 5 exceeds the order's 3, so the save is refused with a toast and the screen
        // stays open for a second entry.
        awaitToast("关联数量须在1到订单数量之间");
        detail.findViewById(R.id.ll_relatenum).performClick();
        reply("2");
        detail.findViewById(R.id.btn_confirm).performClick();
        waitFor("the relation", detail::isFinishing);
        JsonObject rel = server.store.find("order_relations", "ose_id", id);
        // The stored relation holds contact id 1 and amount 2.
        assertEquals("1 2", Store.s(rel, "olr_clm_id") + " " + Store.s(rel, "olr_amount"));

        // The non-empty check keeps a momentarily empty list, during the reload, from passing the
        // "no longer listed" condition.
        waitFor("the refreshed list", () -> !rows(lv, R.id.tv_name).isEmpty() && !rows(lv, R.id.tv_name).contains("订单：" + id));
        assertTrue(tap(list.findViewById(R.id.my_segmentControlView), "已关联"));
        waitFor("the related orders", () -> rows(lv, R.id.tv_name).contains("订单：" + id));
        int row = rows(lv, R.id.tv_name).indexOf("订单：" + id);
        // That row's contact label and its count ("x2") are joined with a space.
        assertEquals("陈主任 - 设备科 x2", rows(lv, R.id.tv_txt3).get(row) + " " + rows(lv, R.id.tv_num).get(row));
    }
}
