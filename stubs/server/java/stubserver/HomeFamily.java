// Stand-in for the app's backend: HOME family. v1.index (dashboard figures computed from the stored
// sale orders, batches and stock), v1.synchronous.data.module and appmodule.list (module grid, the
// user's modules enabled). The static helpers say which records belong to an agency and how a
// batch's expiry alert bucket is found, for the families that list the same records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeFamily implements Family {
    @Override
    public void register(StubServer s) {
        s.on("v1.index", r -> index(r.store(), r.user));
        s.on("v1.synchronous.data.module", r -> {
            Store st = r.store();
            String agc = Store.s(r.user, "usr_agency_id");
            Set<String> mine = new HashSet<>();
            for (JsonElement e : r.user.getAsJsonArray("mdl_id")) mine.add(e.getAsString());
            JsonArray items = new JsonArray();
            for (JsonObject m : st.table("modules")) {
                JsonObject o = Store.pick(m, "mdl_id", "mdl_name", "mdl_icon");
                o.addProperty("enable", mine.contains(Store.s(m, "mdl_id")) ? "1" : "0");
                items.add(o);
            }
            JsonObject d = counts(st, agc, 6);
            d.addProperty("agc_name", Store.s(st.find("agencies", "agc_id", agc), "agc_name"));
            d.add("items", items);
            return d;
        });
        s.on("v1.synchronous.data.appmodule.list", r -> {
            JsonObject d = counts(r.store(), Store.s(r.user, "usr_agency_id"), 4);
            // the older grid (MainActivity) has 16 slots: this list predates modules 17 and 99
            d.add("items", Store.pickAll(r.store().table("modules").stream().filter(m -> Integer.parseInt(Store.s(m, "mdl_id")) <= 16)
                    .collect(java.util.stream.Collectors.toList()), "mdl_id", "mdl_name"));
            return d;
        });
    }

    static JsonObject index(Store st, JsonObject user) {
        String agc = Store.s(user, "usr_agency_id");
        String year = String.valueOf(LocalDate.now().getYear());
        double achieved = 0;
        Map<String, Double> byUser = new HashMap<>(), byCustomer = new HashMap<>();
        for (JsonObject o : byAgencyUser(st, "sale_orders", agc)) {
            if (!Store.s(o, "ose_create_time").startsWith(year)) continue;
            double v = orderSum(o);
            achieved += v;
            byUser.merge(Store.s(o, "usr_id"), v, Double::sum);
            byCustomer.merge(Store.s(o, "cst_id"), v, Double::sum);
        }
        int[] buckets = new int[4];
        Map<String, Double> stock = new HashMap<>();
        for (JsonObject rbs : inAgencyStores(st, "stocks", agc)) stock.merge(Store.s(rbs, "btc_id"), Store.d(rbs, "rbs_amount"), Double::sum);
        for (JsonObject b : st.table("batches")) if (stock.getOrDefault(Store.s(b, "btc_id"), 0.0) > 0) buckets[bucket(b)]++;
        int notStoreIn = Req.where(inAgencyStores(st, "purchase_orders", agc), "status", "3").size()
                + Req.where(Req.where(inAgencyStores(st, "allocations", agc), "alc_is_out", "1"), "alc_is_in", "0").size()
                + Req.where(inAgencyStores(st, "return_bills", agc), "rtb_is_in", "0").size();
        int notCheck = 0;
        for (JsonObject rbs : Req.where(inAgencyStores(st, "stocks", agc), "rbs_is_checked", "0")) if (Store.d(rbs, "rbs_amount") > 0) notCheck++;
        return Store.obj("agency_name", Store.s(st.find("agencies", "agc_id", agc), "agc_name"),
                "target", Store.s(st.find("agencies", "agc_id", agc), "agc_target"),
                "achieved", Store.num(achieved),
                "champion_group", Store.s(st.find("users", "usr_id", top(byUser)), "usr_name"),
                "champion_customer", Store.s(st.find("customers", "cst_id", top(byCustomer)), "cst_name"),
                "batch1", buckets[1], "batch2", buckets[2], "batch3", buckets[3],
                "notApply", Req.where(byAgencyUser(st, "sale_orders", agc), "ose_is_apply", "0").size(),
                "notStoreIn", notStoreIn, "notCheck", notCheck);
    }

    /** Open work per area (count1..countN): orders not reached, not applied for invoice, purchases
     *  not stored in, receipts not reached, allocations not stored in, materiel not reached. */
    static JsonObject counts(Store st, String agc, int n) {
        List<JsonObject> ose = byAgencyUser(st, "sale_orders", agc);
        int[] c = {Req.where(ose, "ose_is_reached", "0").size(), Req.where(ose, "ose_is_apply", "0").size(),
                inAgencyStores(st, "purchase_orders", agc).size() - Req.where(inAgencyStores(st, "purchase_orders", agc), "status", "4").size(),
                Req.where(byAgencyUser(st, "receipts", agc), "rcs_is_reached", "0").size(),
                Req.where(inAgencyStores(st, "allocations", agc), "alc_is_in", "0").size(),
                Req.where(byAgencyUser(st, "materiels", agc), "mtr_is_reached", "0").size()};
        JsonObject o = new JsonObject();
        for (int i = 0; i < n; i++) o.addProperty("count" + (i + 1), String.valueOf(c[i]));
        return o;
    }

    /** Rows of a table whose usr_id is a user of the agency. */
    public static List<JsonObject> byAgencyUser(Store st, String table, String agc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : st.table(table)) if (Store.s(st.find("users", "usr_id", Store.s(r, "usr_id")), "usr_agency_id").equals(agc)) out.add(r);
        return out;
    }

    /** Rows of a table whose storehouse (sth_id) belongs to the agency. */
    public static List<JsonObject> inAgencyStores(Store st, String table, String agc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : st.table(table)) if (Store.s(st.find("storehouses", "sth_id", Store.s(r, "sth_id")), "agc_id").equals(agc)) out.add(r);
        return out;
    }

    /** Value of a sale order: ose_amount x ose_strike_price. */
    public static double orderSum(JsonObject ose) {
        return Store.d(ose, "ose_amount") * Store.d(ose, "ose_strike_price");
    }

    /** Days from today to the batch's btc_valid_date (negative = expired). */
    public static long daysLeft(JsonObject btc) {
        return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(Store.s(btc, "btc_valid_date").substring(0, 10)));
    }

    /** Expiry alert bucket (index batch1..3, BatchActivity pageTab): 1 expired, 2 within 30 days,
     *  3 within 31-90 days, 0 none. */
    public static int bucket(JsonObject btc) {
        long d = daysLeft(btc);
        return d < 0 ? 1 : d <= 30 ? 2 : d <= 90 ? 3 : 0;
    }

    private static String top(Map<String, Double> sums) {
        String best = "";
        for (Map.Entry<String, Double> e : sums.entrySet()) if (best.isEmpty() || e.getValue() > sums.get(best)) best = e.getKey();
        return best;
    }
}
