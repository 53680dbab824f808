/*
 * Drives the purchase-order list against the stub server. It seeds eighteen orders, then checks
 * the first page and load-more. It then exercises a refused delete, the status filter, a search
 * inside that filter and a confirmed delete. All orders exist before the module opens, so the
 * first load already sees them.
 */
package com.yg.aiorder.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.yg.aiorder.R;
import com.yg.aiorder.ui.PurchaseOrder.PurchaseOrderActivity;

import org.junit.Test;

import java.time.LocalDate;

import stubserver.Store;

/** Job: list purchase orders (采购委托) with the status filter, search, paging and long-press delete. */
public class PurchaseListTest extends PurchaseTest {

    @Test
    public void filterSearchPageAndDelete() throws Exception {
        // Orders 6101..6116 are pending and were created 1..16 days ago. Even ones use product 3,
        // which the 螺钉 search later matches; odd ones use product 1.
        for (int i = 1; i <= 16; i++) order(String.valueOf(6100 + i), "1", i % 2 == 0 ? "3" : "1", i % 2 == 0 ? "2" : "1", i, LocalDate.now().minusDays(i) + " 09:00:00");
        // 6120 is created today and 6121 forty days ago. Newest first, they land at rows 0 and 17,
        // on either side of the 15-row page break.
        order("6120", "2", "4", "3", 7, LocalDate.now() + " 08:00:00");
        order("6121", "4", "1", "1", 9, LocalDate.now().minusDays(40) + " 08:00:00");
        PurchaseOrderActivity a = module("采购委托", PurchaseOrderActivity.class);
        ListView lv = list(a);
        waitFor("page 1", () -> rowCount(lv) == 15);
        assertEquals("编号：6120 GLU-50 血糖检测试剂盒 x7 已确认", cell(lv, 0, R.id.tv_name) + " " + cell(lv, 0, R.id.tv_modle) + " "
                + cell(lv, 0, R.id.tv_txt2) + " " + cell(lv, 0, R.id.tv_num) + " " + cell(lv, 0, R.id.tv_state));
        // Requests the second page, which brings the three remaining orders.
        a.onLoadMore();
        waitFor("page 2", () -> rowCount(lv) == 18);
        assertEquals("编号：6121", cell(lv, 17, R.id.tv_name));

        longPress(lv, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("已处理的采购单不能删除"); // 6120 is confirmed already
        assertEquals("2", Store.s(stored("6120"), "status"));

        // Only 6121 has status 4, so the 已入库 filter leaves it alone.
        popup(a, R.id.tv_select, "已入库");
        awaitColumn(lv, R.id.tv_name, "编号：6121");
        assertEquals("已入库", cell(lv, 0, R.id.tv_state));
        // Sixteen orders are pending, so this filter shows one full page of 15.
        popup(a, R.id.tv_select, "待处理");
        waitFor("pending", () -> rowCount(lv) == 15);

        search(a, "螺钉");
        awaitColumn(lv, R.id.tv_name, "编号：6102 编号：6104 编号：6106 编号：6108 编号：6110 编号：6112 编号：6114 编号：6116");
        assertEquals("SC-3.5x30", cell(lv, 0, R.id.tv_modle));

        // Row 1 of the search result is 6104, since 6102 comes first.
        AlertDialog d = longPress(lv, 1);
        assertEquals("确定要删除骨科螺钉吗？", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("6104 dropped", () -> stored("6104") == null && rowCount(lv) == 7); // reloaded with the same filter and search
    }
}
