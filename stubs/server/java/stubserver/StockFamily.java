// Stand-in for the app's backend: STOCK family, storehouses and the batches they hold (stocks =
// one rbs record per storehouse and batch). v1.storehouse.list / listByModel, v1.batch.listByStorehouse
// (tab 1 全部, 2 未盘点, 3 已盘点 = counted as the system says, 4 待核实 = counted with a difference)
// and v1.batch.getBatchNum (the batches an order or allocation can leave its storehouse with).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StockFamily implements Family {
    @Override
    public void register(StubServer s) {
        s.on("v1.storehouse.list", r -> {
            Store st = r.store();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sth : Req.search(stores(r), r.str("search_name"), "sth_name")) {
                Set<String> btc = new HashSet<>(), pmd = new HashSet<>(), nums = new HashSet<>();
                for (JsonObject rbs : st.all("stocks", "sth_id", Store.s(sth, "sth_id"))) {
                    JsonObject b = st.find("batches", "btc_id", Store.s(rbs, "btc_id"));
                    if (Store.d(rbs, "rbs_amount") <= 0 || b == null) continue;
                    btc.add(Store.s(b, "btc_id"));
                    pmd.add(Store.s(b, "pmd_id"));
                    nums.add(Store.s(b, "btc_num"));
                }
                String num = r.str("search_num").trim();
                if (!num.isEmpty() && nums.stream().noneMatch(n -> n.contains(num))) continue;
                JsonObject o = Store.pick(sth, "sth_id", "sth_name", "stp_name", "sth_check_time");
                o.addProperty("rbs_check_time", Store.s(sth, "sth_check_time"));
                o.addProperty("btc_count", String.valueOf(btc.size()));
                o.addProperty("pmd_count", String.valueOf(pmd.size()));
                rows.add(o);
            }
            return r.page(rows);
        });
        s.on("v1.storehouse.listByModel", r -> {
            String pmd = r.need("pmd_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sth : Req.search(stores(r), r.str("search_param"), "sth_name")) {
                double n = 0;
                for (JsonObject rbs : r.store().all("stocks", "sth_id", Store.s(sth, "sth_id")))
                    if (Store.s(r.store().find("batches", "btc_id", Store.s(rbs, "btc_id")), "pmd_id").equals(pmd)) n += Store.d(rbs, "rbs_amount");
                rows.add(Store.obj("sth_id", Store.s(sth, "sth_id"), "sth_name", Store.s(sth, "sth_name"), "amount", n));
            }
            return r.page(rows);
        });
        s.on("v1.batch.listByStorehouse", r -> {
            Store st = r.store();
            JsonObject sth = Req.where(stores(r), "sth_id", r.need("sth_id")).stream().findFirst().orElseThrow(() -> Req.fail("库位不存在"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rbs : st.all("stocks", "sth_id", Store.s(sth, "sth_id"))) {
                JsonObject o = row(st, rbs);
                String tab = r.str("tab"), state = !Store.s(rbs, "rbs_is_checked").equals("1") ? "2"
                        : Store.d(rbs, "rbs_check_amount") == Store.d(rbs, "rbs_system_amount") ? "3" : "4";
                if ((tab.length() != 1 || !"234".contains(tab) || tab.equals(state)) && (r.str("search_pmd_id").isEmpty() || r.str("search_pmd_id").equals(Store.s(o, "pmd_id"))))
                    rows.add(o);
            }
            rows = Req.search(Req.search(Req.search(rows, r.str("search_num"), "btc_num"), r.str("search_product"), "pdt_name"), r.str("search_model"), "pmd_name");
            return r.page(rows);
        });
        s.on("v1.batch.getBatchNum", r -> {
            Store st = r.store();
            JsonObject rec = !r.str("alc_id").isEmpty() ? st.find("allocations", "alc_id", r.str("alc_id"))
                    : !r.str("ose_id").isEmpty() ? st.find("sale_orders", "ose_id", r.str("ose_id")) : st.find("purchase_orders", "ope_id", r.str("ope_id"));
            if (rec == null) throw Req.fail("单据不存在");
            String sth = Store.s(rec, rec.has("sth_id_out") ? "sth_id_out" : "sth_id");
            JsonArray items = new JsonArray();
            for (JsonObject rbs : st.all("stocks", "sth_id", sth)) {
                JsonObject b = st.find("batches", "btc_id", Store.s(rbs, "btc_id"));
                if (Store.d(rbs, "rbs_amount") > 0 && Store.s(b, "pmd_id").equals(Store.s(rec, "pmd_id")))
                    items.add(Store.obj("btc_num", Store.s(b, "btc_num"), "amount", Store.s(rbs, "rbs_amount")));
            }
            return Store.items(items);
        });
    }

    /** The user's agency's storehouses. */
    static List<JsonObject> stores(Req r) {
        return r.store().all("storehouses", "agc_id", Store.s(r.user, "usr_agency_id"));
    }

    /** A stock record as the batch lists show it: the batch, its product and the amounts. */
    static JsonObject row(Store st, JsonObject rbs) {
        JsonObject b = st.find("batches", "btc_id", Store.s(rbs, "btc_id"));
        JsonObject o = Store.pick(b, "btc_id", "btc_num", "btc_valid_date", "pmd_id");
        JsonObject m = CatalogFamily.model(st, Store.s(b, "pmd_id"));
        for (String f : new String[]{"pdt_name", "pmd_name", "pmd_remark"}) o.addProperty(f, Store.s(m, f));
        for (String f : new String[]{"rbs_amount", "rbs_check_amount", "rbs_system_amount", "rbs_check_time", "checker"}) o.addProperty(f, Store.s(rbs, f));
        o.addProperty("isChecked", Store.s(rbs, "rbs_is_checked"));
        return o;
    }

    /** The stock record of a batch in a storehouse, or null. */
    static JsonObject stock(Store st, String sthId, String btcId) {
        for (JsonObject rbs : st.all("stocks", "sth_id", sthId)) if (Store.s(rbs, "btc_id").equals(btcId)) return rbs;
        return null;
    }
}
