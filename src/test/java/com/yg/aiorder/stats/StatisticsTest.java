/*
 * Checks the dashboard's statistics screens against sale orders, batches and stocks seeded for
 * agency 90. It covers the responsible-person ranking with its 万/元 switch, per-customer sales with
 * search, paging and the product-tag breakdown, the twelve-month trend and the batch expiry lists.
 * Each test seeds records, logs in as stat90, waits for the dashboard and clicks through to one
 * screen. RecyclerView rows are read through recycler(), which lays the list out again on every
 * call so that each row has a bound view holder.
 */
package com.yg.aiorder.stats;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.yg.aiorder.IndexActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.ServerTestBase;
import com.yg.aiorder.mainAct.BatchActivity;
import com.yg.aiorder.mainAct.ChargorActivity;
import com.yg.aiorder.mainAct.OrderSaleActivity;
import com.yg.aiorder.mainAct.ProductActivity;
import com.yg.aiorder.mainAct.StatisticActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Jobs: the dashboard's statistics screens (mainAct/), over an agency of their own (agc 90). */
public class StatisticsTest extends ServerTestBase {
    /**
     * Captured once, so every date a test seeds and asserts derives from the same day.
     */
    private final LocalDate today = LocalDate.now();

    private void order(String usr, String cst, String pmd, int amount, int price, LocalDate day, boolean paid) {
        // Each order gets the next free id. An order's value is amount times unit price, which is
        // how the assertions add it up.
        add("sale_orders", "ose_id", server.store.nextId("sale_orders", "ose_id"), "usr_id", usr, "cst_id", cst, "pmd_id", pmd, "ose_amount", amount,
                "ose_strike_price", price, "ose_create_time", day + " 09:00:00", "ose_is_paid", paid ? "1" : "0");
    }

    private void batch(String id, String num, int validInDays, int amount) {
        // Every batch is of product 4, produced 100 days ago and valid for validInDays days from
        // today; a negative value means already expired.
        add("batches", "btc_id", id, "btc_num", num, "pmd_id", "4", "btc_prod_date", today.minusDays(100).toString(),
                "btc_valid_date", today.plusDays(validInDays).toString());
        // The stock record reuses the batch id as its own and sits in storehouse 901.
        add("stocks", "rbs_id", id, "sth_id", "901", "btc_id", id, "rbs_amount", amount);
    }

    @Before
    public void agency() {
        add("agencies", "agc_id", "90", "agc_name", "统计测试医疗器械有限公司", "agc_target", "1000000");
        addUser("1", "901", "stat90", "90").addProperty("usr_name", "统计甲");
        addUser("1", "902", "stat91", "90").addProperty("usr_name", "统计乙");
        add("storehouses", "sth_id", "901", "sth_name", "统计仓", "agc_id", "90");
    }

    /** Lays the list out tall enough to bind every row (and so ask for the next page). */
    static RecyclerView recycler(Activity a) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recycler);
        // Without this layout, only rows inside a default-sized viewport would get view holders,
        // and findViewHolderForAdapterPosition would return null for the rest. 30000 pixels is
        // tall enough for the row counts used here, and binding the last row is what requests the
        // next page.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv;
    }

    static String cell(Activity a, int position, int id) {
        return text(recycler(a).findViewHolderForAdapterPosition(position).itemView, id);
    }

    static void awaitRows(Activity a, int count) throws Exception {
        // The adapter is null until the screen sets it, so it is checked before counting.
        waitFor(count + " rows", () -> recycler(a).getAdapter() != null && recycler(a).getAdapter().getItemCount() == count);
    }

    /** Logs in as the agency's user and waits for the dashboard's figures. */
    private IndexActivity dashboard() throws Exception {
        IndexActivity home = loginToHome("stat90");
        awaitDashboard(home);
        return home;
    }

    private <T extends Activity> T click(Activity from, int id, Class<T> cls) throws Exception {
        from.findViewById(id).performClick();
        return start(cls);
    }

    @Test
    public void rankingByResponsiblePersonWithYuanSwitch() throws Exception {
        order("901", "1", "1", 10, 1200, today, false);
        order("901", "2", "4", 10, 300, today, true);
        order("902", "1", "1", 2, 20000, today, false);
        ChargorActivity a = click(dashboard(), R.id.tv_ranking1, ChargorActivity.class);
        awaitRows(a, 3); // header + two people, highest sum first
        // The period runs from January 1 of the current year to today.
        assertEquals("本期 " + today.withDayOfYear(1) + "~" + today, cell(a, 0, R.id.tv_time1));
        // User 902 has one unpaid order of 2 x 20000 = 40000. User 901 has 10 x 1200 unpaid plus
        // 10 x 300 paid, 15000 in all. tv_money2 matches the unpaid sums, 40000 and 12000.
        assertEquals("统计乙 ¥ 4.00 万 ¥ 4.00 万", cell(a, 1, R.id.tv_name) + " " + cell(a, 1, R.id.tv_money1) + " " + cell(a, 1, R.id.tv_money2));
        assertEquals("统计甲 ¥ 1.50 万 ¥ 1.20 万", cell(a, 2, R.id.tv_name) + " " + cell(a, 2, R.id.tv_money1) + " " + cell(a, 2, R.id.tv_money2));

        a.findViewById(R.id.tv_check).performClick();
        assertEquals("显示：元", text(a, R.id.tv_check));
        // After the switch, the same 15000 and 12000 appear in yuan with thousands separators.
        assertEquals("¥ 15,000.00 元 ¥ 12,000.00 元", cell(a, 2, R.id.tv_money1) + " " + cell(a, 2, R.id.tv_money2));
    }

    @Test
    public void salesPerCustomerWithSearchAndPagingThenByProductTag() throws Exception {
        for (int i = 1; i <= 17; i++) {
            add("customers", "cst_id", "90" + (10 + i), "cst_name", String.format("统计客户%02d", i));
            // Customer i (ids 9011..9027, named 统计客户01..17) buys one unit at 1000 x i, with orders
            // alternating between the two users.
            order(i % 2 == 0 ? "902" : "901", "90" + (10 + i), "1", 1, 1000 * i, today, false);
        }
        order("901", "9027", "3", 10, 100, today, false);   // 骨科耗材 in 枚
        order("901", "9027", "4", 5, 2000, today, false);   // 检验试剂
        order("901", "9027", "5", 1, 50, today, false);     // 影像设备: under 1% of the total
        OrderSaleActivity a = click(dashboard(), R.id.tv_ranking2, OrderSaleActivity.class);
        awaitRows(a, 17); // 15 a page: the second page comes when the last row shows
        // Customer 17 totals 17000 + 10 x 100 + 5 x 2000 + 1 x 50 = 28050, shown rounded as 2.81
        // 万, so it ranks first. Customer 01, at 1000, ranks last.
        assertEquals("1 统计客户17 累计销售：¥ 2.81 万", cell(a, 0, R.id.tv_index) + " " + cell(a, 0, R.id.tv_name) + " " + cell(a, 0, R.id.tv_money));
        assertEquals("统计客户01", cell(a, 16, R.id.tv_name));

        type(a, R.id.et_name, "客户1");
        a.findViewById(R.id.tv_find).performClick();
        awaitRows(a, 8); // 统计客户10..17
        // While a search is active the find button reads 取消.
        assertEquals("取消", text(a, R.id.tv_find));

        recycler(a).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = awaitStarted(ProductActivity.class);
        // After the search the top row is customer 17, so tapping it opens 9027's products.
        assertEquals("9027", started.getStringExtra("id"));
        ProductActivity p = open(ProductActivity.class, started);
        awaitRows(p, 4); // header + three tags
        assertEquals("统计客户17", text(p, R.id.tv_name));
        // Products 1 and 3 share this tag: 1 + 10 units, and 17000 + 1000 = 18000.
        assertEquals("骨科耗材 11 块/枚 ¥ 1.80 万", cell(p, 1, R.id.id_name) + " " + cell(p, 1, R.id.tv_num) + " " + cell(p, 1, R.id.tv_money1));
        PieDataSet pie = (PieDataSet) ((PieChart) recycler(p).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pie_chart)).getData().getDataSetByIndex(0);
        assertEquals(3, pie.getEntryCount());
        // Product 5's 50 is about 0.18% of 28050, so it appears as 其他.
        assertEquals("骨科耗材 18000.0 检验试剂 10000.0 其他 50.0", pie.getEntryForIndex(0).getLabel() + " " + pie.getEntryForIndex(0).getValue() + " "
                + pie.getEntryForIndex(1).getLabel() + " " + pie.getEntryForIndex(1).getValue() + " " + pie.getEntryForIndex(2).getLabel() + " " + pie.getEntryForIndex(2).getValue());
    }

    @Test
    public void twelveMonthTrend() throws Exception {
        LocalDate month = today.withDayOfMonth(1);
        order("901", "1", "1", 1, 20000, today, false);
        order("902", "1", "1", 1, 5000, month.minusMonths(1), false);
        order("901", "1", "1", 1, 10000, month.minusYears(1), false);
        StatisticActivity a = click(dashboard(), R.id.tv_details, StatisticActivity.class);
        awaitRows(a, 12);
        LineDataSet line = (LineDataSet) ((LineChart) a.findViewById(R.id.lineChart)).getData().getDataSetByIndex(0);
        assertEquals(12, line.getEntryCount());
        // The chart runs oldest to newest. Index 11 is this month's 20000 as 2.0 万, and index 10
        // is last month's 5000. The order a year back falls before index 0, which stays 0.0.
        assertEquals("2.0 0.5 0.0", line.getEntryForIndex(11).getY() + " " + line.getEntryForIndex(10).getY() + " " + line.getEntryForIndex(0).getY());
        // Row 0 is this month. 20000 against last month's 5000 is up 300%, and against the 10000
        // of the same month last year it is up 100%. Row 1 is the previous month, so rows run
        // newest first.
        assertEquals(month.getYear() + "年 " + String.format("%02d", month.getMonthValue()) + "月 ¥ 2.00 万 ↑ 300.0% ↑ 100.0%", cell(a, 0, R.id.tv_time)
                + " " + cell(a, 0, R.id.tv_money) + " " + cell(a, 0, R.id.tv_num1) + " " + cell(a, 0, R.id.tv_num2));
        assertEquals("¥ 0.50 万", cell(a, 1, R.id.tv_money));
    }

    private void alertBatches() {
        // Expired five days ago; the only batch in the first category.
        batch("9901", "T1-01", -5, 3);
        // Eleven batches valid in 11..21 days, one more than a page of the second category.
        for (int i = 1; i <= 11; i++) batch("99" + (10 + i), String.format("T2-%02d", i), 10 + i, 3);
        batch("9931", "T3-01", 60, 3);
        batch("9932", "T3-02", 70, 0); // none in stock
        batch("9941", "T0-01", 200, 3); // no alert
    }

    @Test
    public void batchListsPerAlertCategoryWithSearchAndPaging() throws Exception {
        alertBatches();
        IndexActivity home = dashboard();
        // The counts 1, 11, 1 leave out T3-02, which has no stock, and T0-01.
        assertEquals("1 11 1", text(home, R.id.tv_batch1) + " " + text(home, R.id.tv_batch2) + " " + text(home, R.id.tv_batch3));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_line2).performClick(); // the first-load popup
        Intent started = awaitStarted(BatchActivity.class);
        // The popup's second line opens the list with pageId 2.
        assertEquals(2, started.getIntExtra("pageId", 0));
        BatchActivity a = open(BatchActivity.class, started);
        awaitRows(a, 11); // 10 a page
        // T2-01, valid in 11 days, sorts first, and tv_time2 shows those days.
        assertEquals("批号：T2-01 库位：统计仓 3 11", cell(a, 0, R.id.tv_id) + " " + cell(a, 0, R.id.tv_local) + " " + cell(a, 0, R.id.tv_num) + " " + cell(a, 0, R.id.tv_time2));
        type(a, R.id.et_name, "T2-07");
        a.findViewById(R.id.tv_find).performClick();
        awaitRows(a, 1);
        assertEquals("批号：T2-07", cell(a, 0, R.id.tv_id));

        BatchActivity expired = click(home, R.id.rl_matter1, BatchActivity.class);
        awaitRows(expired, 1);
        // For the expired batch, tv_time1 shows its date with 过期 and tv_time2 the negative day
        // count.
        assertEquals(today.minusDays(5) + "过期 -5", cell(expired, 0, R.id.tv_time1) + " " + cell(expired, 0, R.id.tv_time2));
        BatchActivity third = click(home, R.id.rl_matter3, BatchActivity.class);
        awaitRows(third, 1);
        assertEquals("批号：T3-01", cell(third, 0, R.id.tv_id));
    }

    @Test
    public void batchSearchMatchingNothingEmptiesTheListAndCancelRestoresIt() throws Exception {
        alertBatches();
        BatchActivity a = click(dashboard(), R.id.rl_matter3, BatchActivity.class);
        awaitRows(a, 1);
        type(a, R.id.et_name, "NOPE");
        a.findViewById(R.id.tv_find).performClick();
        awaitRows(a, 0);
        assertEquals("取消", text(a, R.id.tv_find));
        a.findViewById(R.id.tv_find).performClick();
        awaitRows(a, 1);
        // Cancelling reloads the unfiltered list and sets the button back to 搜索.
        assertEquals("搜索", text(a, R.id.tv_find));
    }
}
