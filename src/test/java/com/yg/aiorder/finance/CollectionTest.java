/*
 * Tests payment matching in the finance module. Payments and invoices are seeded with the base
 * class's helpers, the list of unmatched payments is opened, and the first payment is followed
 * into its invoices; ticking, binding and applying there change the stored records. Assertions
 * read screen text and store fields, such as pse_id on invoices and pse_adjust_sum or the apply_
 * fields on payments. The list activity comes back through a one-element array so a test can check
 * it after later screens have finished.
 */
package com.yg.aiorder.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.yg.aiorder.R;
import com.yg.aiorder.ui.Collectionmatch.ApplyAddVoucherActivity;
import com.yg.aiorder.ui.Collectionmatch.CollectMatchDetailActivity;
import com.yg.aiorder.ui.Collectionmatch.CollectionMatchActivity;
import com.yg.aiorder.ui.Collectionmatch.CollectionMatchConfirmActivity;
import com.yg.aiorder.ui.Collectionmatch.ListByBindApplyActivity;
import com.yg.aiorder.ui.OrderManage.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** Module 10 (汇款通知): match a payment to invoices, apply to bind with voucher photos or from an invoice's row, my applications, an invoice's orders. */
public class CollectionTest extends FinanceTestBase {

    /** Opens module 10, waits for the payments 待匹配 (their sums) and opens the first one's invoices. */
    private CollectionMatchConfirmActivity invoicesOf(CollectionMatchActivity[] list, String sums) throws Exception {
        // The array works as an out parameter: the method returns the invoice screen and also
        // leaves the list activity in list[0] for the caller.
        list[0] = module("汇款通知", CollectionMatchActivity.class);
        ListView lv = list(list[0]);
        // The sums of all rows are compared together, so a payment that is already matched must
        // not be listed.
        awaitColumn(lv, R.id.tv_num, sums);
        clickRow(lv, 0);
        return start(CollectionMatchConfirmActivity.class);
    }

    /**
     * Payment 9001 is 5000. Invoice 8100 (1000) is already bound to it and 8101 (3000) is free, so
     * binding both gives 4000, and the difference of -1000 needs a remark.
     */
    @Test
    public void matchPaymentToInvoicesAdjustingTheDifference() throws Exception {
        JsonObject p = payment("9001", "试验医院甲", 5000);
        payment("9002", "试验医院乙", 2000);
        JsonObject r0 = receipt("8100", "试验医院甲", "1", 1000, "9001"), r1 = receipt("8101", "试验医院甲", "1", 3000, "");
        // 8102 is bound to the other payment and 8103 has another payer, so only 8100 and 8101 can
        // be ticked.
        receipt("8102", "试验医院甲", "1", 2000, "9002");
        receipt("8103", "其他医院", "1", 700, "");
        CollectionMatchActivity[] a = new CollectionMatchActivity[1];
        CollectionMatchConfirmActivity c = invoicesOf(a, "5000.0"); // 9002 is matched already
        ListView cl = list(c);
        awaitColumn(cl, R.id.tv_ticketnum, "FP8100 FP8101 FP8102"); // searched by the payer
        // Visibility 0 is VISIBLE and 8 is GONE, so 8102, bound to 9002, has no tick box; the
        // preselected 1000 is 8100.
        assertEquals("0 0 8 收入金额：￥5000.0 已选金额：￥1000.0", row(cl, 0).findViewById(R.id.rl_check).getVisibility() + " "
                + row(cl, 1).findViewById(R.id.rl_check).getVisibility() + " " + row(cl, 2).findViewById(R.id.rl_check).getVisibility()
                + " " + text(c, R.id.tv_line1) + " " + text(c, R.id.tv_line2)); // bound elsewhere: no tick box
        assertTrue(tap(c.findViewById(R.id.my_segmentControlView), "未绑定"));
        awaitColumn(cl, R.id.tv_ticketnum, "FP8101");
        assertTrue(tap(c.findViewById(R.id.my_segmentControlView), "已绑定"));
        awaitColumn(cl, R.id.tv_ticketnum, "FP8100");
        assertTrue(tap(c.findViewById(R.id.my_segmentControlView), "全部"));
        // 8102 appears under neither 未绑定 nor 已绑定, only under 全部.
        awaitColumn(cl, R.id.tv_ticketnum, "FP8100 FP8101 FP8102");

        c.findViewById(R.id.rimgright).performClick(); // nothing ticked yet: 1000 against 5000
        // An empty remark is refused while the selected sum differs from the payment.
        reply("");
        awaitToast("请输入备注");
        // Ticking 8101 adds its 3000 to the preselected 1000.
        row(cl, 1).findViewById(R.id.rl_check).performClick();
        assertEquals("已选金额：￥4000.0", text(c, R.id.tv_line2));
        c.findViewById(R.id.rimgright).performClick();
        reply(""); // 4000 against 5000: the adjustment needs a remark
        awaitToast("请输入备注");
        c.findViewById(R.id.rimgright).performClick();
        reply("手续费"); // binds the two ticked invoices
        awaitToast("提交成功");
        // Both invoices now carry 9001, and the payment stores 4000 - 5000 = -1000 with the
        // remark.
        assertEquals("9001 9001 -1000 手续费", Store.s(r0, "pse_id") + " " + Store.s(r1, "pse_id") + " " + Store.s(p, "pse_adjust_sum") + " " + Store.s(p, "pse_remark"));
        waitFor("no longer 待匹配", () -> a[0].findViewById(R.id.tv_nodata).isShown()); // matched
        assertEquals(0, rowCount(list(a[0])));
    }

    /**
     * The sums are set as doubles with cents after the records are created. 10.1 plus 20.2 need
     * not be exactly 30.3 in binary floating point, yet no remark is asked for and the adjustment
     * stays 0.
     */
    @Test
    public void invoicesWithCentsThatMakeThePaymentBindWithoutAdjustment() throws Exception {
        JsonObject p = payment("9003", "试验医院丙", 0), r0 = receipt("8104", "试验医院丙", "1", 0, "9003"), r1 = receipt("8105", "试验医院丙", "1", 0, "");
        p.addProperty("pse_sum", 30.3);
        r0.addProperty("rcs_sum", 10.1);
        r1.addProperty("rcs_sum", 20.2);
        CollectionMatchConfirmActivity c = invoicesOf(new CollectionMatchActivity[1], "30.3");
        ListView cl = list(c);
        awaitColumn(cl, R.id.tv_ticketnum, "FP8104 FP8105");
        row(cl, 1).findViewById(R.id.rl_check).performClick();
        c.findViewById(R.id.rimgright).performClick(); // 10.1 and 20.2 make the 30.3: no remark asked
        awaitToast("提交成功");
        assertEquals("9003 0", Store.s(r1, "pse_id") + " " + Store.s(p, "pse_adjust_sum"));
    }

    /**
     * The first save uploads two photos and is then refused on the adjustment "."; the second
     * uploads two more. The application therefore lists files + 3 and files + 4, and the server
     * holds files + 4 files.
     */
    @Test
    public void applyWithVoucherPhotoThenManageTheApplication() throws Exception {
        gallery();
        // The starting file count, from which the expected upload names are derived.
        int files = server.files.size();
        JsonObject p = payment("9003", "试验医院丙", 800);
        receipt("8104", "试验医院丙", "1", 500, "");
        receipt("8105", "试验医院丙", "1", 300, "");
        CollectionMatchActivity[] a = new CollectionMatchActivity[1];
        CollectionMatchConfirmActivity c = invoicesOf(a, "800.0");
        ListView cl = list(c);
        awaitColumn(cl, R.id.tv_ticketnum, "FP8104 FP8105");
        c.findViewById(R.id.tv_confirmapply).performClick();
        awaitToast("请选择要申请的发票"); // nothing ticked
        row(cl, 0).findViewById(R.id.rl_check).performClick();
        c.findViewById(R.id.tv_confirmapply).performClick();
        // photo takes the controller, not just the activity, so this screen is built through one.
        ActivityController<ApplyAddVoucherActivity> vc = Robolectric.buildActivity(ApplyAddVoucherActivity.class, awaitStarted(ApplyAddVoucherActivity.class)).setup();
        ApplyAddVoucherActivity v = vc.get();
        // Only 8104 was ticked, hence one invoice.
        assertEquals("1 张发票关联", text(v, R.id.tv_num));
        GridView grid = (GridView) v.findViewById(R.id.gridview);
        photo(vc, grid);
        photo(vc, grid);
        type(v, R.id.et_num, ".");
        type(v, R.id.et_remark, "转账凭证");
        v.findViewById(R.id.right).performClick(); // uploads the photos, then the server refuses the adjustment
        awaitToast("调整金额须是数字");
        type(v, R.id.et_num, "50");
        v.findViewById(R.id.right).performClick(); // uploads them one after another, then applies
        waitForAnswered("the application", v::isFinishing);
        assertTrue(c.isFinishing());
        vc.pause().stop().destroy();
        assertEquals("[\"8104\"] 801 50 转账凭证 [\"upload/" + (files + 3) + ".jpg\",\"upload/" + (files + 4) + ".jpg\"] " + (files + 4),
                p.get("apply_rcs_ids") + " " + Store.s(p, "apply_usr_id") + " " + Store.s(p, "apply_adjust") + " " + Store.s(p, "apply_remark")
                + " " + p.get("apply_images") + " " + server.files.size()); // each stored photo once

        ListView lv = list(a[0]);
        clickRow(lv, 0); // the payment again: a row's 申请 applies for that invoice
        CollectionMatchConfirmActivity c2 = start(CollectionMatchConfirmActivity.class);
        ListView cl2 = list(c2);
        awaitColumn(cl2, R.id.tv_ticketnum, "FP8104 FP8105");
        // The row's button applies for 8105 alone; the payment's apply_rcs_ids then holds both
        // invoices.
        row(cl2, 1).findViewById(R.id.tv_apply).performClick();
        ApplyAddVoucherActivity v2 = start(ApplyAddVoucherActivity.class);
        assertEquals("1 张发票关联", text(v2, R.id.tv_num));
        // No photos or adjustment this time; the save still succeeds.
        v2.findViewById(R.id.right).performClick();
        waitFor("the second application", v2::isFinishing);
        assertEquals("[\"8104\",\"8105\"]", p.get("apply_rcs_ids").toString());

        assertTrue(tap(a[0].findViewById(R.id.my_segmentControlView), "我的申请"));
        awaitColumn(lv, R.id.tv_num, "800");
        clickRow(lv, 0);
        ListByBindApplyActivity l = start(ListByBindApplyActivity.class);
        ListView bl = list(l);
        awaitColumn(bl, R.id.tv_ticketnum, "FP8104 FP8105");
        // Long-pressing an invoice and confirming removes it from the application.
        longPress(bl, 0);
        confirm();
        awaitColumn(bl, R.id.tv_ticketnum, "FP8105");
        l.findViewById(R.id.rimgright).performClick();
        reply("FP8104"); // add an invoice by its number
        // The added invoice is listed after the one already there.
        awaitColumn(bl, R.id.tv_ticketnum, "FP8105 FP8104");
        longPress(lv, 0); // the whole application
        confirm();
        waitFor("no application", () -> a[0].findViewById(R.id.tv_nodata).isShown());
        assertEquals(0, rowCount(lv));
        // Deleting the whole application leaves apply_rcs_ids empty.
        assertEquals("[]", p.get("apply_rcs_ids").toString());
    }

    /**
     * Invoice 8106 is tied to order 8010, so its detail lists that order, and tapping the order
     * opens it.
     */
    @Test
    public void openAnInvoiceAndItsOrder() throws Exception {
        payment("9004", "试验医院丁", 900);
        order("8010", "1", "", 3, 300, 0);
        receipt("8106", "试验医院丁", "1", 900, "", "8010");
        CollectionMatchConfirmActivity c = invoicesOf(new CollectionMatchActivity[1], "900.0");
        ListView cl = list(c);
        awaitColumn(cl, R.id.tv_ticketnum, "FP8106");
        row(cl, 0).findViewById(R.id.ll_left).performClick();
        CollectMatchDetailActivity d = start(CollectMatchDetailActivity.class);
        ListView ol = (ListView) d.findViewById(R.id.listview);
        waitFor("the invoice", () -> rowCount(ol) == 1);
        assertEquals("FP8106 试验医院丁 票务测试医疗器械有限公司 普通发票 900 订单：8010", text(d, R.id.tv_number) + " " + text(d, R.id.tv_name) + " "
                + text(d, R.id.tv_obj) + " " + text(d, R.id.tv_type) + " " + text(d, R.id.tv_count) + " " + column(ol, R.id.tv_title));
        // performItemClick fires the list's item listener directly, with no laid-out row view
        // needed.
        ol.performItemClick(null, 0, 0);
        OrderDetailActivity o = start(OrderDetailActivity.class);
        // The order detail fills asynchronously, so its name field is polled.
        waitFor("the order", () -> text(o, R.id.tv_name).equals("锁定接骨板"));
    }
}
