package com.yg.aiorder.finance;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yg.aiorder.IndexActivity;
import com.yg.aiorder.ServerTestBase;
import com.yg.aiorder.ui.Collectionmatch.ApplyAddVoucherActivity;
import com.yg.mylibrary.ItemGroup;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Fixture and helpers of the invoice and collection tests: an agency of their own (agc 80, user fin80 with modules 7 and 10). */
public abstract class FinanceTestBase extends ServerTestBase {
    private final List<Object[]> added = new ArrayList<>();

    protected JsonObject add(String table, JsonObject o) {
        synchronized (server) {
            server.store.table(table).add(o);
        }
        added.add(new Object[]{table, o});
        return o;
    }

    @Before
    public void agency() {
        add("agencies", Store.obj("agc_id", "80", "agc_name", "票务测试医疗器械有限公司", "agc_target", "100000"));
        JsonObject u = server.store.find("users", "usr_id", "2").deepCopy();
        u.addProperty("usr_id", "801");
        u.addProperty("usr_username", "fin80");
        u.addProperty("usr_agency_id", "80");
        u.add("mdl_id", Store.GSON.toJsonTree(new String[]{"7", "10"}));
        add("users", u);
        ApplyAddVoucherActivity.mDataList.clear();
    }

    @After
    public void dropFixture() throws Exception {
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idle(); // replies still on their way reach this test's screens
        synchronized (server) {
            for (Object[] a : added) server.store.table((String) a[0]).remove(a[1]);
            server.store.table("order_applies").removeIf(o -> Store.s(o, "usr_id").equals("801"));
        }
    }

    /** A sale order of fin80 for customer 1 (receiver 1, address 1) or 2 (receiver 2, address 3); out = amount already out of batch B20240101. */
    protected JsonObject order(String id, String cst, String ase, int amount, int price, int out) {
        return add("sale_orders", Store.obj("ose_id", id, "ose_num", "XS" + id, "usr_id", "801", "cst_id", cst, "clm_id", cst, "ads_id", cst.equals("1") ? "1" : "3",
                "pmd_id", "1", "ase_id", ase, "sth_id", "1", "ecp_id", "1", "btc_num", "B20240101", "ose_amount", amount, "ose_strike_price", price,
                "obr_amount", out, "ose_is_out", out > 0 ? "1" : "0", "ose_is_selftake", "0", "ose_is_apply", "0", "ose_is_invoiced", "0",
                "ose_is_delivered", "0", "ose_is_reached", "0", "ose_is_paid", "0", "eps_num", "", "ose_create_time", "2020-01-01 09:00:00",
                "ose_change_time", "2020-01-01 09:00:00"));
    }

    /** An invoice of fin80 with the given title, bound to payment pse ("" = none), on the given orders. */
    protected JsonObject receipt(String id, String title, String cst, int sum, String pse, String... orders) {
        return add("receipts", Store.obj("rcs_id", id, "rcs_num", "FP" + id, "rcs_title", title, "rcs_from", "票务测试医疗器械有限公司", "rcs_type", "普通发票",
                "rcs_sum", sum, "rcs_receipt_date", "2020-02-01", "rcs_change_time", "2020-02-01 10:00:00", "ose_ids", Store.GSON.toJsonTree(orders),
                "usr_id", "801", "cst_id", cst, "rcs_is_reached", "1", "pse_id", pse));
    }

    protected JsonObject payment(String id, String from, int sum) {
        return add("payments", Store.obj("pse_id", id, "pse_from", from, "pse_sum", sum, "pse_pay_date", "2020-03-01", "pst_name", "银行转账",
                "pse_remark", "", "pse_change_time", "2020-03-01 10:00:00", "pse_adjust_sum", "0", "usr_id", "801", "apply_rcs_ids", new JsonArray()));
    }

    /** Logs in as fin80 and opens the module at the given grid position (0 配额管理, 1 汇款通知). */
    protected static <T extends Activity> T module(int position, Class<T> cls) throws Exception {
        IndexActivity home = loginToHome("fin80");
        final RecyclerView grid = (RecyclerView) home.findViewById(com.yg.aiorder.R.id.recycleview);
        waitFor("the module grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return open(cls, awaitStarted(cls));
    }

    protected static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    protected static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    /** The given text of every data row, joined by spaces. */
    protected static String column(ListView lv, int id) {
        String col = "";
        for (int i = 0; i < rows(lv); i++) col += (i == 0 ? "" : " ") + textOf(row(lv, i).findViewById(id));
        return col;
    }

    protected static void awaitColumn(ListView lv, int id, String text) throws Exception {
        waitFor("rows " + text, () -> column(lv, id).equals(text));
    }

    protected static void clickRow(ListView lv, int i) {
        int p = i + lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
    }

    protected static void longPress(ListView lv, int i) {
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, i + lv.getHeaderViewsCount(), 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    protected static String text(Activity a, int id) {
        return textOf(a.findViewById(id));
    }

    protected static String textOf(View v) {
        return (v instanceof ItemGroup ? ((ItemGroup) v).getText() : ((TextView) v).getText()).toString();
    }

    /** Taps the shown view with exactly this text under root. */
    protected static void tap(View root, String text) {
        assertTrue("no view " + text, find(root, text, TextView.class).performClick());
    }

    static View find(View v, String text, Class<?> type) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString())) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text, type);
            if (f != null) return f;
        }
        return null;
    }

    /** Waits for the list dialog the screen shows and picks its entry at index. */
    protected static void pick(int index) throws Exception {
        waitFor("a list dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, index, 0);
    }

    /** Types into the input dialog (ReplyDialog) now showing and taps 确定. */
    protected static void reply(String value) {
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(d, null, EditText.class)).setText(value);
        tap(d, "确定");
    }

    protected static void awaitToast(String text) throws Exception {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
