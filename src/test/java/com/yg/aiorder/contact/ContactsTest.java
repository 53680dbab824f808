/*
 * Drives the contact screens end to end against the test server. Each test seeds rows straight
 * into server.store, opens a module as admin and, since lists fill asynchronously, polls until
 * rows appear before clicking through; each newly started activity is picked up with start or
 * startController. Assertions check both what the screens show and the JSON records the app's
 * requests changed, and some tests edit those records mid-flow to imitate another user's save.
 * Picker screens are built through ActivityController so returnTo can deliver their result to the
 * opener and then tear them down.
 */
package com.yg.aiorder.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.yg.aiorder.R;
import com.yg.aiorder.ServerTestBase;
import com.yg.aiorder.ui.ChooseDvActivity;
import com.yg.aiorder.ui.Contact.AddNewContactActivity;
import com.yg.aiorder.ui.Contact.AddressDetailActivity;
import com.yg.aiorder.ui.Contact.ContactDetailActivity;
import com.yg.aiorder.ui.Contact.ContactsActivity;
import com.yg.aiorder.ui.Contact.InnerContactDetailActivity;
import com.yg.aiorder.ui.Contact.ReceivingAddressActivity;
import com.yg.aiorder.ui.OrderManage.AddNewOrderActivity;
import com.yg.aiorder.ui.OrderManage.OrderManageListAvtivity;
import com.yg.aiorder.ui.PurchaseOrder.OrderPurchaseDetailActivity;
import com.yg.aiorder.ui.PurchaseOrder.PurchaseOrderActivity;
import com.yg.aiorder.ui.SelectAddressActivity;
import com.yg.aiorder.ui.SelectCompanyActivity;
import com.yg.aiorder.ui.SelectContactsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import stubserver.Store;

/** Module 1 (往来单位): contacts, coworkers, edit/relate/delete, new contacts, receiving addresses; and the shared pickers
 * handing what was picked back to the screen that opened them. */
public class ContactsTest extends ServerTestBase {

    /** Contacts, addresses and companies the tests or the app add are removed after each test. */
    @Before
    public void removeNewRecordsAfter() {
        removeNewAfter("contacts", "clm_id");
        removeNewAfter("addresses", "ads_id");
        removeNewAfter("customers", "cst_id");
    }

    /**
     * rows() yields one string per row, so contains needs a row whose view with this id shows
     * exactly this text; a partial match does not count.
     */
    static void awaitRow(ListView lv, int id, String text) throws Exception {
        waitFor("row " + text, () -> rows(lv, id).contains(text));
    }

    /**
     * The click has to come first: reply answers the prompt that the click opened.
     */
    static void clickThenReply(Activity a, int id, String text) {
        a.findViewById(id).performClick();
        reply(text);
    }

    /**
     * Inserts a contact under the next free clm_id with a fixed mobile and change time, and
     * related_usr_ids as a JSON array; tests find admin's contacts by looking for "1" in that
     * array's text. The returned object is the stored record itself, so later addProperty calls on
     * it are what the server sees, which the stale-save test relies on.
     */
    static JsonObject contact(String name, String lkt, String cst, String... related) {
        return add("contacts", "clm_id", server.store.nextId("contacts", "clm_id"), "clm_name", name, "clm_mobile", "13700000000",
                "clm_tel", "", "lkt_id", lkt, "dpt_id", "1", "cst_id", cst, "clm_change_time", "2024-01-01 10:00:00", "related_usr_ids",
                Store.GSON.toJsonTree(related));
    }

    /**
     * Every address is in province 44; cty and dst pick city and district, and the list joins
     * province, city, district and street, so 4401, 440104 and 旧地址1号 read 广东省广州市越秀区旧地址1号.
     */
    static void address(String clm, String name, String cty, String dst, String street) {
        add("addresses", "ads_id", server.store.nextId("addresses", "ads_id"), "clm_id", clm, "ads_name", name,
                "ads_mobile", "1", "pvc_id", "44", "cty_id", cty, "dst_id", dst, "ads_address", street);
    }

    /**
     * The tap goes to the row's ll_info area, which opens the detail. Waiting until ig_name shows
     * the name means callers get a detail whose fields are already loaded.
     */
    static ContactDetailActivity openDetail(ContactsActivity list, String name) throws Exception {
        ListView lv = list(list);
        awaitRow(lv, R.id.tv_name, name);
        row(lv, R.id.tv_name, name).findViewById(R.id.ll_info).performClick();
        ContactDetailActivity d = start(ContactDetailActivity.class);
        waitFor("the contact", () -> text(d, R.id.ig_name).equals(name));
        return d;
    }

    /**
     * Sixteen new contacts overflow the first page of 15, so page 1 ends with a 查看更多 row; page 2
     * holds up to 30 contacts in all.
     */
    @Test
    public void browseMineAndCompanyCustomersByPageTypeAndSearchThenCoworkers() throws Exception {
        for (int i = 1; i <= 16; i++) contact("翻页客户" + i, "3", "1", "1");
        ContactsActivity a = openModule("admin", "往来单位", ContactsActivity.class);
        ListView lv = list(a);
        // Only the first 15 contacts are shown until 查看更多 is tapped.
        waitFor("page 1", () -> rows(lv, R.id.tv_name).size() == 15);
        assertEquals("翻页客户16", rows(lv, R.id.tv_name).get(0)); // newest first
        // The load-more row sits at the adapter's last position, not among the contacts, so
        // getCount() - 1 reaches it.
        lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv).performClick(); // 查看更多
        // The expected count comes from the store rather than a constant because the seed data
        // also holds contacts related to admin; Math.min caps it at two pages of 15.
        final long mine = server.store.table("contacts").stream().filter(c -> Store.s(c, "related_usr_ids").contains("\"1\"")).count();
        waitFor("page 2", () -> rows(lv, R.id.tv_name).size() == Math.min(30, mine));
        assertTrue(rows(lv, R.id.tv_name).containsAll(Arrays.asList("陈主任", "黄经理", "周销售")));
        assertFalse(rows(lv, R.id.tv_name).contains("刘科长")); // not related to admin

        a.findViewById(R.id.tv_select).performClick(); // 分组 -> 供应商
        ((ViewGroup) popup()).getChildAt(1).performClick();
        // The popup's second entry is 供应商, as the label checked next confirms; among admin's
        // contacts only 周销售 is in that group.
        waitFor("suppliers", () -> rows(lv, R.id.tv_name).equals(Collections.singletonList("周销售")));
        assertEquals("供应商", text(a, R.id.tv_select));
        assertEquals("杭州华美医疗器械有限公司", rows(lv, R.id.tv_company).get(0));

        // Tabs are reached by child index in the segment control: index 2 is 公司客户 and index 6 is
        // 我的同事.
        ViewGroup seg = (ViewGroup) a.findViewById(R.id.my_segmentControlView);
        seg.getChildAt(2).performClick(); // 公司客户
        // Company customers are paged the same way, 15 rows at a time.
        waitFor("company customers", () -> rows(lv, R.id.tv_name).size() == 15);
        popup(a, R.id.tv_select, "客户"); // the group, among the company's customers
        // equals checks the order of the rows as well as which ones are there.
        waitFor("the company's 客户", () -> rows(lv, R.id.tv_name).equals(Arrays.asList("黄经理", "刘科长", "陈主任")));
        search(a, "科长");
        waitFor("the search", () -> rows(lv, R.id.tv_name).equals(Collections.singletonList("刘科长")));

        seg.getChildAt(6).performClick(); // 我的同事
        // On the coworker tab, tv_company holds a phone number rather than a company, as the
        // assertion on the second row shows.
        waitFor("coworkers", () -> rows(lv, R.id.tv_name).equals(Arrays.asList("张经理", "李业务", "王库管")));
        assertEquals("13800000002", rows(lv, R.id.tv_company).get(1));
        row(lv, R.id.tv_name, "李业务").findViewById(R.id.ll_info).performClick();
        InnerContactDetailActivity d = start(InnerContactDetailActivity.class);
        // Joining name, phone, QQ and WeChat with spaces lets one assertion compare all four
        // fields.
        assertEquals("李业务 13800000002 10002 li_yw", text(d, R.id.tv_name) + " " + text(d, R.id.tv_tel) + " " + text(d, R.id.tv_qq) + " " + text(d, R.id.tv_weixin));
    }

    /**
     * Only contacts related to admin can be edited. A save is refused when the stored
     * clm_change_time no longer matches the one the form loaded; the test bumps the stored time to
     * provoke this and restores it before saving again.
     */
    @Test
    public void editSaveRelateAndDeleteAContactAndTheListFollowsButAStaleSaveIsRefused() throws Exception {
        // mineC is related to admin, user 1; other is in customer 2 and related only to user 2.
        JsonObject mineC = contact("待编辑客户", "1", "1", "1"), other = contact("待关联客户", "1", "2", "2");
        ContactsActivity list = openModule("admin", "往来单位", ContactsActivity.class);
        ListView lv = list(list);
        ContactDetailActivity d = openDetail(list, "待编辑客户");
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_delete).getVisibility());
        clickThenReply(d, R.id.ig_name, "已编辑客户");
        // 销售部 is stored as dpt_id 2, as the check after saving shows.
        choose(d.findViewById(R.id.ig_bumen), "销售部");
        d.findViewById(R.id.ig_company).performClick();
        button(DialogInterface.BUTTON_POSITIVE); // 手动输入
        // After saving, the customer under the contact's cst_id carries this typed name.
        reply("新建单位有限公司");
        mineC.addProperty("clm_change_time", "2024-02-02 10:00:00"); // someone else saved meanwhile
        d.findViewById(R.id.right).performClick();
        awaitToast("联系人已被修改，请刷新后重试");
        assertEquals("待编辑客户", Store.s(mineC, "clm_name"));
        // Restoring the time the form loaded with lets the same unchanged form save.
        mineC.addProperty("clm_change_time", "2024-01-01 10:00:00");
        d.findViewById(R.id.right).performClick();
        // Both halves are checked so the list must replace the row, not keep the old one beside a
        // new one.
        waitFor("the list to show the edit", () -> rows(lv, R.id.tv_name).contains("已编辑客户") && !rows(lv, R.id.tv_name).contains("待编辑客户"));
        assertTrue(d.isFinishing());
        assertEquals("2", Store.s(mineC, "dpt_id"));
        assertEquals("新建单位有限公司", Store.s(server.store.find("customers", "cst_id", Store.s(mineC, "cst_id")), "cst_name"));

        ((ViewGroup) list.findViewById(R.id.my_segmentControlView)).getChildAt(2).performClick(); // 公司客户
        // The same detail flow, now for a contact that only user 2 is related to.
        d = openDetail(list, "待关联客户");
        assertEquals(View.GONE, d.findViewById(R.id.right).getVisibility()); // not mine: read-only
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_addtomine).getVisibility());
        // Relating adds admin's id to related_usr_ids, after which the detail shows the delete
        // button that own contacts get.
        d.findViewById(R.id.tv_addtomine).performClick();
        // d is reassigned above, and lambdas may only capture effectively final locals, so the
        // detail is copied into fd.
        ContactDetailActivity fd = d;
        waitFor("the relation", () -> fd.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        assertTrue(Store.s(other, "related_usr_ids").contains("\"1\""));

        // Deleting asks for confirmation first; the positive button carries it out.
        d.findViewById(R.id.tv_delete).performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        // The edited contact must still be listed, so only the deleted contact's row may go.
        waitFor("the list without it", () -> fd.isFinishing() && !rows(lv, R.id.tv_name).contains("待关联客户") && rows(lv, R.id.tv_name).contains("已编辑客户"));
        assertNull(server.store.find("contacts", "clm_id", Store.s(other, "clm_id")));
    }

    /**
     * Two saves are refused first: one naming the missing clm_name, then, once name and mobile are
     * filled, one asking for a company. The contact count stays unchanged across both.
     */
    @Test
    public void addAContactWithAPickedCompanyTypeAndRegionAfterNameAndCompanyAreRefusedMissing() throws Exception {
        ContactsActivity list = openModule("admin", "往来单位", ContactsActivity.class);
        list.findViewById(R.id.fl_add).performClick();
        AddNewContactActivity a = start(AddNewContactActivity.class);
        // Counted before any save so the refusals can be shown to store nothing.
        int before = server.store.table("contacts").size();
        a.findViewById(R.id.right).performClick();
        awaitToast("缺少参数 clm_name");
        clickThenReply(a, R.id.ll_name, "新增客户甲");
        clickThenReply(a, R.id.ll_mobile, "13711112222");
        a.findViewById(R.id.right).performClick();
        awaitToast("请填写或选择单位");
        assertEquals(before, server.store.table("contacts").size());
        a.findViewById(R.id.ll_company).performClick();
        button(DialogInterface.BUTTON_NEGATIVE); // 单位列表
        // The negative button leads to the company list instead of a text prompt; the picked name
        // reaches tv_company later, so the form field is polled.
        SelectCompanyActivity pick = start(SelectCompanyActivity.class);
        ListView clv = list(pick);
        awaitRow(clv, R.id.tv_cname, "广州天河医药贸易有限公司");
        tapRow(clv, R.id.tv_cname, "广州天河医药贸易有限公司");
        waitFor("the company", () -> text(a, R.id.tv_company).equals("广州天河医药贸易有限公司"));
        choose(a.findViewById(R.id.tv_group), "客户");
        choose(a.findViewById(R.id.tv_province), "广东省");
        choose(a.findViewById(R.id.tv_city), "广州市");
        choose(a.findViewById(R.id.tv_district), "天河区");
        clickThenReply(a, R.id.ll_address_detail, "体育东路1号");
        a.findViewById(R.id.right).performClick();
        ListView lv = list(list);
        awaitRow(lv, R.id.tv_name, "新增客户甲");
        assertTrue(a.isFinishing());
        JsonObject c = server.store.find("contacts", "clm_name", "新增客户甲");
        // The picked company is customer 3, and the group 客户 is stored as lkt_id 1.
        assertEquals("3 1 13711112222", Store.s(c, "cst_id") + " " + Store.s(c, "lkt_id") + " " + Store.s(c, "clm_mobile"));
        // The district is checked by following the contact to its new address, then that address's
        // dst_id to the district's name.
        assertEquals("天河区", Store.s(server.store.find("districts", "dst_id",
                Store.s(server.store.find("addresses", "clm_id", Store.s(c, "clm_id")), "dst_id")), "dst_name"));
    }

    /**
     * Adding is refused until a district is chosen. Editing keeps the old district and changes
     * only the street, and a long press followed by confirming deletes a row.
     */
    @Test
    public void manageReceivingAddressesOfAContact() throws Exception {
        JsonObject c = contact("地址客户", "1", "1", "1");
        String id = Store.s(c, "clm_id");
        address(id, "旧收货人", "4401", "440104", "旧地址1号");
        ContactDetailActivity d = openDetail(openModule("admin", "往来单位", ContactsActivity.class), "地址客户");
        d.findViewById(R.id.ll_seeaddress).performClick();
        ReceivingAddressActivity r = start(ReceivingAddressActivity.class);
        ListView lv = list(r);
        awaitRow(lv, R.id.tv_address, "广东省广州市越秀区旧地址1号");

        r.findViewById(R.id.right).performClick(); // 添加
        AddressDetailActivity add = start(AddressDetailActivity.class);
        assertEquals("地址客户 13700000000", text(add, R.id.ig_name) + " " + text(add, R.id.ig_mobile)); // the contact's mobile
        clickThenReply(add, R.id.ig_mobile, "13722223333");
        choose(add.findViewById(R.id.ig_province), "广东省");
        choose(add.findViewById(R.id.ig_city), "深圳市");
        add.findViewById(R.id.right).performClick(); // no district yet
        awaitToast("缺少参数 dst_id");
        choose(add.findViewById(R.id.ig_district), "南山区");
        clickThenReply(add, R.id.ig_address_detail, "科技园2号");
        add.findViewById(R.id.right).performClick();
        awaitRow(lv, R.id.tv_address, "广东省深圳市南山区科技园2号");

        // Tapping a row opens the address detail filled from the stored address; its district is
        // awaited before editing.
        tapRow(lv, R.id.tv_address, "广东省广州市越秀区旧地址1号");
        AddressDetailActivity edit = start(AddressDetailActivity.class);
        waitFor("the address", () -> text(edit, R.id.ig_district).equals("越秀区"));
        clickThenReply(edit, R.id.ig_address_detail, "新地址9号");
        edit.findViewById(R.id.right).performClick();
        // The row's text changes in place rather than a second row being added.
        awaitRow(lv, R.id.tv_address, "广东省广州市越秀区新地址9号");

        longPressRow(lv, R.id.tv_address, "广东省广州市越秀区新地址9号");
        button(DialogInterface.BUTTON_POSITIVE);
        waitFor("the deletion", () -> rows(lv, R.id.tv_address).equals(Collections.singletonList("广东省深圳市南山区科技园2号")));
        // Also counted in the store, so the row left the list because the record was deleted.
        assertEquals(1, server.store.all("addresses", "clm_id", id).size());
    }

    /**
     * The activity is built from the intent it was started with, and the returned controller can
     * then be driven through its lifecycle and passed to returnTo.
     */
    static <T extends Activity> ActivityController<T> startController(Class<T> cls) throws Exception {
        return Robolectric.buildActivity(cls, awaitStarted(cls)).setup();
    }

    /** The picker has finished: its result goes to the caller, and it is destroyed as the system would. */
    static void returnTo(Activity caller, ActivityController<? extends Activity> picker) {
        Activity p = picker.get();
        assertTrue(p.isFinishing());
        // The picker's own intent serves as the request, together with the result code and intent
        // it set, so the caller receives the result as onActivityResult would.
        shadowOf(caller).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        picker.pause().stop().destroy();
    }

    /**
     * One order form uses SelectContactsActivity for both the business person and the receiver,
     * SelectCompanyActivity for channels and terminals, and SelectAddressActivity for addresses;
     * each pick is read back from the form's fields.
     */
    @Test
    public void theOrderFormPicksBusinessPersonChannelReceiverByCompanyAndAddress() throws Exception {
        // The contact belongs to customer 2 and is related only to user 2; the receiver picker
        // lists it alongside 刘科长 once that company is chosen.
        JsonObject c = contact("选择客户", "1", "2", "2");
        String clm = Store.s(c, "clm_id");
        address(clm, "收货甲", "4403", "440305", "南山大道1号");
        openModule("admin", "订货通知单", OrderManageListAvtivity.class).findViewById(R.id.rimgright).performClick();
        AddNewOrderActivity order = start(AddNewOrderActivity.class);

        order.findViewById(R.id.rb_obj).performClick(); // 业务对象
        ActivityController<SelectContactsActivity> p = startController(SelectContactsActivity.class);
        ListView lv = list(p.get());
        awaitRow(lv, R.id.tv_name, "李业务");
        assertEquals(Arrays.asList("张经理", "李业务", "王库管"), rows(lv, R.id.tv_name)); // the agency's people
        tapRow(lv, R.id.tv_name, "李业务");
        returnTo(order, p);
        // The contract field follows the pick: a contract title for this person, 未绑定合同 for the
        // company picked below.
        assertEquals("李业务 2024年度骨科带量采购、检验试剂集采", text(order, R.id.ig_objnames) + " " + text(order, R.id.ig_htmc));

        order.findViewById(R.id.rb_danwei).performClick(); // 单位: channels and terminals
        ActivityController<SelectCompanyActivity> cp = startController(SelectCompanyActivity.class);
        lv = list(cp.get());
        awaitRow(lv, R.id.tv_cname, "广州天河医药贸易有限公司");
        // 杭州华美医疗器械有限公司, which the manufacturer picker lists, must be absent from this list.
        assertTrue(!rows(lv, R.id.tv_cname).contains("杭州华美医疗器械有限公司"));
        tapRow(lv, R.id.tv_cname, "广州天河医药贸易有限公司");
        returnTo(order, cp);
        assertEquals("广州天河医药贸易有限公司 未绑定合同", text(order, R.id.ig_objnames) + " " + text(order, R.id.ig_htmc));

        order.findViewById(R.id.ig_shouhuoren).performClick(); // 收货人
        p = startController(SelectContactsActivity.class);
        SelectContactsActivity r = p.get();
        ListView clv = list(r);
        awaitRow(clv, R.id.tv_name, "陈主任");
        ((ViewGroup) r.findViewById(R.id.my_segmentControlView)).getChildAt(6).performClick(); // 公司客户
        awaitRow(clv, R.id.tv_name, "选择客户");
        r.findViewById(R.id.tv_choose_dv).performClick();
        ChooseDvActivity dv = start(ChooseDvActivity.class);
        RecyclerView rv = (RecyclerView) dv.findViewById(R.id.recycler);
        // At least four companies must load before searching, so the search is shown to narrow the
        // list.
        waitFor("companies", () -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() >= 4);
        search(dv, "南山");
        waitFor("the search", () -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        // Without a measure and layout pass the RecyclerView has no view holders, so position 0
        // could not be found to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(dv.isFinishing());
        // Choosing the company narrows the contacts to that company's, in the order the server
        // returns them.
        waitFor("its contacts", () -> rows(clv, R.id.tv_name).equals(Arrays.asList("选择客户", "刘科长")));
        assertEquals("深圳市南山区人民医院", text(r, R.id.tv_choose_dv));
        row(clv, R.id.tv_name, "选择客户").findViewById(R.id.ll_info).performClick();
        returnTo(order, p);
        assertEquals("选择客户", text(order, R.id.ig_shouhuoren));

        order.findViewById(R.id.ig_address).performClick();
        ActivityController<SelectAddressActivity> ap = startController(SelectAddressActivity.class);
        ListView alv = list(ap.get());
        awaitRow(alv, R.id.tv_address, "广东省深圳市南山区南山大道1号");
        ap.get().findViewById(R.id.right).performClick(); // 添加: the address screen adds one, then the picker shows again
        // Pausing and stopping the picker mirrors the address screen covering it; the new address
        // is then stored directly, and restart and resume bring the picker back.
        ap.pause().stop();
        awaitStarted(AddressDetailActivity.class);
        address(clm, "收货乙", "4403", "440305", "南山大道2号");
        ap.restart().resume();
        // Exactly two rows means the reload replaced the earlier rows instead of adding to them.
        waitFor("both addresses once", () -> rows(alv, R.id.tv_address).size() == 2);
        tapRow(alv, R.id.tv_address, "广东省深圳市南山区南山大道2号");
        returnTo(order, ap);
        assertEquals("广东省深圳市南山区南山大道2号", text(order, R.id.ig_address));
    }

    /**
     * The manufacturer picker lists one company. Unlike the order form, no returnTo is used; the
     * form field is polled until it shows the pick.
     */
    @Test
    public void thePurchaseFormPicksAManufacturer() throws Exception {
        openModule("admin", "采购委托", PurchaseOrderActivity.class).findViewById(R.id.rimgright).performClick();
        OrderPurchaseDetailActivity order = start(OrderPurchaseDetailActivity.class);
        order.findViewById(R.id.igfactory).performClick();
        ActivityController<SelectCompanyActivity> cp = startController(SelectCompanyActivity.class);
        ListView lv = list(cp.get());
        awaitRow(lv, R.id.tv_cname, "杭州华美医疗器械有限公司");
        assertEquals(Collections.singletonList("杭州华美医疗器械有限公司"), rows(lv, R.id.tv_cname));
        // Position 0 is enough because the list holds a single company.
        clickRow(lv, 0);
        waitFor("the manufacturer", () -> text(order, R.id.igfactory).equals("杭州华美医疗器械有限公司"));
    }
}
