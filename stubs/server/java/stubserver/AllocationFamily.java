// Stand-in for the app's backend: ALLOCATION and STORE-OUT family. v1.allocation list (tab 1 未发货,
// 2 未到货, 3 已完成) / details / create / modify / drop on the allocations records, and store-out
// of allocations and sale orders (v1.allocation.listStoreOut/storeOut, v2.orderSale.listStoreOut/
// storeOut): the amount leaves the chosen batch's stock in the out-storehouse, and the record is out
// once all of it has left. Only allocations not yet out may change.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class AllocationFamily implements Family {
    private static final String[] FORM = {"pmd_id", "cst_id", "ase_id", "alc_amount", "sth_id", "alc_is_selftake", "clm_id", "ads_id", "ecp_id", "alc_remark"};

    @Override
    public void register(StubServer s) {
        s.on("v1.allocation.list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : allocations(r)) {
                String state = Store.s(a, "alc_is_out").equals("0") ? "1" : Store.s(a, "alc_is_reached").equals("1") ? "3" : "2";
                if (state.equals(r.str("tab")) || r.str("tab").isEmpty()) rows.add(view(r.store(), a));
            }
            return r.page(Req.search(rows, r.str("search_param"), "alc_id", "pdt_name", "pmd_name"));
        });
        s.on("v1.allocation.details", r -> MaterielFamily.tracked(r, view(r.store(), allocation(r, false))));
        s.on("v1.allocation.listNotReach", r -> { // out, not yet reached (到货确认)
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : allocations(r)) if (Store.s(view(r.store(), a), "reachable").equals("1")) rows.add(view(r.store(), a));
            return r.page(Req.search(rows, r.str("search_param"), "alc_id", "pdt_name", "pmd_name"));
        });
        s.on("v1.allocation.reach", r -> {
            JsonObject a = allocation(r, false);
            if (!r.str("alc_change_time").equals(Store.s(a, "alc_change_time"))) throw Req.fail("调拨单已被他人修改，请刷新后重试");
            if (!Store.s(view(r.store(), a), "reachable").equals("1")) throw Req.fail("该调拨单不能确认到货");
            a.addProperty("alc_is_reached", "1");
            a.addProperty("alc_change_time", Store.now());
            return null;
        });
        s.on("v1.allocation.create", r -> {
            String id = r.store().nextId("allocations", "alc_id");
            JsonObject a = Store.obj("alc_id", id, "sth_id_out", r.str("sth_id_out"), "btc_num", r.str("btc_num"), "alc_is_out", "0",
                    "alc_is_reached", "0", "alc_is_in", "0", "abr_amount", "0", "eps_num", "", "usr_id", Store.s(r.user, "usr_id"),
                    "create_stamp", Store.now());
            fill(r, a);
            r.store().table("allocations").add(a);
            return Store.obj("alc_id", id);
        });
        s.on("v1.allocation.modify", r -> {
            fill(r, allocation(r, true));
            return null;
        });
        s.on("v1.allocation.drop", r -> {
            r.store().table("allocations").remove(allocation(r, true));
            return null;
        });
        s.on("v1.allocation.listStoreOut", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Req.where(allocations(r), "alc_is_out", "0")) {
                JsonObject v = view(r.store(), a);
                v.addProperty("sth_id", Store.s(a, "sth_id_out"));
                v.addProperty("sth_name", Store.s(v, "sth_name_out"));
                rows.add(v);
            }
            return r.page(Req.search(rows, r.str("search_id"), "alc_id", "pdt_name", "pmd_name"));
        });
        s.on("v1.allocation.storeOut", r -> {
            JsonObject a = allocation(r, false);
            storeOut(r, a, "sth_id_out", "alc_amount", "abr_amount", "alc_is_out");
            return null;
        });
        s.on("v2.orderSale.listStoreOut", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : Req.where(SaleOrderFamily.agencyOrders(r), "ose_is_out", "0")) rows.add(SaleOrderFamily.view(r.store(), o));
            return r.page(Req.search(rows, r.str("search_id"), "ose_id", "ose_num", "cst_name", "clm_name", "pdt_name"));
        });
        s.on("v2.orderSale.storeOut", r -> {
            JsonObject o = SaleOrderFamily.order(r, false);
            if (storeOut(r, o, "sth_id", "ose_amount", "obr_amount", "ose_is_out")) {
                o.addProperty("ose_is_delivered", "1");
                o.addProperty("ose_deliver_time", Store.now());
            }
            return null;
        });
    }

    /** The agency's allocations, newest first. */
    static List<JsonObject> allocations(Req r) {
        List<JsonObject> rows = new ArrayList<>(HomeFamily.inAgencyStores(r.store(), "allocations", Store.s(r.user, "usr_agency_id")));
        rows.sort((a, b) -> Long.compare(Long.parseLong(Store.s(b, "alc_id")), Long.parseLong(Store.s(a, "alc_id"))));
        return rows;
    }

    /** The agency's allocation named by alc_id; a change needs the alc_change_time the app read, and an allocation not yet out. */
    static JsonObject allocation(Req r, boolean change) {
        JsonObject a = Req.where(allocations(r), "alc_id", r.need("alc_id")).stream().findFirst().orElseThrow(() -> Req.fail("调拨单不存在"));
        if (!change) return a;
        if (!r.str("alc_change_time").equals(Store.s(a, "alc_change_time"))) throw Req.fail("调拨单已被他人修改，请刷新后重试");
        if (!Store.s(a, "alc_is_out").equals("0")) throw Req.fail("调拨单已出库，不能修改");
        return a;
    }

    /** Create/modify: the form's fields, checked (modify sends no sth_id_out: the stored one stays). */
    static void fill(Req r, JsonObject a) {
        Store st = r.store();
        if (st.find("models", "pmd_id", r.str("pmd_id")) == null) throw Req.fail("请选择产品型号");
        if (r.num("alc_amount", 0) <= 0) throw Req.fail("请输入调拨数量");
        JsonObject in = st.find("storehouses", "sth_id", r.str("sth_id"));
        if (in == null) throw Req.fail("请选择入库单位");
        if (st.find("storehouses", "sth_id", Store.s(a, "sth_id_out")) == null) throw Req.fail("请选择出库库位");
        if (Store.s(a, "sth_id_out").equals(r.str("sth_id"))) throw Req.fail("出库与入库不能是同一仓库");
        for (String f : FORM) a.addProperty(f, r.str(f));
        a.addProperty("alc_change_time", Store.now());
    }

    /**
     * Takes data.amount of batch data.btc_id from the record's storehouse (field sth) for the record:
     * done += amount, and the out flag is set once done reaches total. Returns whether it did.
     */
    static boolean storeOut(Req r, JsonObject rec, String sth, String total, String done, String out) {
        if (!Store.s(rec, out).equals("0")) throw Req.fail("该单已出库");
        if (r.str("btc_id").isEmpty()) throw Req.fail("请选择批号");
        JsonObject rbs = StockFamily.stock(r.store(), Store.s(rec, sth), r.str("btc_id"));
        JsonObject b = r.store().find("batches", "btc_id", r.str("btc_id"));
        if (rbs == null || !Store.s(b, "pmd_id").equals(Store.s(rec, "pmd_id"))) throw Req.fail("该批号不在出库仓库或与产品型号不符");
        int n = r.num("amount", 0), left = (int) (Store.d(rec, total) - Store.d(rec, done));
        if (n <= 0 || n > left) throw Req.fail("出库数量须在1到" + left + "之间");
        if (n > Store.d(rbs, "rbs_amount")) throw Req.fail("该批号库存不足");
        rbs.addProperty("rbs_amount", Store.num(Store.d(rbs, "rbs_amount") - n));
        rec.addProperty(done, Store.num(Store.d(rec, done) + n));
        rec.addProperty("btc_num", Store.s(b, "btc_num"));
        if (n < left) return false;
        rec.addProperty(out, "1");
        return true;
    }

    /** An allocation as the list and details show it: the record plus the names it refers to. */
    static JsonObject view(Store st, JsonObject a) {
        JsonObject v = a.deepCopy(), m = CatalogFamily.model(st, Store.s(a, "pmd_id"));
        for (String f : new String[]{"ptg_id", "ptg_name", "pdt_id", "pdt_name", "pmd_name", "pmd_remark"}) v.addProperty(f, Store.s(m, f));
        JsonObject ase = st.find("agreements", "ase_id", Store.s(a, "ase_id")), ads = st.find("addresses", "ads_id", Store.s(a, "ads_id"));
        String in = Store.s(st.find("storehouses", "sth_id", Store.s(a, "sth_id")), "sth_name"), eps = Store.s(a, "eps_num");
        String ecp = Store.s(st.find("express_companies", "ecp_id", Store.s(a, "ecp_id")), "ecp_name");
        boolean out = !Store.s(a, "alc_is_out").equals("0");
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : Store.obj("sth_name", in, "sth_name_in", in,
                "sth_name_out", Store.s(st.find("storehouses", "sth_id", Store.s(a, "sth_id_out")), "sth_name"),
                "cst_name", Store.s(st.find("customers", "cst_id", Store.s(a, "cst_id")), "cst_name"),
                "clm_name", Store.s(st.find("contacts", "clm_id", Store.s(a, "clm_id")), "clm_name"),
                "ase_name", Store.s(ase, "ase_name"), "ast_id", Store.s(ase, "ast_id"),
                "ast_name", Store.s(st.find("agreement_tags", "ast_id", Store.s(ase, "ast_id")), "ast_name"),
                "address", ads == null ? "" : SaleOrderFamily.linked(st, ads), "ecp_name", ecp,
                "eps_id", eps.isEmpty() ? "" : Store.s(a, "alc_id"), "eps_ecp_name", eps.isEmpty() ? "" : ecp,
                "editable", out ? "0" : "1", "reachable", out && Store.s(a, "alc_is_reached").equals("0") ? "1" : "0",
                "stamp", Store.s(a, "create_stamp"),
                "create_stamp", "创建：" + Store.s(st.find("users", "usr_id", Store.s(a, "usr_id")), "usr_name") + " " + Store.s(a, "create_stamp"),
                "modify_stamp", "修改：" + Store.s(a, "alc_change_time")).entrySet()) v.add(e.getKey(), e.getValue());
        return v;
    }
}
