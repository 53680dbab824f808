/*
 * Robolectric tests of the invoice quota screens run as user fin80 against the stub server. Each
 * test seeds fin80's sale orders (and sometimes an invoice) with FinanceTestBase's helpers, opens
 * TicketListActivity, ticks rows, and picks an action from the menu behind limgright. It then
 * checks both the screens and the store records. The tests keep the JsonObjects the helpers return
 * and read them again after the app's requests, so the assertions see the server's current values.
 * application() relies on the fixture removing fin80's applications after each test, so only the
 * application made by the running test is found.
 */
package com.yg.aiorder.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.yg.aiorder.R;
import com.yg.aiorder.ui.SelectAddressActivity;
import com.yg.aiorder.ui.SelectContactsActivity;
import com.yg.aiorder.ui.TicketManage.CashReceiptsActivity;
import com.yg.aiorder.ui.TicketManage.TicketListActivity;
import com.yg.aiorder.ui.TicketManage.TicketSubmitActivity;

import org.junit.Test;

import stubserver.Store;

/** Module 7 (配额管理): tick orders and apply for an invoice, bind an existing one, or take cash; the refusals. */
public class TicketTest extends FinanceTestBase {

    /** Ticks row i once the list's requests are done: the screen asks for its first page more than once, and a reply drops the ticks. */
    private static void tick(ListView lv, int i) throws Exception {
        // Waiting first matters because a first-page reply that arrives after the click rebuilds
        // the rows unticked, and the submit would then see no selection.
        settle();
        row(lv, i).findViewById(R.id.rl_check).performClick();
    }

    /**
     * Builds a three-character code from the apply, invoiced and paid flags. For example "100"
     * means applied for only, "110" means bound to an invoice, "111" means paid in cash, and "000"
     * means untouched.
     */
    private static String state(JsonObject o) {
        return Store.s(o, "ose_is_apply") + Store.s(o, "ose_is_invoiced") + Store.s(o, "ose_is_paid");
    }

    /** The choice row i of the application shows: 合同产品, 订单产品 (both, or none, when it shows no one choice). */
    private static String choice(ListView items, int i) {
        // getChildAt counts only laid-out children, so callers wait until the rows exist before
        // reading them.
        View r = items.getChildAt(i);
        return (((RadioButton) r.findViewById(R.id.rb_hetong)).isChecked() ? "合同产品" : "") + (((RadioButton) r.findViewById(R.id.rb_dingdan)).isChecked() ? "订单产品" : "");
    }

    /**
     * Looks up an application by user 801 only; this is unambiguous because each test submits at
     * most one application.
     */
    private static JsonObject application() {
        return server.store.find("order_applies", "usr_id", "801");
    }

    @Test
    public void tickOrdersAndApplyForInvoiceWithReceiverAndAddress() throws Exception {
        // o1 is 2 × 1200 = 2400, is fully out of the batch and has agreement 1. o2 is 3 × 100 =
        // 300 and has no agreement. The 2700 price checked below is their sum.
        JsonObject o1 = order("8001", "1", "1", 2, 1200, 2), o2 = order("8002", "1", "", 3, 100, 0);
        TicketListActivity a = module("配额管理", TicketListActivity.class);
        ListView lv = list(a);
        // The list shows the newest order first, so row 0 is 8002 and row 1 is 8001.
        awaitColumn(lv, R.id.tv_id, "订单: 8002 订单: 8001");
        tick(lv, 0);
        tick(lv, 1);
        a.findViewById(R.id.limgright).performClick();
        pick(0); // 申请开票
        TicketSubmitActivity t = start(TicketSubmitActivity.class);
        assertEquals("票务测试医疗器械有限公司 广州市第一人民医院 2700 陈主任", text(t, R.id.et_objname) + " " + text(t, R.id.et_tictitle)
                + " " + text(t, R.id.tv_ticprice) + " " + text(t, R.id.tv_shouhuoren));
        ListView items = (ListView) t.findViewById(R.id.listview);
        assertEquals("8002 8001 还未出库 点击查看", column(items, R.id.ig_name) + " " + column(items, R.id.ig_pihao));
        waitFor("the rows", () -> items.getChildCount() == 2);
        assertEquals("订单产品 合同产品", choice(items, 0) + " " + choice(items, 1)); // 8002 has no contract
        // In the stored items, 订单产品 becomes ose_quote "1" and 合同产品 becomes "0", as the assertion
        // on the application shows.
        items.getChildAt(1).findViewById(R.id.rb_dingdan).performClick(); // 8001 as 订单产品, 8002 as 合同产品
        items.getChildAt(0).findViewById(R.id.rb_hetong).performClick();
        assertEquals("合同产品 订单产品", choice(items, 0) + " " + choice(items, 1));

        t.findViewById(R.id.tv_address).performClick(); // another address of the receiver
        Intent i = awaitStarted(SelectAddressActivity.class);
        SelectAddressActivity p = open(SelectAddressActivity.class, i);
        ListView al = list(p);
        waitFor("the addresses", () -> rowCount(al) == 2);
        // Picks the row by its text rather than its position, so the address order does not
        // matter; this address ends up as ads_id 2.
        clickRow(al, column(al, R.id.tv_name).startsWith("设备科仓库") ? 0 : 1);
        shadowOf(t).receiveResult(i, shadowOf(p).getResultCode(), null); // the picker hands its choice over in DataHandle
        // The adjustment takes the 2700 total down to the 2600 stored as osa_sum.
        type(t, R.id.et_editdun, "-100");
        t.findViewById(R.id.right).performClick();
        waitFor("the application", t::isFinishing);

        JsonObject app = application();
        assertEquals("apply 广州市第一人民医院 0 1 2 2600 [{\"ose_id\":\"8002\",\"ose_quote\":\"0\"},{\"ose_id\":\"8001\",\"ose_quote\":\"1\"}]",
                String.join(" ", Store.s(app, "osa_type"), Store.s(app, "osa_title"), Store.s(app, "osa_is_selftake"), Store.s(app, "clm_id"),
                        Store.s(app, "ads_id"), Store.s(app, "osa_sum"), Store.s(app, "items")));
        // Submitting sets only the apply flag on both orders.
        assertEquals("100 100", state(o1) + " " + state(o2));
        awaitColumn(lv, R.id.tv_id, ""); // no longer 未申请
        assertTrue(tap(a.findViewById(R.id.my_segmentControlView), "未开票"));
        awaitColumn(lv, R.id.tv_id, "订单: 8002 订单: 8001");
    }

    @Test
    public void anotherReceiverDoesNotKeepTheFirstOnesAddress() throws Exception {
        // Customer 1 brings receiver 1 (陈主任) and address 1 as the form's defaults.
        order("8007", "1", "", 1, 100, 0);
        TicketListActivity a = module("配额管理", TicketListActivity.class);
        ListView lv = list(a);
        awaitColumn(lv, R.id.tv_id, "订单: 8007");
        tick(lv, 0);
        a.findViewById(R.id.limgright).performClick();
        pick(0); // 申请开票
        TicketSubmitActivity t = start(TicketSubmitActivity.class);
        assertEquals("陈主任", text(t, R.id.tv_shouhuoren));
        t.findViewById(R.id.tv_shouhuoren).performClick();
        pick(t, SelectContactsActivity.class, c -> {
            assertTrue(tap(c.findViewById(R.id.my_segmentControlView), "公司客户"));
            tapRow(c, "刘科长", R.id.ll_info);
        });
        t.findViewById(R.id.rb_ziti).performClick(); // picked up: no address needed
        t.findViewById(R.id.right).performClick();
        waitFor("the application", t::isFinishing);
        JsonObject app = application();
        // The other receiver gives clm_id 2, and ads_id stays empty instead of keeping address 1,
        // because the order is picked up.
        assertEquals("1 2 ", Store.s(app, "osa_is_selftake") + " " + Store.s(app, "clm_id") + " " + Store.s(app, "ads_id"));
    }

    @Test
    public void bindAnExistingInvoiceThenTakeCashForAnother() throws Exception {
        JsonObject o3 = order("8003", "1", "", 1, 500, 0), o4 = order("8004", "1", "", 2, 300, 0);
        // The invoice title matches customer 1, and its 500 equals 8003's 1 × 500, so the binding
        // below is accepted.
        JsonObject rcs = receipt("8001", "广州市第一人民医院", "1", 500, "");
        TicketListActivity a = module("配额管理", TicketListActivity.class);
        ListView lv = list(a);
        awaitColumn(lv, R.id.tv_id, "订单: 8004 订单: 8003");
        // Row 1 is the older order, 8003.
        tick(lv, 1);
        a.findViewById(R.id.limgright).performClick();
        pick(1); // 绑定发票
        reply("FP8001");
        pick(1); // 发票号码
        awaitToast("关联成功");
        // Binding writes 8003 into the invoice's ose_ids and sets both the apply and invoiced
        // flags. The reload then drops 8003 from this tab.
        assertEquals("[\"8003\"] 110", rcs.get("ose_ids") + " " + state(o3));
        awaitColumn(lv, R.id.tv_id, "订单: 8004");

        tick(lv, 0); // the earlier choice went with the reload
        a.findViewById(R.id.limgright).performClick();
        pick(2); // 现金收款
        CashReceiptsActivity c = start(CashReceiptsActivity.class);
        // 600 is 8004's 2 × 300, and the cash screen lists that one order.
        assertEquals("广州市第一人民医院 600 1", text(c, R.id.ig_obj) + " " + text(c, R.id.ig_ticcount) + " " + rowCount((ListView) c.findViewById(R.id.listview)));
        c.findViewById(R.id.ig_edtcount).performClick();
        // Entering −20 as the adjustment gives the 580 stored as osa_sum.
        reply("-20");
        c.findViewById(R.id.right).performClick();
        waitFor("the cash receipt", c::isFinishing);
        JsonObject app = application();
        assertEquals("cash 广州市第一人民医院 -20 580 [\"8004\"] 111", String.join(" ", Store.s(app, "osa_type"), Store.s(app, "osa_from"),
                Store.s(app, "osa_adjust"), Store.s(app, "osa_sum"), Store.s(app, "ose_ids"), state(o4)));

        assertTrue(tap(a.findViewById(R.id.my_segmentControlView), "已开票"));
        awaitColumn(lv, R.id.tv_id, "订单: 8004 订单: 8003");
        type(a, R.id.et_search, "FP8001");
        // Searching by the invoice number keeps only the order bound to that invoice.
        awaitColumn(lv, R.id.tv_id, "订单: 8003");
    }

    @Test
    public void submitNeedsTickedOrdersOfOneCustomerAndItsInvoice() throws Exception {
        // The two orders belong to different customers, and the invoice is titled for customer 2.
        JsonObject o5 = order("8005", "1", "", 1, 10, 0), o6 = order("8006", "2", "", 1, 10, 0);
        receipt("8002", "深圳市南山区人民医院", "2", 10, "");
        loginToHome("fin80").findViewById(R.id.ll_itme1).performClick(); // the dashboard's entry
        TicketListActivity a = start(TicketListActivity.class);
        ListView lv = list(a);
        awaitColumn(lv, R.id.tv_id, "订单: 8006 订单: 8005");
        a.findViewById(R.id.limgright).performClick();
        awaitToast("请选择后再提交"); // nothing ticked: nothing sent
        tick(lv, 0);
        tick(lv, 1);
        a.findViewById(R.id.limgright).performClick();
        awaitToast("所选订单的销售对象不同，不能合并开票");
        // Ticking again toggles 8006 off and leaves only customer 1's 8005 ticked.
        tick(lv, 0); // untick 8006
        a.findViewById(R.id.limgright).performClick();
        pick(1);
        reply("FP8002");
        pick(1);
        awaitToast("发票抬头与订单的销售对象不符");
        // None of the three refusals changed any flag.
        assertEquals("000 000", state(o5) + " " + state(o6));
    }
}
