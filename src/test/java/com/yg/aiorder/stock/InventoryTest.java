/*
 * Covers agency 1's storage locations as the store user: finding a location by name or batch,
 * filtering and searching its batches, counting stock, and the per-product and per-model stock
 * lists. Before each test a fresh location is added with three batches whose numbers carry its id,
 * so searches match nothing else in the store. openLocation() and count() are the shared paths
 * into a location and its count dialog.
 */
package com.yg.aiorder.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.yg.aiorder.R;
import com.yg.aiorder.ui.Inventory.BatchDetailActivity;
import com.yg.aiorder.ui.Inventory.InventoryListActivity;
import com.yg.aiorder.ui.Inventory.StockChartList2Activity;
import com.yg.aiorder.ui.Inventory.StockChartListActivity;
import com.yg.aiorder.ui.storageconfirm.KuweiListActivity;

import org.junit.Before;
import org.junit.Test;

import stubserver.Store;

/** Module 13 / dashboard ll_itme3: storage locations, their batches, counting and stock statistics. */
public class InventoryTest extends StockTestBase {
    /**
     * Per-test ids and names, set by addLocation before every test.
     */
    String sth, name, a, b, c;
    JsonObject stockA, stockB;

    /** A location of agency 1 holding batch A (8 of model 4), B (5 of model 4), C (3 of model 1, counted). */
    @Before
    public void addLocation() {
        // A new storehouse id each time, which also suffixes the location name and the batch
        // numbers.
        sth = server.store.nextId("storehouses", "sth_id");
        name = "盘点测试库" + sth;
        add("storehouses", "sth_id", sth, "sth_name", name, "stp_name", "分仓", "sth_check_time", "", "agc_id", "1", "sth_is_main", "0");
        a = "T-INV-A" + sth;
        b = "T-INV-B" + sth;
        c = "T-INV-C" + sth;
        // A and B start uncounted and C counted. A's and B's stock records are kept in fields for
        // later assertions.
        stockA = stock(a, "4", 8, "0");
        stockB = stock(b, "4", 5, "0");
        stock(c, "1", 3, "1");
    }

    JsonObject stock(String num, String pmd, int n, String checked) {
        String id = server.store.nextId("batches", "btc_id");
        add("batches", "btc_id", id, "btc_num", num, "pmd_id", pmd, "btc_prod_date", "2024-01-01", "btc_valid_date", "2099-01-01", "cst_id", "4");
        // A counted stock starts with its check amount equal to its amount, an uncounted one with
        // 0. The system amount is always n.
        return add("stocks", "rbs_id", server.store.nextId("stocks", "rbs_id"), "sth_id", sth, "btc_id", id, "rbs_amount", n,
                "rbs_check_amount", checked.equals("1") ? n : 0, "rbs_system_amount", n, "rbs_check_time", "", "checker", "", "rbs_is_checked", checked);
    }

    InventoryListActivity openLocation() throws Exception {
        KuweiListActivity kw = openModule("store", "入库单货位", KuweiListActivity.class);
        tapRow(list(kw), R.id.tv_name, name);
        InventoryListActivity inv = start(InventoryListActivity.class);
        // Waits until all three batches of the new location are listed.
        awaitRows(list(inv), R.id.tv_pihao, "批号：" + a, "批号：" + b, "批号：" + c);
        return inv;
    }

    @Test
    public void locationsAreSearchedByNameOrBatchAndShowTheirBatches() throws Exception {
        loginToHome("store").findViewById(R.id.ll_itme3).performClick();
        KuweiListActivity kw = start(KuweiListActivity.class);
        ListView lv = list(kw);
        waitFor("locations", () -> rows(lv, R.id.tv_name).contains("广州总仓"));
        search(kw, "无此库位");
        // Empty expectation: nothing matches the made-up name.
        awaitRows(lv, R.id.tv_name);
        search(kw, name); // a search after one that found nothing is still sent
        awaitRows(lv, R.id.tv_name, name);
        // sth_check_time is empty, so the last count reads 暂无; the location holds the three seeded
        // batches.
        assertEquals("库位类型：分仓 包含3批次 上次盘点：暂无", rows(lv, R.id.tv_modle).get(0) + " " + rows(lv, R.id.tv_state).get(0));
        popup(kw, R.id.tv_select, "查询批号");
        search(kw, "B20240202");
        // In batch mode the search finds the location that holds that batch.
        awaitRows(lv, R.id.tv_name, "广州总仓");
        search(kw, b);
        awaitRows(lv, R.id.tv_name, name);

        tapRow(lv, R.id.tv_name, name);
        InventoryListActivity inv = start(InventoryListActivity.class);
        ListView il = list(inv);
        awaitRows(il, R.id.tv_pihao, "批号：" + a, "批号：" + b, "批号：" + c);
        assertEquals("当前盘点：" + name, text(inv, R.id.title));
        popup(inv, R.id.tv_comname, "未盘点");
        // A and B are uncounted; C is already counted.
        awaitRows(il, R.id.tv_pihao, "批号：" + a, "批号：" + b);
        popup(inv, R.id.tv_comname, "已盘点");
        awaitRows(il, R.id.tv_pihao, "批号：" + c);
        popup(inv, R.id.tv_comname, "全部");
        popup(inv, R.id.tv_select, "查询产品");
        search(inv, "接骨板");
        // Only C's model belongs to a product whose name matches, so only C is listed.
        awaitRows(il, R.id.tv_pihao, "批号：" + c);
        popup(inv, R.id.tv_select, "查询批号"); // searches the text as a batch number
        awaitRows(il, R.id.tv_pihao);
        search(inv, b);
        awaitRows(il, R.id.tv_pihao, "批号：" + b);
    }

    /** Opens the count dialog of the row showing batch num and commits value. */
    static void count(ListView lv, String num, String value) throws Exception {
        waitFor("row " + num, () -> rows(lv, R.id.tv_pihao).contains("批号：" + num));
        // Clicks that row's count button; reply() then answers the dialog it opens.
        row(lv, R.id.tv_pihao, "批号：" + num).findViewById(R.id.tv_pandian).performClick();
        reply(value);
    }

    @Test
    public void countMovesABatchToCheckedOrToBeVerifiedAndAnEmptyCountIsRefused() throws Exception {
        InventoryListActivity inv = openLocation();
        ListView lv = list(inv);
        count(lv, a, "");
        awaitToast("请输入盘点数量");
        // The refused count leaves A unchecked with a check amount of 0.
        assertEquals("0 0", Store.s(stockA, "rbs_is_checked") + " " + Store.s(stockA, "rbs_check_amount"));

        count(lv, a, "8"); // as the system says
        waitFor("A counted", () -> rows(lv, R.id.tv_last).get(0).endsWith("盘点8"));
        count(lv, b, "4"); // one short
        waitFor("B counted", () -> rows(lv, R.id.tv_last).get(1).endsWith("盘点4"));
        // B is marked counted and the counting user recorded, while its stock stays at the
        // system's 5.
        assertEquals("1 王库管 5", Store.s(stockB, "rbs_is_checked") + " " + Store.s(stockB, "checker") + " " + Store.s(stockB, "rbs_amount"));
        popup(inv, R.id.tv_comname, "已盘点");
        awaitRows(lv, R.id.tv_pihao, "批号：" + a, "批号：" + c);
        popup(inv, R.id.tv_comname, "待核实");
        // B's count of 4 differs from its 5 in stock, so it is listed as to be verified rather
        // than counted.
        awaitRows(lv, R.id.tv_pihao, "批号：" + b);
        popup(inv, R.id.tv_comname, "未盘点");
        awaitRows(lv, R.id.tv_pihao);
    }

    @Test
    public void batchDetailsAndStockByProductAndModel() throws Exception {
        InventoryListActivity inv = openLocation();
        tapRow(list(inv), R.id.tv_pihao, "批号：" + a);
        BatchDetailActivity detail = start(BatchDetailActivity.class);
        waitFor("the batch", () -> text(detail, R.id.tv_batchnumber).equals(a));
        assertEquals("GLU-50-50人份 杭州华美医疗器械有限公司 国械注准20184400021 2024-01-01 2099-01-01", text(detail, R.id.tv_batchtype) + " "
                + text(detail, R.id.tv_batchcom) + " " + text(detail, R.id.tv_batchregister) + " " + text(detail, R.id.tv_batchdate) + " "
                + text(detail, R.id.tv_batchlimit));

        inv.findViewById(R.id.tv_countchart).performClick();
        StockChartListActivity byProduct = start(StockChartListActivity.class);
        // One model holds A's 8 and B's 5, giving 13; C's 3 belongs to a different product.
        awaitRows(list(byProduct), R.id.tv_content, "数量：13(盒)", "数量：3(块)");
        assertEquals("血糖检测试剂盒", rows(list(byProduct), R.id.tv_name).get(0));
        tapRow(list(byProduct), R.id.tv_name, "血糖检测试剂盒");
        StockChartList2Activity byModel = start(StockChartList2Activity.class);
        awaitRows(list(byModel), R.id.tv_name, "GLU-50-50人份");
        assertEquals("数量：13(盒)", rows(list(byModel), R.id.tv_content).get(0));
        // Choosing a model closes both chart screens and returns to the location, filtered to that
        // model's batches, A and B.
        tapRow(list(byModel), R.id.tv_name, "GLU-50-50人份"); // back to the location, its batches of that model
        assertTrue(byModel.isFinishing());
        waitFor("both charts to close", byProduct::isFinishing);
        awaitRows(list(inv), R.id.tv_pihao, "批号：" + a, "批号：" + b);
    }
}
