package com.yg.aiorder.stock;

import com.google.gson.JsonObject;
import com.yg.aiorder.ServerTestBase;

/** Records of the allocation, store-in, store-out and inventory tests. */
public abstract class StockTestBase extends ServerTestBase {

    /** An allocation of agency 1 from storehouse 2 to 1, out or not yet. */
    static JsonObject addAllocation(String pmd, String amount, String out) {
        return add("allocations", "alc_id", server.store.nextId("allocations", "alc_id"), "pmd_id", pmd, "alc_amount", amount,
                "sth_id", "1", "sth_id_out", "2", "alc_is_selftake", "1", "alc_is_out", out, "alc_is_reached", "0", "alc_is_in", "0",
                "abr_amount", "0", "alc_change_time", "2020-01-02 09:00:00", "create_stamp", "2020-01-02 09:00:00", "usr_id", "3");
    }

    /** A batch of the model with stock in storehouse 2 (counted, valid for years); returns the stock record. */
    static JsonObject addStock(String num, String pmd, int amount) {
        String id = server.store.nextId("batches", "btc_id");
        add("batches", "btc_id", id, "btc_num", num, "pmd_id", pmd, "btc_valid_date", "2099-01-01");
        return add("stocks", "rbs_id", server.store.nextId("stocks", "rbs_id"), "sth_id", "2", "btc_id", id, "rbs_amount", amount,
                "rbs_check_amount", amount, "rbs_system_amount", amount, "rbs_is_checked", "1");
    }
}
