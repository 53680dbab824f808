/*
 * Robolectric tests of the arrival confirmation screen and the material mailing screens against
 * the stub server. The @Before adds agency 90 with user arr90 and storehouse 901, and it records
 * the next materiels id so that every mailing made during the test, including those saved by the
 * app, is removed afterwards. The factories mail, order, allocation and receipt store records with
 * fixed fields and ids taken from nextId. The tests keep the returned JsonObjects and assert on
 * their fields after the app's requests. confirmArrival carries one list row through its detail
 * screen to the confirm button.
 */
package com.yg.aiorder.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.yg.aiorder.R;
import com.yg.aiorder.ServerTestBase;
import com.yg.aiorder.ui.Collectionmatch.CollectMatchDetailActivity;
import com.yg.aiorder.ui.Materialmail.AddMailActivity;
import com.yg.aiorder.ui.Materialmail.MailListActivity;
import com.yg.aiorder.ui.OrderManage.OrderDetailActivity;
import com.yg.aiorder.ui.SelectAddressActivity;
import com.yg.aiorder.ui.SelectContactsActivity;
import com.yg.aiorder.ui.arriveconfirm.ArriveConfirmActivity;
import com.yg.aiorder.ui.chart.ShowWebViewActivity;
import com.yg.aiorder.ui.xiatiaobodan.AddAllocationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.Store;

/**
 * Jobs of modules 8 (到货确认) and 6 (物料邮件). The arrival lists use an agency of their own (agc 90: user
 * arr90 with modules 6 and 8, storehouse 901); creating mailings uses sales (agency 1) and its contacts.
 */
public class ArriveMailTest extends ServerTestBase {

    @Before
    public void agency() {
        // The id is read before anything is inserted, so any mailing with an id at least this
        // large belongs to the test. The comparison is numeric, so id 10 counts as newer than 9,
        // which a string comparison would get wrong.
        long firstMail = Long.parseLong(server.store.nextId("materiels", "mtr_id"));
        removeAfter("materiels", m -> Long.parseLong(Store.s(m, "mtr_id")) >= firstMail);
        add("agencies", "agc_id", "90", "agc_name", "到货测试医疗器械有限公司", "agc_target", "100000");
        addUser("2", "901", "arr90", "90", "6", "8");
        add("storehouses", "sth_id", "901", "sth_name", "到货测试仓", "agc_id", "90", "sth_is_main", "1");
    }

    /** A mailing to 陈主任 (address 1): state 1 not sent, 2 sent (express SF9<id>), 3 reached. */
    JsonObject mail(String usr, String content, int state) {
        // The id is fetched first because the express number is built from it; for example, id 12
        // with state 2 gets eps_num SF912.
        String id = server.store.nextId("materiels", "mtr_id");
        return add("materiels", "mtr_id", id, "mtr_content", content, "mtr_is_selftake", "0", "clm_id", "1", "ads_id", "1", "cpn_id", "1",
                "usr_id", usr, "mtr_change_time", "2020-01-01 10:00:00", "mtr_create_time", "2020-01-01 10:00:00", "mtr_reach_time", "",
                "mtr_deliver_time", state > 1 ? "2020-01-02 10:00:00" : "", "mtr_is_reached", state > 2 ? "1" : "0", "ecp_id", "1", "eps_num", state > 1 ? "SF9" + id : "");
    }

    /** A sale order of arr90 for the model, sent (and reached or not). */
    JsonObject order(String pmd, String reached) {
        // Each order is 2 × 100, fully out of stock, delivered and applied for, so only the
        // reached flag decides whether it waits for arrival.
        return add("sale_orders", "ose_id", server.store.nextId("sale_orders", "ose_id"), "usr_id", "901", "cst_id", "1", "clm_id", "1", "ads_id", "1",
                "pmd_id", pmd, "ase_id", "", "sth_id", "901", "ecp_id", "1", "ose_amount", 2, "ose_strike_price", 100, "obr_amount", 2, "ose_is_out", "1",
                "ose_is_delivered", "1", "ose_is_reached", reached, "ose_is_selftake", "0", "ose_is_apply", "1", "ose_is_invoiced", "0", "ose_type", "0",
                "eps_num", "SF1", "ose_create_time", "2020-01-01 09:00:00", "ose_change_time", "2020-01-01 09:00:00");
    }

    JsonObject allocation(String out) {
        // An allocation with out "1" has all 3 units out (abr_amount 3); with out "0" it has none
        // out.
        return add("allocations", "alc_id", server.store.nextId("allocations", "alc_id"), "pmd_id", "1", "alc_amount", 3, "sth_id", "901",
                "sth_id_out", "2", "alc_is_selftake", "0", "alc_is_out", out, "alc_is_reached", "0", "alc_is_in", "0", "abr_amount", out.equals("1") ? 3 : 0,
                "alc_change_time", "2020-01-02 09:00:00", "create_stamp", "2020-01-02 09:00:00", "usr_id", "901");
    }

    JsonObject receipt(String reached) {
        // The invoice number depends on the reached flag, so the two invoices a test makes as FP90
        // and FP91 have distinct numbers.
        return add("receipts", "rcs_id", server.store.nextId("receipts", "rcs_id"), "rcs_num", "FP9" + reached, "rcs_title", "广州市第一人民医院",
                "rcs_from", "到货测试医疗器械有限公司", "rcs_type", "普通发票", "rcs_sum", 200, "rcs_receipt_date", "2020-02-01", "rcs_is_reached", reached,
                "rcs_change_time", "2020-02-01 10:00:00", "ose_ids", Store.GSON.toJsonTree(new String[0]), "usr_id", "901", "cst_id", "1", "pse_id", "");
    }

    /** Opens the list's row showing row, waits for the screen's detail (loaded: a view that then shows text), confirms with the view confirm. */
    static void confirmArrival(ArriveConfirmActivity list, String row, Class<? extends Activity> cls, int loaded, int confirm) throws Exception {
        tapRow(list(list), R.id.tv_name, row);
        Activity detail = start(cls);
        // The detail loads asynchronously, so the test waits until the chosen view shows text
        // before checking the confirm button.
        waitFor("the detail", () -> !text(detail, loaded).isEmpty());
        assertEquals(View.VISIBLE, detail.findViewById(confirm).getVisibility());
        detail.findViewById(confirm).performClick();
        confirm();
        // The detail closing is the sign that the server accepted the confirmation.
        waitFor("the confirmed screen to close", detail::isFinishing);
    }

    @Test
    public void eachArrivalTabListsWhatHasNotArrivedAndConfirmsIt() throws Exception {
        // There are two unreached orders, of models 1 and 5, and a third order that has already
        // reached and must not be listed.
        String plate = Store.s(order("1", "0"), "ose_id"), xray = Store.s(order("5", "0"), "ose_id");
        order("1", "1");
        JsonObject alc = allocation("1"), rcs = receipt("0"), mtr = mail("901", "产品彩页", 2);
        allocation("0");
        receipt("1");
        mail("901", "样品", 1);
        ArriveConfirmActivity list = openModule("arr90", "到货确认", ArriveConfirmActivity.class);
        ListView lv = list(list);
        // The newer order (model 5) is listed above the older one.
        awaitRows(lv, R.id.tv_name, "订单编号：" + xray, "订单编号：" + plate);
        type(list, R.id.et_search, "X射线");
        list.findViewById(R.id.actv_right).performClick();
        awaitRows(lv, R.id.tv_name, "订单编号：" + xray);

        confirmArrival(list, "订单编号：" + xray, OrderDetailActivity.class, R.id.tv_name, R.id.tv_confirm);
        assertEquals("1", Store.s(server.store.find("sale_orders", "ose_id", xray), "ose_is_reached"));
        // The confirmed order leaves the list, and the search text no longer filters it.
        awaitRows(lv, R.id.tv_name, "订单编号：" + plate); // reloaded without the search

        // Each row holds the tab label, the row text, the detail class, the view that shows when
        // loaded, the confirm view, the record and its flag. Only the allocation that is out, the
        // unreached invoice and the sent mailing are expected. The allocation not out, the reached
        // invoice and the unsent mailing stay off the lists.
        Object[][] tabs = {{"调拨单", "调拨单编号：" + Store.s(alc, "alc_id") + "\n邮寄", AddAllocationActivity.class, R.id.ig_name, R.id.tv_confirm, alc, "alc_is_reached"},
                {"发票", "发票编号：" + Store.s(rcs, "rcs_id"), CollectMatchDetailActivity.class, R.id.tv_number, R.id.right, rcs, "rcs_is_reached"},
                {"物料", "物料编号：" + Store.s(mtr, "mtr_id") + "\n邮寄", AddMailActivity.class, R.id.etremark, R.id.tv_confirm, mtr, "mtr_is_reached"}};
        for (Object[] t : tabs) {
            assertTrue(tap(list.findViewById(R.id.my_segmentControlView), (String) t[0]));
            awaitRows(lv, R.id.tv_name, (String) t[1]); // the one not yet arrived only
            confirmArrival(list, (String) t[1], (Class<? extends Activity>) t[2], (Integer) t[3], (Integer) t[4]);
            assertEquals("1", Store.s((JsonObject) t[5], (String) t[6]));
            // Passing no texts waits for an empty list once the only pending item is confirmed.
            awaitRows(lv, R.id.tv_name);
        }
    }

    @Test
    public void aTransferOfAModelWhoseRemarkHasAPercentSignIsListed() throws Exception {
        // The percent sign is the point of this test, and the remark must appear verbatim after
        // the model code in the row.
        keep(server.store.find("models", "pmd_id", "1"), "pmd_remark").addProperty("pmd_remark", "3.5mm 六孔 钛含量99%");
        JsonObject alc = allocation("1");
        ArriveConfirmActivity list = openModule("arr90", "到货确认", ArriveConfirmActivity.class);
        ListView lv = list(list);
        assertTrue(tap(list.findViewById(R.id.my_segmentControlView), "调拨单"));
        awaitRows(lv, R.id.tv_name, "调拨单编号：" + Store.s(alc, "alc_id") + "\n邮寄");
        assertTrue(rows(lv, R.id.tv_modle).get(0).endsWith("LP-3.5 - 3.5mm 六孔 钛含量99%"));
    }

    @Test
    public void mailListTabsSearchPagesAndDeletes() throws Exception {
        // Sixteen unsent mailings, one sent and one reached. The list first shows 15 of the 16
        // unsent, the newest first, so 宣传册0 only comes with the second page.
        for (int i = 0; i < 16; i++) mail("901", "宣传册" + i, 1);
        mail("901", "演示模型", 2);
        mail("901", "样品", 3);
        MailListActivity list = openModule("arr90", "物料邮件", MailListActivity.class);
        ListView lv = list(list);
        waitFor("the first page", () -> rows(lv, R.id.tv_content).size() == 15);
        list.onLoadMore();
        waitFor("the second page", () -> rows(lv, R.id.tv_content).size() == 16);
        assertEquals("内容：宣传册0", rows(lv, R.id.tv_content).get(15));

        type(list, R.id.et_search, "宣传册12");
        list.findViewById(R.id.button_search).performClick();
        awaitRows(lv, R.id.tv_content, "内容：宣传册12");
        View tabs = list.findViewById(R.id.my_segmentControlView);
        assertTrue(tap(tabs, "未到货"));
        awaitRows(lv, R.id.tv_content, "内容：演示模型");
        longPress(lv, 0);
        // A long press on a mailing already sent is refused with a toast, and no confirmation is
        // asked.
        assertEquals("不可删除", ShadowToast.getTextOfLatestToast()); // sent already
        assertTrue(tap(tabs, "已完成"));
        awaitRows(lv, R.id.tv_content, "内容：样品");

        assertTrue(tap(tabs, "未发货"));
        waitFor("the first page", () -> rows(lv, R.id.tv_content).size() == 15);
        // The id is read before deleting, because the lookup by content finds nothing afterwards.
        String newest = Store.s(server.store.find("materiels", "mtr_content", "宣传册15"), "mtr_id");
        longPress(lv, 0);
        confirm();
        awaitToast("删除成功");
        assertNull(server.store.find("materiels", "mtr_id", newest));
        // 16 − 1 leaves 15 unsent mailings, which fill the first page again, with 宣传册14 now the
        // newest.
        waitFor("the reloaded list", () -> rows(lv, R.id.tv_content).size() == 15 && rows(lv, R.id.tv_content).get(0).equals("内容：宣传册14"));
    }

    @Test
    public void createOpenEditAndTrackAMailing() throws Exception {
        MailListActivity list = openModule("sales", "物料邮件", MailListActivity.class);
        ListView lv = list(list);
        list.findViewById(R.id.rimgright).performClick();
        Intent started = awaitStarted(AddMailActivity.class);
        AddMailActivity form = open(AddMailActivity.class, started);
        form.findViewById(R.id.tv_shouhuoren).performClick();
        pick(form, SelectContactsActivity.class, p -> tapRow(p, "陈主任", R.id.ll_info));
        form.findViewById(R.id.tv_address).performClick();
        pick(form, SelectAddressActivity.class, p -> tapRow(p, "设备科仓库", 0));
        form.findViewById(R.id.rb_kuaidi).performClick();
        type(form, R.id.etremark, "产品彩页 20 份");
        form.findViewById(R.id.rimgright).performClick();
        awaitToast("保存成功");
        assertTrue(form.isFinishing());
        JsonObject m = server.store.find("materiels", "mtr_content", "产品彩页 20 份");
        // The stored ids are receiver 1, address 2, cpn 1, sent by mail (selftake 0), and user 2
        // as sales.
        assertEquals("1 2 1 0 2", String.join(" ", Store.s(m, "clm_id"), Store.s(m, "ads_id"), Store.s(m, "cpn_id"), Store.s(m, "mtr_is_selftake"), Store.s(m, "usr_id")));

        // The list started the form for a result; Robolectric does not return it by itself, so the
        // test hands back RESULT_OK to make the list reload.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, null);
        waitFor("the new mailing", () -> rows(lv, R.id.tv_content).equals(Arrays.asList("内容：产品彩页 20 份")));
        clickRow(lv, 0);
        AddMailActivity edit = start(AddMailActivity.class);
        waitFor("the mailing", () -> text(edit, R.id.etremark).equals("产品彩页 20 份"));
        assertEquals("陈主任 广东省广州市越秀区盘福路1号后楼仓库", text(edit, R.id.tv_shouhuoren) + " " + text(edit, R.id.tv_address));
        type(edit, R.id.etremark, "产品彩页 30 份");
        edit.findViewById(R.id.rb_ziti).performClick();
        edit.findViewById(R.id.rimgright).performClick();
        waitFor("the saved mailing", edit::isFinishing);
        // m is the store's own record, so the edit shows up in it directly: the content changes
        // and the mailing becomes picked up.
        assertEquals("产品彩页 30 份 1", Store.s(m, "mtr_content") + " " + Store.s(m, "mtr_is_selftake"));

        assertTrue(tap(list.findViewById(R.id.my_segmentControlView), "未到货")); // the seed mailing sent by 顺丰
        awaitRows(lv, R.id.tv_content, "内容：产品彩页 50 份");
        clickRow(lv, 0);
        AddMailActivity sent = start(AddMailActivity.class);
        waitFor("the mailing", () -> text(sent, R.id.tv_express).equals("顺丰速运:SF2000000001"));
        assertEquals(View.GONE, sent.findViewById(R.id.rimgright).getVisibility()); // sent: read-only
        sent.findViewById(R.id.tv_express).performClick();
        ShowWebViewActivity web = start(ShowWebViewActivity.class);
        // The express number opens the tracking page that the stub server serves for that number.
        assertEquals("http://127.0.0.1:" + server.port() + "/express/SF2000000001", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aMailingNeedsReceiverAndForMailAnAddress() throws Exception {
        MailListActivity list = openModule("sales", "物料邮件", MailListActivity.class);
        list.findViewById(R.id.rimgright).performClick();
        AddMailActivity form = start(AddMailActivity.class);
        type(form, R.id.etremark, "样品 2 盒");
        form.findViewById(R.id.rb_kuaidi).performClick();
        form.findViewById(R.id.rimgright).performClick();
        // The receiver is checked before the address.
        awaitToast("请选择收货人");
        form.findViewById(R.id.tv_shouhuoren).performClick();
        pick(form, SelectContactsActivity.class, p -> tapRow(p, "陈主任", R.id.ll_info));
        form.findViewById(R.id.rimgright).performClick();
        // While sending by mail is chosen, a missing address blocks the save, and nothing reaches
        // the store.
        awaitToast("请选择收货地址");
        assertFalse(form.isFinishing());
        assertNull(server.store.find("materiels", "mtr_content", "样品 2 盒"));
        form.findViewById(R.id.rb_ziti).performClick(); // picked up: no address needed
        form.findViewById(R.id.rimgright).performClick();
        awaitToast("保存成功");
        assertEquals("1", Store.s(server.store.find("materiels", "mtr_content", "样品 2 盒"), "mtr_is_selftake"));
    }

    @Test
    public void aMailingChangedMeanwhileIsNotOverwritten() throws Exception {
        JsonObject m = mail("2", "易拉宝 1 个", 1);
        MailListActivity list = openModule("sales", "物料邮件", MailListActivity.class);
        ListView lv = list(list);
        waitFor("the mailing", () -> rows(lv, R.id.tv_content).contains("内容：易拉宝 1 个"));
        clickRow(lv, 0);
        AddMailActivity edit = start(AddMailActivity.class);
        waitFor("the mailing", () -> text(edit, R.id.etremark).equals("易拉宝 1 个"));
        // This changes the record's change time after the form has loaded its copy, so the save no
        // longer matches the stored mailing.
        m.addProperty("mtr_change_time", "2020-01-03 10:00:00"); // saved from another phone meanwhile
        type(edit, R.id.etremark, "易拉宝 2 个");
        edit.findViewById(R.id.rimgright).performClick();
        awaitToast("物料邮寄已被他人修改，请刷新后重试");
        assertFalse(edit.isFinishing());
        // The refused save left the stored content untouched.
        assertEquals("易拉宝 1 个", Store.s(m, "mtr_content"));
    }
}
