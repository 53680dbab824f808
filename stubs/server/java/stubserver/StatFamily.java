// Stand-in for the app's backend: STATISTICS family (dashboard screens in mainAct/). Sale figures
// are summed from the agency's stored sale orders (ose_amount x ose_strike_price, v2 responsible
// person = usr_id): v2.orderSale.groupByChargor / groupByCustomer / groupByProductTag / groupByMonth.
// v1.batch.list lists the agency's batches in stock by expiry alert bucket (HomeFamily.bucket).
// Periods: this = year to date; month compare = this month to date vs the same days of last month;
// year compare = year to date vs the same days of last year. A compare is (now - then) / then.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatFamily implements Family {
    @Override
    public void register(StubServer s) {
        s.on("v2.orderSale.groupByChargor", r -> grouped(r, false));
        s.on("v2.orderSale.groupByProductTag", r -> grouped(r, true));
        s.on("v2.orderSale.groupByCustomer", r -> {
            String year = r.need("year");
            Map<String, Double> sums = new LinkedHashMap<>();
            for (JsonObject o : orders(r)) if (Store.s(o, "ose_create_time").startsWith(year))
                sums.merge(Store.s(o, "cst_id"), HomeFamily.orderSum(o), Double::sum);
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, Double> e : sums.entrySet())
                rows.add(Store.obj("cst_id", e.getKey(), "cst_name", Store.s(r.store().find("customers", "cst_id", e.getKey()), "cst_name"), "sum", e.getValue()));
            rows.sort(Comparator.comparingDouble(o -> -Store.d(o, "sum")));
            return r.page(Req.search(rows, r.str("cst_name"), "cst_name"));
        });
        s.on("v2.orderSale.groupByMonth", r -> {
            int n = r.num("monthLimit", 12);
            if (n <= 0) throw Req.fail("monthLimit 无效");
            LocalDate first = LocalDate.now().withDayOfMonth(1);
            List<JsonObject> os = orders(r);
            JsonArray items = new JsonArray();
            for (int i = n - 1; i >= 0; i--) {
                LocalDate m = first.minusMonths(i);
                double sum = sum(os, m, m.plusMonths(1).minusDays(1));
                items.add(Store.obj("month", m.toString().substring(0, 7), "sum", sum,
                        "compareYear", compare(sum, sum(os, m.minusYears(1), m.minusYears(1).plusMonths(1).minusDays(1))),
                        "compareMonth", compare(sum, sum(os, m.minusMonths(1), m.minusDays(1)))));
            }
            return Store.items(items);
        });
        s.on("v1.batch.list", r -> {
            Store st = r.store();
            Map<String, Double> amount = new LinkedHashMap<>();
            Map<String, String> places = new LinkedHashMap<>();
            for (JsonObject rbs : HomeFamily.inAgencyStores(st, "stocks", Store.s(r.user, "usr_agency_id"))) {
                if (Store.d(rbs, "rbs_amount") <= 0) continue;
                amount.merge(Store.s(rbs, "btc_id"), Store.d(rbs, "rbs_amount"), Double::sum);
                places.merge(Store.s(rbs, "btc_id"), Store.s(st.find("storehouses", "sth_id", Store.s(rbs, "sth_id")), "sth_name"), (a, b) -> a + "、" + b);
            }
            int tab = r.num("pageTab", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : Req.search(st.table("batches"), r.str("btc_num"), "btc_num")) {
                if (!amount.containsKey(Store.s(b, "btc_id")) || tab != 0 && HomeFamily.bucket(b) != tab) continue;
                String id = Store.s(b, "btc_id");
                JsonObject pmd = st.find("models", "pmd_id", Store.s(b, "pmd_id"));
                JsonObject o = Store.pick(b, "btc_id", "btc_num", "btc_prod_date", "btc_valid_date");
                o.addProperty("days", String.valueOf(HomeFamily.daysLeft(b)));
                o.addProperty("rbs_amount", Store.num(amount.get(id)));
                o.addProperty("sth_name", places.get(id));
                o.addProperty("pdt_name", Store.s(st.find("products", "pdt_id", Store.s(pmd, "pmd_pdt_id")), "pdt_name"));
                o.addProperty("pmd_name", Store.s(pmd, "pmd_name"));
                o.addProperty("pmd_remark", Store.s(pmd, "pmd_remark"));
                rows.add(o);
            }
            rows.sort(Comparator.comparing(o -> Store.s(o, "btc_valid_date")));
            return r.page(rows);
        });
    }

    /** The agency's sale orders (customer cst_id only, when the request names one). */
    static List<JsonObject> orders(Req r) {
        return Req.where(HomeFamily.byAgencyUser(r.store(), "sale_orders", Store.s(r.user, "usr_agency_id")), "cst_id", r.str("cst_id"));
    }

    static String day(JsonObject o) {
        String t = Store.s(o, "ose_create_time");
        return t.length() < 10 ? t : t.substring(0, 10);
    }

    /** Value of the orders made from..to (inclusive). */
    static double sum(List<JsonObject> orders, LocalDate from, LocalDate to) {
        double v = 0;
        for (JsonObject o : orders) if (inside(o, new LocalDate[]{from, to})) v += HomeFamily.orderSum(o);
        return v;
    }

    /** (now - then) / then to 4 places; "" when there is nothing to compare with. */
    static String compare(double now, double then) {
        return then == 0 ? "" : Store.num(Math.round((now - then) / then * 10000) / 10000.0);
    }

    /** The product of an order's model. */
    static JsonObject product(Store st, JsonObject o) {
        return st.find("products", "pdt_id", Store.s(st.find("models", "pmd_id", Store.s(o, "pmd_id")), "pmd_pdt_id"));
    }

    /** Year-to-date figures per person (groupByChargor) or per product tag of one customer
     *  (groupByProductTag), with their month and year compares and the three period labels. */
    static JsonObject grouped(Req r, boolean perTag) {
        if (perTag) r.need("cst_id");
        Store st = r.store();
        LocalDate today = LocalDate.now(), year = today.withDayOfYear(1), month = today.withDayOfMonth(1);
        LocalDate[][] periods = {{year, today}, {month, today}, {month.minusMonths(1), today.minusMonths(1)}, {year.minusYears(1), today.minusYears(1)}};
        Map<String, double[]> acc = new LinkedHashMap<>(); // per key and period: value, quantity; [8] unpaid, [9] orders
        Map<String, String> units = new LinkedHashMap<>();
        for (JsonObject o : orders(r)) {
            String key = perTag ? Store.s(product(st, o), "pdt_ptg_id") : Store.s(o, "usr_id");
            units.merge(key, Store.s(product(st, o), "pdt_unit"), (x, y) -> x.contains(y) ? x : x + "/" + y);
            for (int p = 0; p < periods.length; p++) {
                if (!inside(o, periods[p])) continue;
                double[] a = acc.computeIfAbsent(key, k -> new double[10]);
                a[2 * p] += HomeFamily.orderSum(o);
                a[2 * p + 1] += Store.d(o, "ose_amount");
                if (p == 0) {
                    a[9]++;
                    if (Store.s(o, "ose_is_paid").equals("0")) a[8] += HomeFamily.orderSum(o);
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> e : acc.entrySet()) {
            double[] a = e.getValue();
            if (a[0] == 0) continue;
            if (perTag) {
                rows.add(Store.obj("ptg_id", e.getKey(), "ptg_name", Store.s(st.find("product_tags", "ptg_id", e.getKey()), "ptg_name"), "pdt_unit", units.get(e.getKey()),
                        "sum", a[0], "amount", a[1], "compareMonthSum", compare(a[2], a[4]), "compareMonthAmount", compare(a[3], a[5]),
                        "compareYearSum", compare(a[0], a[6]), "compareYearAmount", compare(a[1], a[7])));
            } else {
                rows.add(Store.obj("group", Store.s(st.find("users", "usr_id", e.getKey()), "usr_name"), "shouldReceive", a[8], "count", a[9],
                        "sum", a[0], "compareMonth", compare(a[2], a[4]), "compareYear", compare(a[0], a[6])));
            }
        }
        rows.sort(Comparator.comparingDouble(o -> -Store.d(o, "sum")));
        JsonArray items = new JsonArray();
        for (JsonObject o : rows) items.add(o);
        JsonObject d = Store.items(items);
        d.addProperty("thisSection", "本期 " + periods[0][0] + "~" + periods[0][1]);
        d.addProperty("monthSection", "环比 " + periods[2][0] + "~" + periods[2][1]);
        d.addProperty("yearSection", "同比 " + periods[3][0] + "~" + periods[3][1]);
        return d;
    }

    static boolean inside(JsonObject o, LocalDate[] p) {
        return day(o).compareTo(p[0].toString()) >= 0 && day(o).compareTo(p[1].toString()) <= 0;
    }
}
