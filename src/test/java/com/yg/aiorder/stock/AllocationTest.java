/*
 * Exercises module 12's allocation screens as the store user. It covers the list's tabs, search
 * and long-press delete, a new allocation built field by field and then reopened for editing, and
 * an allocation started from a scanned code. Rows are matched by title(), which joins the
 * allocation id and product name the way tv_title shows them.
 */
package com.yg.aiorder.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.yg.aiorder.IndexActivity;
import com.yg.aiorder.R;
import com.yg.aiorder.ui.ModelListActivity;
import com.yg.aiorder.ui.storageconfirm.SelectKuWeiActivity;
import com.yg.aiorder.ui.xiatiaobodan.AddAllocationActivity;
import com.yg.aiorder.ui.xiatiaobodan.AllocationOrderListActivity;

import org.junit.Test;

import stubserver.Store;

/** Module 12 (下调拨单): the allocation list, creating and editing an allocation, starting one from a scan. */
public class AllocationTest extends StockTestBase {

    static String title(JsonObject a, String product) {
        return Store.s(a, "alc_id") + ":" + product;
    }

    @Test
    public void listHasTabsSearchAndLongPressDeleteOfWhatIsNotOut() throws Exception {
        // One allocation is not yet out (alc_is_out 0) and one is out (1); only the first may be
        // deleted.
        JsonObject notOut = addAllocation("5", "2", "0"), out = addAllocation("1", "4", "1");
        IndexActivity home = loginToHome("store");
        home.findViewById(R.id.ll_maintop6).performClick(); // the dashboard shortcut
        AllocationOrderListActivity act = start(AllocationOrderListActivity.class);
        ListView lv = list(act);
        // The list opens on the not-yet-shipped tab, which holds the first allocation and not the
        // second.
        waitFor("未发货", () -> rows(lv, R.id.tv_title).contains(title(notOut, "数字X射线摄影系统")));
        assertFalse(rows(lv, R.id.tv_title).contains(title(out, "锁定接骨板")));

        search(act, "无此产品");
        // With no expected titles this waits for an empty list.
        awaitRows(lv, R.id.tv_title);
        search(act, "DR-500"); // a search after one that found nothing is still sent
        awaitRows(lv, R.id.tv_title, title(notOut, "数字X射线摄影系统"));

        tap(act.findViewById(R.id.my_segmentControlView), "未到货");
        // The out allocation appears under 未到货, and deleting it is refused.
        longPressRow(lv, R.id.tv_title, title(out, "锁定接骨板"));
        awaitToast("不可删除");

        tap(act.findViewById(R.id.my_segmentControlView), "未发货");
        longPressRow(lv, R.id.tv_title, title(notOut, "数字X射线摄影系统"));
        confirm();
        // Requiring a non-empty list keeps an emptied list, which would also lack the row, from
        // passing the wait too early.
        waitFor("the deleted row to go", () -> !rows(lv, R.id.tv_title).contains(title(notOut, "数字X射线摄影系统"))
                && !rows(lv, R.id.tv_title).isEmpty());
        assertNull(server.store.find("allocations", "alc_id", Store.s(notOut, "alc_id")));
    }

    @Test
    public void createWithStorehousesThenOpenAndEditIt() throws Exception {
        IndexActivity home = loginToHome("store");
        openModule(home, "下调拨单");
        AllocationOrderListActivity listAct = start(AllocationOrderListActivity.class);
        listAct.findViewById(R.id.rimgright).performClick();
        AddAllocationActivity add = start(AddAllocationActivity.class);
        // The from-storehouse defaults to 广州总仓 once the screen has loaded.
        waitFor("the main storehouse", () -> text(add, R.id.ig_kuwei).equals("广州总仓"));

        add.findViewById(R.id.right).performClick(); // nothing chosen yet
        awaitToast("请选择产品型号");
        choose(add.findViewById(R.id.ig_fenlei), "骨科耗材");
        choose(add.findViewById(R.id.ig_name), "锁定接骨板");
        add.findViewById(R.id.ig_type).performClick();
        pick(add, ModelListActivity.class, m -> tapRow(list(m), R.id.tv_cname, "LP-4.5"));
        add.findViewById(R.id.ig_allocationNum).performClick();
        reply("6");
        add.findViewById(R.id.ig_rukuplace).performClick(); // to: storehouses with this model's stock
        pick(add, SelectKuWeiActivity.class, k -> {
            // The to-storehouse picker lists each storehouse with its stock of the chosen model,
            // 40 and 0 here.
            waitFor("stock of LP-4.5", () -> rows(list(k), R.id.tv_modle).equals(java.util.Arrays.asList("该型号库存:40", "该型号库存:0")));
            tapRow(list(k), R.id.tv_name, "深圳分仓");
        });
        add.findViewById(R.id.ig_kuwei).performClick(); // from
        pick(add, SelectKuWeiActivity.class, k -> tapRow(list(k), R.id.tv_name, "广州总仓"));
        add.findViewById(R.id.rb_ziti).performClick();
        add.findViewById(R.id.ig_pihao).performClick();
        button(DialogInterface.BUTTON_NEGATIVE); // 扫码获取
        scan(add, "6901000000028B20240202"); // LP-4.5's bar code and its batch B20240202
        waitFor("the scanned batch", () -> text(add, R.id.ig_pihao).equals("B20240202"));
        // The id is read before saving, while it is still the next free one. That lets the new
        // record be found afterwards and removed after the test.
        String id = server.store.nextId("allocations", "alc_id");
        removeAfter("allocations", r -> Store.s(r, "alc_id").equals(id));
        add.findViewById(R.id.right).performClick();
        waitFor("saved", add::isFinishing);

        JsonObject a = server.store.find("allocations", "alc_id", id);
        // Model 2, amount 6, to storehouse 2 (深圳分仓) from 1 (广州总仓), self-take set, with the scanned
        // batch.
        assertEquals("2 6 2 1 1 B20240202", String.join(" ", Store.s(a, "pmd_id"), Store.s(a, "alc_amount"), Store.s(a, "sth_id"), Store.s(a, "sth_id_out"),
                Store.s(a, "alc_is_selftake"), Store.s(a, "btc_num")));

        tapRow(list(listAct), R.id.tv_title, title(a, "锁定接骨板"));
        AddAllocationActivity edit = start(AddAllocationActivity.class);
        // The reopened screen loads the saved allocation; its to-storehouse field is the sign that
        // loading has finished.
        waitFor("the allocation", () -> text(edit, R.id.ig_rukuplace).equals("深圳分仓"));
        assertEquals("锁定接骨板 6", text(edit, R.id.ig_name) + " " + text(edit, R.id.ig_allocationNum));
        edit.findViewById(R.id.ig_allocationNum).performClick();
        reply("8");
        edit.findViewById(R.id.right).performClick();
        waitFor("saved", edit::isFinishing);
        assertEquals("8", Store.s(a, "alc_amount"));
        // The list row shows the new amount once the list reloads.
        waitFor("the list to show it", () -> rows(list(listAct), R.id.tv_num).contains("x8(调拨数量)"));
    }

    @Test
    public void scannedCodeStartsAnAllocationOfItsProduct() throws Exception {
        IndexActivity home = loginToHome("store");
        home.findViewById(R.id.ll_maintop6).performClick();
        AllocationOrderListActivity act = start(AllocationOrderListActivity.class);
        act.findViewById(R.id.limgright).performClick();
        scan(act, "0000000000000");
        // An unknown code only shows a toast and opens nothing.
        awaitToast("没有匹配到的产品");
        act.findViewById(R.id.limgright).performClick();
        scan(act, "6901000000059");
        AddAllocationActivity add = start(AddAllocationActivity.class);
        // A known code opens the add screen with category and product already set from that code.
        assertEquals("影像设备 数字X射线摄影系统", text(add, R.id.ig_fenlei) + " " + text(add, R.id.ig_name));
    }
}
