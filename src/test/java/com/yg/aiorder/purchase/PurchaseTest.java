/*
 * Shared fixture for the purchase tests: before each test it adds agency 60, user pur60 and
 * storehouse 601. Every order seeded through order() points at storehouse 601, so the cleanup
 * predicate finds it. module() logs in, opens a module by its label and builds the started
 * activity from the intent that was launched.
 */
package com.yg.aiorder.purchase;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yg.aiorder.ServerTestBase;
import com.yg.aiorder.ui.PurchaseOrder.OrderPurchaseDetailActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** Fixture of the purchase tests: an agency of their own (agc 60, user pur60 with modules 2, 3, 4, store 601). */
public abstract class PurchaseTest extends ServerTestBase {

    /** A purchase order of the agency (status 1 待处理 .. 4 已入库). */
    protected static JsonObject order(String id, String status, String pmd, String amt, int amount, String created) {
        // Storehouse and user are fixed to 601, which ties each order to this fixture and its
        // cleanup. Change time and create time get the same string.
        return add("purchase_orders", "ope_id", id, "pmd_id", pmd, "amt_id", amt, "sth_id", "601", "usr_id", "601", "ope_amount", amount,
                "ope_is_urgent", "0", "status", status, "ope_change_time", created, "ope_create_time", created, "relative_verify_item", new JsonArray());
    }

    protected static JsonObject stored(String id) {
        // Reads under the lock on server, so the lookup never overlaps other code synchronized on
        // that object. The delete test waits for this to return null.
        synchronized (server) {
            return server.store.find("purchase_orders", "ope_id", id);
        }
    }

    @Before
    public void agency() {
        add("agencies", "agc_id", "60", "agc_name", "采购测试医疗器械有限公司", "agc_target", "1000000");
        addUser("3", "601", "pur60", "60", "2", "3", "4");
        add("storehouses", "sth_id", "601", "sth_name", "采购测试仓", "sth_check_time", "", "agc_id", "60");
        // The predicates given to removeAfter select what these tests create: orders of storehouse
        // 601 and batches whose number starts with PT.
        removeAfter("purchase_orders", o -> Store.s(o, "sth_id").equals("601"));
        removeAfter("batches", b -> Store.s(b, "btc_num").startsWith("PT"));
        // mDataList is static, so without this it would carry rows from one test into the next in
        // the same JVM.
        OrderPurchaseDetailActivity.mDataList.clear();
    }

    protected ActivityController<? extends Activity> moduleScreen;

    /** Logs in as pur60 and opens the module of this name (采购委托, 过账确认 or 收货确认). */
    protected <T extends Activity> T module(String name, Class<T> cls) throws Exception {
        openModule(loginToHome("pur60"), name);
        // Builds the activity from the intent the home screen launched, so it receives the same
        // extras. setup() then takes it through create, start and resume.
        moduleScreen = Robolectric.buildActivity(cls, awaitStarted(cls)).setup();
        return cls.cast(moduleScreen.get());
    }

    protected static String cell(ListView lv, int i, int id) {
        return text(row(lv, i), id);
    }
}
