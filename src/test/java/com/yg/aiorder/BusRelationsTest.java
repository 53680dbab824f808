package com.yg.aiorder;

import static com.yg.aiorder.SaleOrderTest.answer;
import static com.yg.aiorder.SaleOrderTest.awaitRows;
import static com.yg.aiorder.SaleOrderTest.awaitToast;
import static com.yg.aiorder.SaleOrderTest.pick;
import static com.yg.aiorder.SaleOrderTest.rows;
import static com.yg.aiorder.SaleOrderTest.tap;
import static com.yg.aiorder.SaleOrderTest.tapRow;
import static com.yg.aiorder.SaleOrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.yg.aiorder.ui.BusRelations.BusRelationsListActivity;
import com.yg.aiorder.ui.OrderManage.OrderDetailActivity;
import com.yg.aiorder.ui.SelectContactsActivity;

import org.junit.After;
import org.junit.Test;

import stubserver.Store;

/** Job of module 9 (往来关系): relate an order to a business contact; it moves from 待关联 to 已关联. */
public class BusRelationsTest extends ServerTestBase {
    @After
    public void settle() throws Exception {
        new SaleOrderTest().settle();
    }

    @Test
    public void relateAnOrderToAContactMovesItToTheRelatedTab() throws Exception {
        JsonObject o = SaleOrderTest.addOrder("2", "3", "000");
        String id = Store.s(o, "ose_id");
        try {
            IndexActivity home = loginToHome("sales");
            RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycleview);
            waitFor("the module grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 8);
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            grid.findViewHolderForAdapterPosition(4).itemView.performClick(); // module 9 of 1,5,6,7,9,10,16,99
            BusRelationsListActivity list = open(BusRelationsListActivity.class, awaitStarted(BusRelationsListActivity.class));
            ListView lv = (ListView) list.findViewById(R.id.xlistview);
            waitFor("the orders to relate", () -> rows(lv, R.id.tv_name).indexOf("订单：" + id) == 0);
            ((EditText) list.findViewById(R.id.et_search)).setText(id);
            list.findViewById(R.id.btn_search).performClick();
            awaitRows(lv, R.id.tv_name, "订单：" + id);

            lv.performItemClick(null, 1, 0);
            OrderDetailActivity detail = open(OrderDetailActivity.class, awaitStarted(OrderDetailActivity.class));
            waitFor("the order", () -> text(detail, R.id.tv_name).equals("骨科螺钉"));
            detail.findViewById(R.id.ll_relate).performClick();
            pick(detail, SelectContactsActivity.class, c -> tapRow(c, "陈主任", R.id.ll_info));
            assertEquals("陈主任 - 设备科\n广州市第一人民医院", text(detail, R.id.tv_relateobj));
            detail.findViewById(R.id.ll_relatenum).performClick();
            answer("5"); // more than the 3 ordered
            detail.findViewById(R.id.btn_confirm).performClick();
            awaitToast("关联数量须在1到订单数量之间");
            detail.findViewById(R.id.ll_relatenum).performClick();
            answer("2");
            detail.findViewById(R.id.btn_confirm).performClick();
            waitFor("the relation", () -> detail.isFinishing());
            JsonObject rel = server.store.find("order_relations", "ose_id", id);
            assertEquals("1 2", Store.s(rel, "olr_clm_id") + " " + Store.s(rel, "olr_amount"));

            waitFor("the refreshed list", () -> !rows(lv, R.id.tv_name).isEmpty() && !rows(lv, R.id.tv_name).contains("订单：" + id));
            assertTrue(tap(list.findViewById(R.id.my_segmentControlView), "已关联"));
            waitFor("the related orders", () -> rows(lv, R.id.tv_name).contains("订单：" + id));
            int row = rows(lv, R.id.tv_name).indexOf("订单：" + id);
            assertEquals("陈主任 - 设备科 x2", rows(lv, R.id.tv_txt3).get(row) + " " + rows(lv, R.id.tv_num).get(row));
        } finally {
            server.store.table("sale_orders").remove(o);
            server.store.table("order_relations").removeAll(server.store.all("order_relations", "ose_id", id));
        }
    }
}
