/*
 * Tests module 5's sales orders against the server's store and provides helpers that other tests
 * reuse. addOrder stores an agency-1 order dated 2020. nextOrder reserves the id the app will save
 * next and marks that order for removal. openList logs in as admin and opens the list, and
 * openForm and openFirstRow wait until a form has loaded. The tests cover filtering, searching,
 * paging and deleting in the list; creating orders with agreements, delivery and batch scans;
 * editing an open order; and a delivered order's view-only path with arrival confirmation and
 * reordering.
 */
package com.yg.aiorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yg.aiorder.ui.ModelListActivity;
import com.yg.aiorder.ui.OrderManage.AddNewOrderActivity;
import com.yg.aiorder.ui.OrderManage.OrderManageListAvtivity;
import com.yg.aiorder.ui.SelectAddressActivity;
import com.yg.aiorder.ui.SelectCompanyActivity;
import com.yg.aiorder.ui.SelectContactsActivity;
import com.yg.aiorder.ui.TicketManage.TicketListActivity;
import com.yg.aiorder.ui.storageconfirm.SelectKuWeiActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Jobs of module 5 (订货通知单): the sales order list, placing/editing orders, and starting one from a scan. */
public class SaleOrderTest extends ServerTestBase {

    /** Waits until the screen's request is answered (its progress dialog is gone). */
    static void awaitReply() throws Exception {
        // Passes when no dialog has been shown or the latest one is closed.
        waitFor("the reply", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Reads each space-separated field through Store.s and joins the values with single spaces, so
     * an empty value leaves two adjacent spaces, as in "1 1 2  1 ..." below.
     */
    static String fields(JsonObject o, String names) {
        List<String> out = new ArrayList<>();
        for (String n : names.split(" ")) out.add(Store.s(o, n));
        return String.join(" ", out);
    }

    /** An order of agency 1 stored for the test (dated 2020, out of this year's figures). */
    static JsonObject addOrder(String usr, String pmd, String outDeliveredReached) {
        // Characters 0 and 1 of outDeliveredReached and the rest of it become the out, delivered
        // and reached flags, so "110" gives 1, 1, 0. Strings shorter than two characters make
        // substring throw. Each order has amount 3 at price 100 and takes the next free id.
        return add("sale_orders", "ose_id", server.store.nextId("sale_orders", "ose_id"), "usr_id", usr, "cst_id", "1", "pmd_id", pmd,
                "ase_id", "", "clm_id", "1", "ads_id", "1", "ecp_id", "1", "sth_id", "1", "ose_amount", "3", "ose_strike_price", "100",
                "ose_type", "0", "ose_is_selftake", "0", "ose_code", "", "ose_remark", "", "eps_num", "",
                "ose_is_out", outDeliveredReached.substring(0, 1), "ose_is_delivered", outDeliveredReached.substring(1, 2),
                "ose_is_reached", outDeliveredReached.substring(2), "ose_is_apply", "1", "ose_change_time", "2020-01-01 00:00:00",
                "ose_create_time", "2020-01-01 00:00:00");
    }

    /** The order the app will store next: removed after the test. */
    static String nextOrder() {
        // Called before the app saves, so the predicted id is the one the app's insert then gets.
        String id = server.store.nextId("sale_orders", "ose_id");
        removeAfter("sale_orders", o -> Store.s(o, "ose_id").equals(id));
        return id;
    }

    static OrderManageListAvtivity openList() throws Exception {
        IndexActivity home = loginToHome("admin");
        home.findViewById(R.id.ll_maintop4).performClick(); // the shortcut on the modules tab
        return start(OrderManageListAvtivity.class);
    }

    @Test
    public void listFiltersByScopeAndStatusSearchesPagesAndDeletes() throws Exception {
        OrderManageListAvtivity list = openList();
        ListView lv = list(list);
        // Only admin's own orders, listed in descending id order.
        awaitRows(lv, R.id.tv_title, "订单：4", "订单：1"); // 我的订单 of admin
        assertTrue(tap(list.findViewById(R.id.my_segmentControlView), "公司订单"));
        awaitRows(lv, R.id.tv_title, "订单：5", "订单：4", "订单：3", "订单：2", "订单：1");
        // Status labels for orders 5 down to 1, in row order.
        assertEquals(Arrays.asList("已到货", "已到货", "已到货", "已发货", "待处理"), rows(lv, R.id.status));

        // tabs[i] must leave exactly the rows in shown[i].
        String[] tabs = {"未发货", "未到货", "已完成"};
        String[][] shown = {{"订单：1"}, {"订单：2"}, {"订单：5", "订单：4", "订单：3"}};
        for (int i = 0; i < tabs.length; i++) {
            popup(list, R.id.tv_select, tabs[i]);
            awaitRows(lv, R.id.tv_title, shown[i]);
        }

        List<JsonObject> added = new ArrayList<>();
        // Sixteen orders of user 1 with product 5 and all flags 0, which is one more than a page.
        for (int i = 0; i < 16; i++) added.add(addOrder("1", "5", "000"));
        popup(list, R.id.tv_select, "全部");
        awaitReply();
        search(list, "数字X射线"); // only the added orders are of this product in agency 1
        awaitReply();
        // The first page holds 15 rows.
        assertEquals(15, rows(lv, R.id.tv_title).size());
        list.onLoadMore();
        awaitReply();
        assertEquals(16, rows(lv, R.id.tv_title).size()); // 16 found, 15 a page
        // The first added order has the lowest id, so it is listed last, at index 15, on the
        // second page.
        assertEquals("订单：" + Store.s(added.get(0), "ose_id"), rows(lv, R.id.tv_title).get(15));

        // The first row is the newest added order, added.get(15). After the confirm, it is deleted
        // and the reload shows 15 rows.
        longPress(lv, 0);
        confirm();
        waitFor("the reloaded list", () -> rows(lv, R.id.tv_title).size() == 15);
        assertNull(server.store.find("sale_orders", "ose_id", Store.s(added.get(15), "ose_id")));
        assertTrue(!rows(lv, R.id.tv_title).contains("订单：" + Store.s(added.get(15), "ose_id")));
    }

    /** The order form once its default (main) storehouse has come. */
    static AddNewOrderActivity openForm(Intent started) throws Exception {
        AddNewOrderActivity form = open(AddNewOrderActivity.class, started);
        // An empty storehouse value means the form's reply has not arrived yet.
        waitFor("the main storehouse", () -> !text(form, R.id.ig_kuwei).isEmpty());
        return form;
    }

    /** Delivery by 顺丰速运 to 陈主任 at 设备科仓库. */
    private static void deliverBySfToChen(AddNewOrderActivity form) throws Exception {
        form.findViewById(R.id.rb_kuaidi).performClick();
        choose(form.findViewById(R.id.ig_express), "顺丰速运");
        form.findViewById(R.id.ig_shouhuoren).performClick();
        pick(form, SelectContactsActivity.class, c -> tapRow(c, "陈主任", R.id.ll_info));
        form.findViewById(R.id.ig_address).performClick();
        pick(form, SelectAddressActivity.class, a -> tapRow(a, "设备科仓库", 0));
    }

    @Test
    public void placeNewOrderWithPickedProductSalesmanReceiverAndAddress() throws Exception {
        OrderManageListAvtivity list = openList();
        list.findViewById(R.id.rimgright).performClick();
        AddNewOrderActivity form = openForm(awaitStarted(AddNewOrderActivity.class));
        assertEquals("广州总仓", text(form, R.id.ig_kuwei)); // the main storehouse is the default

        choose(form.findViewById(R.id.ig_fenlei), "骨科耗材");
        choose(form.findViewById(R.id.ig_name), "锁定接骨板");
        form.findViewById(R.id.ig_type).performClick();
        pick(form, ModelListActivity.class, m -> tapRow(m, "LP-3.5", 0));
        assertEquals("", text(form, R.id.ig_kuwei)); // a new product needs its storehouse chosen again
        form.findViewById(R.id.ig_kuwei).performClick();
        pick(form, SelectKuWeiActivity.class, k -> tapRow(k, "广州总仓", 0));
        form.findViewById(R.id.rb_obj).performClick(); // sold to a business person
        pick(form, SelectContactsActivity.class, c -> tapRow(c, "李业务", 0));
        // his contract tag's agreements for LP-3.5: exactly one, taken with its price
        waitFor("the agreement", () -> text(form, R.id.ig_hetongchoose).equals("锁定接骨板"));
        form.findViewById(R.id.ig_jhnum).performClick();
        reply("5");
        // The agreement's price of 1200 times the quantity 5 gives 6000.
        assertEquals("￥1200.0(单价) * 5 = ￥6000.0", text(form, R.id.ig_count));
        deliverBySfToChen(form);

        String id = nextOrder();
        form.findViewById(R.id.right).performClick();
        awaitToast("添加成功");
        JsonObject o = server.store.find("sale_orders", "ose_id", id);
        // In order: product 1, ase_id 1, user 2, an empty cst_id for a buyer who is a person,
        // clm_id 1, address 2, ecp_id 1, amount 5, price 1200, not self-take, storehouse 1.
        assertEquals("1 1 2  1 2 1 5 1200 0 1", fields(o, "pmd_id ase_id usr_id cst_id clm_id ads_id ecp_id ose_amount ose_strike_price ose_is_selftake sth_id"));
        tapDialog("确定"); // 开票? yes: the invoice list opens
        awaitStarted(TicketListActivity.class);
        assertTrue(form.isFinishing());
        // The reloaded list shows the new order first.
        awaitRows(list(list), R.id.tv_title, "订单：" + id, "订单：4", "订单：1");
    }

    @Test
    public void aUnitWithoutApprovedContractDropsTheAgreementChosenBefore() throws Exception {
        OrderManageListAvtivity list = openList();
        list.findViewById(R.id.rimgright).performClick();
        AddNewOrderActivity form = openForm(awaitStarted(AddNewOrderActivity.class));
        choose(form.findViewById(R.id.ig_fenlei), "骨科耗材");
        choose(form.findViewById(R.id.ig_name), "锁定接骨板");
        form.findViewById(R.id.ig_type).performClick();
        pick(form, ModelListActivity.class, m -> tapRow(m, "LP-3.5", 0));
        form.findViewById(R.id.ig_kuwei).performClick();
        pick(form, SelectKuWeiActivity.class, k -> tapRow(k, "广州总仓", 0));
        form.findViewById(R.id.rb_obj).performClick();
        pick(form, SelectContactsActivity.class, c -> tapRow(c, "李业务", 0));
        waitFor("the agreement", () -> text(form, R.id.ig_hetongchoose).equals("锁定接骨板"));
        form.findViewById(R.id.rb_danwei).performClick(); // then sold to a unit with no approved contract
        pick(form, SelectCompanyActivity.class, c -> tapRow(c, "广州天河医药贸易有限公司", 0));
        form.findViewById(R.id.ig_jhnum).performClick();
        reply("5");
        deliverBySfToChen(form);

        String id = nextOrder();
        form.findViewById(R.id.right).performClick();
        awaitToast("添加成功");
        // Unit 3 is stored and ase_id is empty, so the agreement chosen for the person was
        // dropped.
        assertEquals("3 ", fields(server.store.find("sale_orders", "ose_id", id), "cst_id ase_id"));
    }

    /** Taps the button showing this text in the showing dialog that has one. */
    static void tapDialog(String text) {
        // Searches each showing dialog's whole view tree and fails the test when no dialog has a
        // button with this text.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && tap(d.getWindow().getDecorView(), text)) return;
        throw new AssertionError("no dialog button " + text);
    }

    /** Opens the order in the list's first row (the newest) and waits for its details. */
    static AddNewOrderActivity openFirstRow(OrderManageListAvtivity list, String oseId) throws Exception {
        ListView lv = list(list);
        // Index 0 is required so that clickRow(lv, 0) below opens this order.
        waitFor("the order's row", () -> rows(lv, R.id.tv_title).indexOf("订单：" + oseId) == 0);
        clickRow(lv, 0);
        AddNewOrderActivity form = start(AddNewOrderActivity.class);
        // The form counts as loaded only once both the product name and the storehouse are filled.
        waitFor("the details", () -> !text(form, R.id.ig_name).isEmpty() && !text(form, R.id.ig_kuwei).isEmpty());
        return form;
    }

    @Test
    public void editAnOpenOrderAndChangeItsAddress() throws Exception {
        // User 1, product 1, flags "000", so the order is still open and editable.
        JsonObject o = addOrder("1", "1", "000");
        OrderManageListAvtivity list = openList();
        AddNewOrderActivity form = openFirstRow(list, Store.s(o, "ose_id"));
        assertEquals("订单详情 LP-3.5\n3.5mm 六孔 3 陈主任", text(form, R.id.title) + " " + text(form, R.id.ig_type) + " "
                + text(form, R.id.ig_jhnum) + " " + text(form, R.id.ig_shouhuoren));
        form.findViewById(R.id.ig_jhnum).performClick();
        reply("7");
        form.findViewById(R.id.right).performClick();
        awaitToast("保存成功");
        assertTrue(form.isFinishing());
        // The object returned by addOrder is read again and shows the server's saved change.
        assertEquals("7 1", fields(o, "ose_amount cst_id"));
        waitFor("the list's update", () -> rows(list(list), R.id.tv_num).get(0).equals("x7"));

        form = openFirstRow(list, Store.s(o, "ose_id"));
        form.findViewById(R.id.ig_address).performClick(); // the server is asked first whether it may change
        pick(form, SelectAddressActivity.class, a -> tapRow(a, "设备科仓库", 0));
        awaitToast("收货人地址已修改！");
        assertEquals("2", Store.s(o, "ads_id"));
    }

    @Test
    public void deliveredOrderIsViewOnlyConfirmsArrivalAndIsOrderedAgain() throws Exception {
        // Flags "110" mean out and delivered but not reached, so the form opens view-only.
        JsonObject o = addOrder("1", "1", "110");
        String again = nextOrder();
        OrderManageListAvtivity list = openList();
        AddNewOrderActivity form = openFirstRow(list, Store.s(o, "ose_id"));
        ListView lv = list(list);
        longPress(lv, 0);
        // Deletion is refused for this order.
        assertEquals("不可删除", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.right).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_again).getVisibility());
        form.findViewById(R.id.ig_address).performClick();
        awaitToast("0订单已出库，不能修改"); // code and message
        // No picker was started, since the server refused the change.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        form.findViewById(R.id.tv_confirm).performClick();
        awaitToast("确认成功");
        // Confirming arrival sets ose_is_reached to 1 in the stored order.
        assertEquals("1", Store.s(o, "ose_is_reached"));
        waitFor("the list's update", () -> rows(lv, R.id.status).get(0).equals("已到货"));

        form = openFirstRow(list, Store.s(o, "ose_id"));
        // Once the order has arrived, the confirm button is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.tv_confirm).getVisibility());
        form.findViewById(R.id.tv_again).performClick();
        tapDialog("确定");
        Intent reorder = awaitStarted(AddNewOrderActivity.class);
        // The reorder intent carries isBegain true.
        assertTrue(reorder.getBooleanExtra("isBegain", false));
        AddNewOrderActivity next = open(AddNewOrderActivity.class, reorder);
        waitFor("the order to copy", () -> !text(next, R.id.ig_name).isEmpty());
        assertEquals("", text(next, R.id.ig_shouhuoren) + text(next, R.id.ig_address)); // receiver and address are chosen again
        next.findViewById(R.id.ig_shouhuoren).performClick();
        pick(next, SelectContactsActivity.class, c -> tapRow(c, "黄经理", R.id.ll_info));
        next.findViewById(R.id.ig_address).performClick();
        pick(next, SelectAddressActivity.class, a -> tapRow(a, "黄经理", 0));
        next.findViewById(R.id.right).performClick();
        awaitToast("添加成功");
        JsonObject copy = server.store.find("sale_orders", "ose_id", again);
        // The copy keeps product 1, cst_id 1 and amount 3, takes contact 3 and address 4, and is
        // neither self-take nor out.
        assertEquals("1 1 3 3 4 0 0", fields(copy, "pmd_id cst_id ose_amount clm_id ads_id ose_is_selftake ose_is_out"));
        waitFor("the list's update", () -> rows(lv, R.id.tv_title).get(0).equals("订单：" + again));
    }

    @Test
    public void orderWithoutProductOrSalesObjectIsRefused() throws Exception {
        // Row count before the attempts; neither refused save may add a row.
        int before = server.store.table("sale_orders").size();
        OrderManageListAvtivity list = openList();
        list.findViewById(R.id.rimgright).performClick();
        AddNewOrderActivity form = openForm(awaitStarted(AddNewOrderActivity.class));
        form.findViewById(R.id.right).performClick();
        // With no model chosen, this is the first check to fire.
        awaitToast("请选择产品型号");
        choose(form.findViewById(R.id.ig_fenlei), "检验试剂");
        choose(form.findViewById(R.id.ig_name), "血糖检测试剂盒");
        form.findViewById(R.id.ig_type).performClick();
        pick(form, ModelListActivity.class, m -> tapRow(m, "GLU-50", 0));
        form.findViewById(R.id.ig_jhnum).performClick();
        reply("2");
        form.findViewById(R.id.right).performClick();
        // With a model and a quantity but no buyer, the next check fires.
        awaitToast("请选择销售对象");
        assertEquals(before, server.store.table("sale_orders").size());
        form.findViewById(R.id.rb_obj).performClick();
        pick(form, SelectContactsActivity.class, c -> tapRow(c, "李业务", 0));
        // he is in both contract tags: the second one's agreement for GLU-50 is offered too
        waitFor("the agreement", () -> text(form, R.id.ig_hetongchoose).equals("血糖检测试剂盒"));
    }

    @Test
    public void scannedCodeStartsAnOrderForItsProduct() throws Exception {
        OrderManageListAvtivity list = openList();
        list.findViewById(R.id.limgright).performClick();
        scan(list, "0000000000000");
        awaitToast("没有匹配到的产品");
        list.findViewById(R.id.limgright).performClick();
        scan(list, "6901000000028"); // LP-4.5's bar code
        AddNewOrderActivity form = openForm(awaitStarted(AddNewOrderActivity.class));
        // The scanned model fills category, name, model and the default storehouse in one step.
        assertEquals("骨科耗材 锁定接骨板 LP-4.5\n4.5mm 八孔 广州总仓", text(form, R.id.ig_fenlei) + " " + text(form, R.id.ig_name) + " "
                + text(form, R.id.ig_type) + " " + text(form, R.id.ig_kuwei));
        form.findViewById(R.id.rb_obj).performClick();
        pick(form, SelectContactsActivity.class, c -> tapRow(c, "李业务", 0));
        form.findViewById(R.id.ig_jhnum).performClick();
        reply("2");
        form.findViewById(R.id.ig_pihao).performClick();
        tapDialog("扫码获取");
        scan(form, "6901000000028B20240202"); // bar code and batch: the batch fills 批号's value
        waitFor("the batch", () -> text(form, R.id.ig_pihao).equals("B20240202"));
        // The row's label still reads 批号 after the batch fills its value.
        assertNotNull(find(form.findViewById(R.id.ig_pihao), TextView.class, "批号"));
        String id = nextOrder();
        form.findViewById(R.id.right).performClick();
        awaitToast("添加成功");
        // Product 2, user 2, amount 2 and the scanned batch are stored.
        assertEquals("2 2 2 B20240202", fields(server.store.find("sale_orders", "ose_id", id), "pmd_id usr_id ose_amount btc_num"));
        tapDialog("取消"); // no invoice now: back to the list, which shows the new order
        assertTrue(form.isFinishing());
        awaitRows(list(list), R.id.tv_title, "订单：" + id, "订单：4", "订单：1");
    }
}
