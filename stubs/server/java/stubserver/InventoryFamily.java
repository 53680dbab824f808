// Stand-in for the app's backend: STORE-IN and STOCK COUNT family. Store-in of allocations that are
// out (v1.allocation.listStoreIn / StoreIn) and return bills (v1.returnBill.list/detail/storeIn):
// the amount goes into the record's storehouse under its batch (stocks; purchases: PurchaseFamily).
// v1.batch.check records a count (已盘点 when it equals the system amount, else 待核实);
// v1.batch.details; a storehouse's stock per product / model (batch.groupByProduct/Model).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InventoryFamily implements Family {
    @Override
    public void register(StubServer s) {
        s.on("v1.allocation.listStoreIn", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Req.where(Req.where(AllocationFamily.allocations(r), "alc_is_out", "1"), "alc_is_in", "0"))
                rows.add(AllocationFamily.view(r.store(), a));
            return r.page(filter(r, rows, "alc_id"));
        });
        s.on("v1.allocation.StoreIn", r -> {
            JsonObject a = AllocationFamily.allocation(r, false);
            if (!Store.s(a, "alc_is_out").equals("1") || !Store.s(a, "alc_is_in").equals("0")) throw Req.fail("该调拨单不是待入库状态");
            stockIn(r, Store.s(a, "sth_id"), Store.s(a, "btc_num"), Store.d(a, "abr_amount"));
            a.addProperty("alc_is_in", "1");
            return null;
        });
        s.on("v1.returnBill.list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : Req.where(bills(r), "rtb_is_in", r.str("search_in"))) rows.add(bill(r.store(), b));
            rows.sort((x, y) -> Store.s(y, "rtb_create_time").compareTo(Store.s(x, "rtb_create_time")));
            return r.page(filter(r, rows, "rtb_id"));
        });
        s.on("v1.returnBill.detail", r -> bill(r.store(), bill(r)));
        s.on("v1.returnBill.storeIn", r -> {
            JsonObject b = bill(r);
            if (!Store.s(b, "rtb_is_in").equals("0")) throw Req.fail("该退货单已入库");
            stockIn(r, Store.s(b, "sth_id"), Store.s(b, "btc_num"), Store.d(b, "rtb_amount"));
            b.addProperty("rtb_is_in", "1");
            return null;
        });
        s.on("v1.batch.check", r -> {
            JsonObject sth = storehouse(r);
            List<JsonObject> its = new ArrayList<>();
            if (r.data.has("items")) for (JsonElement e : r.data.getAsJsonArray("items")) its.add(e.getAsJsonObject());
            else its.add(r.data);
            List<Object[]> counts = new ArrayList<>();
            for (JsonObject it : its) {
                JsonObject rbs = StockFamily.stock(r.store(), Store.s(sth, "sth_id"), Store.s(it, "btc_id"));
                if (rbs == null) throw Req.fail("该批号不在此库位");
                if (Store.s(it, "rbs_check_amount").trim().isEmpty()) throw Req.fail("请输入盘点数量");
                double n = Store.d(it, "rbs_check_amount");
                if (n < 0 || !Store.num(n).equals(Store.s(it, "rbs_check_amount").trim())) throw Req.fail("盘点数量须为非负整数");
                counts.add(new Object[]{rbs, n});
            }
            String now = Store.now();
            for (Object[] c : counts) {
                JsonObject rbs = (JsonObject) c[0];
                rbs.addProperty("rbs_system_amount", Store.s(rbs, "rbs_amount"));
                rbs.addProperty("rbs_check_amount", Store.num(c[1]));
                rbs.addProperty("rbs_is_checked", "1");
                rbs.addProperty("rbs_check_time", now);
                rbs.addProperty("checker", Store.s(r.user, "usr_name"));
            }
            sth.addProperty("sth_check_time", now);
            return null;
        });
        s.on("v1.batch.details", r -> {
            JsonObject b = r.store().find("batches", "btc_id", r.need("btc_id"));
            if (b == null) throw Req.fail("批次不存在");
            JsonObject o = CatalogFamily.model(r.store(), Store.s(b, "pmd_id"));
            for (String f : new String[]{"btc_id", "btc_num", "btc_prod_date", "btc_valid_date", "stamp"}) o.addProperty(f, Store.s(b, f));
            o.addProperty("cst_name", Store.s(r.store().find("customers", "cst_id", Store.s(b, "cst_id")), "cst_name"));
            return o;
        });
        s.on("v1.batch.groupByProduct", r -> group(r, "pdt_id", "pdt_name"));
        s.on("v1.batch.groupByModel", r -> group(r, "pmd_id", "pmd_name", "pmd_remark"));
    }

    /** The list filters: document id typed (search_id), model and batch number from a scan. */
    static List<JsonObject> filter(Req r, List<JsonObject> rows, String id) {
        return Req.search(Req.where(Req.search(rows, r.str("search_id"), id), "pmd_id", r.str("search_pmd_id")), r.str("search_btc_num"), "btc_num");
    }

    /** Adds amount of the batch numbered num to the storehouse's stock (a new stock record if it held none). */
    static void stockIn(Req r, String sth, String num, double amount) {
        Store st = r.store();
        JsonObject b = st.find("batches", "btc_num", num);
        if (b == null || num.isEmpty() || st.find("storehouses", "sth_id", sth) == null) throw Req.fail("批号或入库库位不存在");
        JsonObject rbs = StockFamily.stock(st, sth, Store.s(b, "btc_id"));
        if (rbs == null) {
            rbs = Store.obj("rbs_id", st.nextId("stocks", "rbs_id"), "sth_id", sth, "btc_id", Store.s(b, "btc_id"), "rbs_amount", "0",
                    "rbs_check_amount", "0", "rbs_system_amount", Store.num(amount), "rbs_check_time", "", "checker", "", "rbs_is_checked", "0");
            st.table("stocks").add(rbs);
        }
        rbs.addProperty("rbs_amount", Store.num(Store.d(rbs, "rbs_amount") + amount));
    }

    static List<JsonObject> bills(Req r) {
        return HomeFamily.inAgencyStores(r.store(), "return_bills", Store.s(r.user, "usr_agency_id"));
    }

    static JsonObject bill(Req r) {
        return Req.where(bills(r), "rtb_id", r.need("rtb_id")).stream().findFirst().orElseThrow(() -> Req.fail("退货单不存在"));
    }

    /** A return bill with its model, product, tag and storehouse names. */
    static JsonObject bill(Store st, JsonObject b) {
        JsonObject v = CatalogFamily.model(st, Store.s(b, "pmd_id"));
        for (String f : b.keySet()) v.add(f, b.get(f).deepCopy());
        v.addProperty("sth_name", Store.s(st.find("storehouses", "sth_id", Store.s(b, "sth_id")), "sth_name"));
        return v;
    }

    /** The user's agency's storehouse named by sth_id. */
    static JsonObject storehouse(Req r) {
        return Req.where(StockFamily.stores(r), "sth_id", r.need("sth_id")).stream().findFirst().orElseThrow(() -> Req.fail("库位不存在"));
    }

    /** The storehouse's stock summed per key (pdt_id or pmd_id; groupByModel within pdt_id), searched by search_name. */
    static JsonObject group(Req r, String key, String... names) {
        Store st = r.store();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject rbs : st.all("stocks", "sth_id", Store.s(storehouse(r), "sth_id"))) {
            JsonObject m = CatalogFamily.model(st, Store.s(st.find("batches", "btc_id", Store.s(rbs, "btc_id")), "pmd_id"));
            if (Store.d(rbs, "rbs_amount") <= 0 || !r.str("pdt_id").isEmpty() && !r.str("pdt_id").equals(Store.s(m, "pdt_id"))) continue;
            JsonObject g = groups.computeIfAbsent(Store.s(m, key), k -> Store.pick(m, key, "pdt_unit"));
            for (String n : names) g.addProperty(n, Store.s(m, n));
            g.addProperty("amount", Store.num(Store.d(g, "amount") + Store.d(rbs, "rbs_amount")));
        }
        return r.page(Req.search(new ArrayList<>(groups.values()), r.str("search_name"), names));
    }
}
