package com.yg.aiorder.finance;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yg.aiorder.ServerTestBase;
import com.yg.aiorder.ui.Collectionmatch.ApplyAddVoucherActivity;

import org.junit.Before;

import stubserver.Store;

/** Fixture of the invoice and collection tests: an agency of their own (agc 80, user fin80 with modules 7 and 10). */
public abstract class FinanceTestBase extends ServerTestBase {

    @Before
    public void agency() {
        add("agencies", "agc_id", "80", "agc_name", "票务测试医疗器械有限公司", "agc_target", "100000");
        addUser("2", "801", "fin80", "80", "7", "10");
        removeAfter("order_applies", o -> Store.s(o, "usr_id").equals("801"));
        ApplyAddVoucherActivity.mDataList.clear();
    }

    /** A sale order of fin80 for customer 1 (receiver 1, address 1) or 2 (receiver 2, address 3); out = amount already out of batch B20240101. */
    protected static JsonObject order(String id, String cst, String ase, int amount, int price, int out) {
        return add("sale_orders", "ose_id", id, "ose_num", "XS" + id, "usr_id", "801", "cst_id", cst, "clm_id", cst, "ads_id", cst.equals("1") ? "1" : "3",
                "pmd_id", "1", "ase_id", ase, "sth_id", "1", "ecp_id", "1", "btc_num", "B20240101", "ose_amount", amount, "ose_strike_price", price,
                "obr_amount", out, "ose_is_out", out > 0 ? "1" : "0", "ose_is_selftake", "0", "ose_is_apply", "0", "ose_is_invoiced", "0",
                "ose_is_delivered", "0", "ose_is_reached", "0", "ose_is_paid", "0", "eps_num", "", "ose_create_time", "2020-01-01 09:00:00",
                "ose_change_time", "2020-01-01 09:00:00");
    }

    /** An invoice of fin80 with the given title, bound to payment pse ("" = none), on the given orders. */
    protected static JsonObject receipt(String id, String title, String cst, int sum, String pse, String... orders) {
        return add("receipts", "rcs_id", id, "rcs_num", "FP" + id, "rcs_title", title, "rcs_from", "票务测试医疗器械有限公司", "rcs_type", "普通发票",
                "rcs_sum", sum, "rcs_receipt_date", "2020-02-01", "rcs_change_time", "2020-02-01 10:00:00", "ose_ids", Store.GSON.toJsonTree(orders),
                "usr_id", "801", "cst_id", cst, "rcs_is_reached", "1", "pse_id", pse);
    }

    protected static JsonObject payment(String id, String from, int sum) {
        return add("payments", "pse_id", id, "pse_from", from, "pse_sum", sum, "pse_pay_date", "2020-03-01", "pst_name", "银行转账",
                "pse_remark", "", "pse_change_time", "2020-03-01 10:00:00", "pse_adjust_sum", "0", "usr_id", "801", "apply_rcs_ids", new JsonArray());
    }

    /** Logs in as fin80 and opens the module of this name (配额管理 or 汇款通知). */
    protected static <T extends Activity> T module(String name, Class<T> cls) throws Exception {
        return openModule("fin80", name, cls);
    }
}
