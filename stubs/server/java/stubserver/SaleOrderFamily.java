// Stand-in for the app's backend: SALE ORDER family. v2.orderSale list/details/create/modify/drop/
// reach/canModifyAddress/modifyAddress on the sale_orders records, the business relations
// (listRelateBsnman/listRelatedBsnman/relateBsnman, one order_relations record per related order)
// and the lookups the order form sends (v1.agreementSale.list, v1.expressCompany.list,
// v1.storehouse.listMain, v2.productModel.getByCode). An order is 待处理 until it leaves the store
// (ose_is_out), then 已发货 until it is reached; only orders not yet out may change.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SaleOrderFamily implements Family {
    private static final String[] FORM = {"pmd_id", "ase_id", "cst_id", "usr_id", "clm_id", "ads_id", "ecp_id", "ose_type",
            "ose_amount", "ose_is_selftake", "ose_code", "ose_remark"};

    @Override
    public void register(StubServer s) {
        s.on("v2.orderSale.list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : agencyOrders(r)) {
                String tab = r.str("tab"), done = Store.s(o, "ose_is_delivered") + Store.s(o, "ose_is_reached");
                if ((!"0".equals(r.str("personal")) && !creator(o).equals(Store.s(r.user, "usr_id")))
                        || tab.equals("2") && !done.equals("00") || tab.equals("3") && !done.equals("10") || tab.equals("4") && !done.equals("11"))
                    continue;
                rows.add(view(r.store(), o));
            }
            return r.page(Req.search(rows, r.str("search_id"), "ose_id", "ose_num", "cst_name", "usr_name", "pdt_name"));
        });
        s.on("v2.orderSale.details", r -> MaterielFamily.tracked(r, view(r.store(), order(r, false))));
        s.on("v2.orderSale.create", r -> {
            JsonObject o = created(r.store(), r.user, "btc_num", r.str("btc_num"), "sth_id", r.str("sth_id"));
            fill(r, o, Store.s(r.user, "usr_id"));
            r.store().table("sale_orders").add(o);
            return Store.obj("ose_id", Store.s(o, "ose_id"));
        });
        s.on("v2.orderSale.modify", r -> {
            JsonObject o = order(r, true);
            fill(r, o, Store.s(o, "usr_id"));
            return null;
        });
        s.on("v2.orderSale.drop", r -> {
            JsonObject o = order(r, true);
            r.store().table("sale_orders").remove(o);
            r.store().table("order_relations").removeAll(r.store().all("order_relations", "ose_id", Store.s(o, "ose_id")));
            return null;
        });
        s.on("v2.orderSale.listNotReach", r -> { // sent, not yet reached (到货确认)
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : agencyOrders(r)) if (Store.s(view(r.store(), o), "reachable").equals("1")) rows.add(view(r.store(), o));
            return r.page(Req.search(rows, r.str("search_param"), "ose_id", "ose_num", "cst_name", "usr_name", "clm_name", "pdt_name"));
        });
        s.on("v2.orderSale.reach", r -> {
            JsonObject o = order(r, false);
            if (!Store.s(o, "ose_is_delivered").equals("1") || Store.s(o, "ose_is_reached").equals("1")) throw Req.fail("该订单不能确认到货");
            o.addProperty("ose_is_reached", "1");
            o.addProperty("ose_reach_time", Store.now());
            o.addProperty("ose_change_time", Store.now());
            return null;
        });
        s.on("v2.orderSale.canModifyAddress", r -> {
            order(r, true);
            return null;
        });
        s.on("v2.orderSale.modifyAddress", r -> {
            JsonObject o = order(r, true);
            JsonObject ads = r.store().find("addresses", "ads_id", r.need("ads_id"));
            if (ads == null || !Store.s(ads, "clm_id").equals(r.need("clm_id"))) throw Req.fail("收货地址不属于该收货人");
            o.addProperty("clm_id", r.str("clm_id"));
            o.addProperty("ads_id", r.str("ads_id"));
            o.addProperty("ose_change_time", Store.now());
            return null;
        });
        s.on("v2.orderSale.listRelateBsnman", r -> r.page(relations(r, false, "ose_id", "cst_name", "usr_name", "clm_name", "pdt_name")));
        s.on("v2.orderSale.listRelatedBsnman", r -> {
            List<JsonObject> rows = relations(r, true, "ose_id");
            return r.page(Req.search(rows, r.str("search_name"), "cst_name", "usr_name", "pdt_name", "olr_clm_name", "olr_cpn_name"));
        });
        s.on("v2.orderSale.relateBsnman", r -> {
            JsonObject o = order(r, false);
            JsonObject clm = r.store().find("contacts", "clm_id", r.str("olr_clm_id"));
            if (clm == null) throw Req.fail("请选择关联对象");
            int amount = r.num("olr_amount", 0);
            if (amount <= 0 || amount > Store.d(o, "ose_amount")) throw Req.fail("关联数量须在1到订单数量之间");
            List<JsonObject> rel = r.store().table("order_relations");
            rel.removeAll(r.store().all("order_relations", "ose_id", Store.s(o, "ose_id")));
            rel.add(Store.obj("ose_id", Store.s(o, "ose_id"), "olr_clm_id", Store.s(clm, "clm_id"), "olr_amount", amount));
            return null;
        });
        s.on("v1.agreementSale.list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String ast : r.str("ast_id").split(",")) rows.addAll(r.store().all("agreements", "ast_id", ast));
            rows = Req.where(rows, "pmd_id", r.str("pmd_id"));
            rows = Req.search(Req.search(rows, r.str("search_pdt"), "ase_name"), r.str("search_pmd"), "ase_model_name");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : rows) out.add(Store.pick(a, "ase_id", "ase_name", "ase_model_name", "ase_unit_price", "have_atc", "status"));
            return r.page(out);
        });
        s.on("v1.expressCompany.list", r -> Store.items(Store.pickAll(r.store().table("express_companies"), "ecp_id", "ecp_name")));
        s.on("v1.storehouse.listMain", r -> Store.items(Store.pickAll(Req.where(HomeFamily.inAgencyStores(r.store(), "storehouses",
                Store.s(r.user, "usr_agency_id")), "sth_is_main", "1"), "sth_id", "sth_name")));
        s.on("v2.productModel.getByCode", r -> {
            String code = r.need("code").trim();
            Store st = r.store();
            JsonArray items = new JsonArray();
            for (JsonObject m : st.table("models")) {
                String pmd = Store.s(m, "pmd_id");
                JsonObject b = st.find("batches", "btc_num", code);
                if (!code.equals(Store.s(m, "pmd_bar_code")) && (b == null || !Store.s(b, "pmd_id").equals(pmd))) continue;
                JsonObject o = Store.pick(CatalogFamily.model(st, pmd), "ptg_id", "ptg_name", "pdt_id", "pdt_name", "pmd_id", "pmd_name", "pmd_remark");
                Map<String, JsonObject> stores = new LinkedHashMap<>();
                for (JsonObject rbs : HomeFamily.inAgencyStores(st, "stocks", Store.s(r.user, "usr_agency_id"))) {
                    JsonObject btc = st.find("batches", "btc_id", Store.s(rbs, "btc_id"));
                    if (Store.d(rbs, "rbs_amount") > 0 && Store.s(btc, "pmd_id").equals(pmd) && (b == null || btc == b)
                            && (r.str("sth_id").isEmpty() || r.str("sth_id").equals(Store.s(rbs, "sth_id"))))
                        stores.put(Store.s(rbs, "sth_id"), Store.pick(st.find("storehouses", "sth_id", Store.s(rbs, "sth_id")), "sth_id", "sth_name"));
                }
                o.add("batches", Store.GSON.toJsonTree(stores.values()));
                items.add(o);
            }
            return Store.items(items);
        });
    }


    /** Who placed the order (seed orders: their salesman). */
    static String creator(JsonObject o) {
        return Store.s(o, o.has("creator_id") ? "creator_id" : "usr_id");
    }

    /** The agency's orders, newest first. */
    static List<JsonObject> agencyOrders(Req r) {
        List<JsonObject> rows = new ArrayList<>(HomeFamily.byAgencyUser(r.store(), "sale_orders", Store.s(r.user, "usr_agency_id")));
        rows.sort((a, b) -> Long.compare(Long.parseLong(Store.s(b, "ose_id")), Long.parseLong(Store.s(a, "ose_id"))));
        return rows;
    }

    /** The agency's order named by ose_id, unchanged since the app read it (ose_change_time); a change needs it not yet out. */
    static JsonObject order(Req r, boolean change) {
        JsonObject o = Req.where(agencyOrders(r), "ose_id", r.need("ose_id")).stream().findFirst().orElseThrow(() -> Req.fail("订单不存在"));
        if (r.data.has("ose_change_time") && !r.str("ose_change_time").equals(Store.s(o, "ose_change_time")))
            throw Req.fail("订单已被他人修改，请刷新后重试");
        if (change && Store.s(o, "ose_is_out").equals("1")) throw Req.fail("订单已出库，不能修改");
        return o;
    }

    /** Create/modify: the form's fields, checked; an empty usr_id keeps the given salesman. */
    static void fill(Req r, JsonObject o, String usr) {
        Store st = r.store();
        if (st.find("models", "pmd_id", r.str("pmd_id")) == null) throw Req.fail("请选择产品型号");
        if (st.find("customers", "cst_id", r.str("cst_id")) == null && st.find("users", "usr_id", r.str("usr_id")) == null)
            throw Req.fail("请选择销售对象");
        if (r.num("ose_amount", 0) <= 0) throw Req.fail("请输入进货数量");
        for (String f : FORM) o.addProperty(f, r.str(f));
        if (r.str("usr_id").isEmpty()) o.addProperty("usr_id", usr);
        JsonObject ase = st.find("agreements", "ase_id", r.str("ase_id"));
        o.addProperty("ose_strike_price", Store.s(ase, "ase_unit_price").isEmpty() ? "0" : Store.s(ase, "ase_unit_price"));
        o.addProperty("ose_change_time", Store.now());
    }

    /** An order as the list and details show it: the record plus the names it refers to. */
    static JsonObject view(Store st, JsonObject o) {
        JsonObject v = o.deepCopy(), m = CatalogFamily.model(st, Store.s(o, "pmd_id"));
        for (String f : new String[]{"ptg_id", "ptg_name", "pdt_id", "pdt_name", "pmd_name", "pmd_remark"}) v.addProperty(f, Store.s(m, f));
        JsonObject ase = st.find("agreements", "ase_id", Store.s(o, "ase_id")), ads = st.find("addresses", "ads_id", Store.s(o, "ads_id"));
        JsonObject usr = st.find("users", "usr_id", Store.s(o, "usr_id")), by = st.find("users", "usr_id", creator(o));
        String eps = Store.s(o, "eps_num"), ecp = Store.s(st.find("express_companies", "ecp_id", Store.s(o, "ecp_id")), "ecp_name");
        boolean out = Store.s(o, "ose_is_out").equals("1"), delivered = Store.s(o, "ose_is_delivered").equals("1"), reached = Store.s(o, "ose_is_reached").equals("1");
        JsonObject rel = st.find("order_relations", "ose_id", Store.s(o, "ose_id"));
        JsonObject clm = st.find("contacts", "clm_id", Store.s(rel, "olr_clm_id"));
        return merge(v, "cst_name", Store.s(st.find("customers", "cst_id", Store.s(o, "cst_id")), "cst_name"),
                "clm_name", Store.s(st.find("contacts", "clm_id", Store.s(o, "clm_id")), "clm_name"), "usr_name", Store.s(usr, "usr_name"),
                "ase_name", Store.s(ase, "ase_name"), "ast_id", Store.s(ase, "ast_id"),
                "ast_name", Store.s(st.find("agreement_tags", "ast_id", Store.s(ase, "ast_id")), "ast_name"),
                "address", ads == null ? "" : linked(st, ads), "ecp_name", ecp,
                "sth_name", Store.s(st.find("storehouses", "sth_id", Store.s(o, "sth_id")), "sth_name"),
                "eps_id", eps.isEmpty() ? "" : Store.s(o, "ose_id"), "eps_ecp_name", eps.isEmpty() ? "" : ecp,
                "editable", out ? "0" : "1", "reachable", delivered && !reached ? "1" : "0",
                "status", reached ? "已到货" : delivered ? "已发货" : "待处理", "stamp", Store.s(o, "ose_create_time"),
                "create_stamp", "创建：" + Store.s(by, "usr_name") + " " + Store.s(o, "ose_create_time"),
                "modify_stamp", "修改：" + Store.s(o, "ose_change_time"),
                "olr_clm_id", Store.s(rel, "olr_clm_id"), "olr_amount", Store.s(rel, "olr_amount"), "olr_clm_name", Store.s(clm, "clm_name"),
                "olr_dpt_name", Store.s(st.find("departments", "dpt_id", Store.s(clm, "dpt_id")), "dpt_name"),
                "olr_cpn_name", Store.s(st.find("customers", "cst_id", Store.s(clm, "cst_id")), "cst_name"));
    }

    /** The agency's orders with (related) or without a relation, searched by search_id in the given fields. */
    static List<JsonObject> relations(Req r, boolean related, String... fields) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : agencyOrders(r))
            if ((r.store().find("order_relations", "ose_id", Store.s(o, "ose_id")) != null) == related) rows.add(view(r.store(), o));
        return Req.search(rows, r.str("search_id"), fields);
    }

    /** An address as one line: province, city, district names and the street address. */
    static String linked(Store st, JsonObject ads) {
        return Store.s(st.find("provinces", "pvc_id", Store.s(ads, "pvc_id")), "pvc_name") + Store.s(st.find("cities", "cty_id", Store.s(ads, "cty_id")), "cty_name")
                + Store.s(st.find("districts", "dst_id", Store.s(ads, "dst_id")), "dst_name") + Store.s(ads, "ads_address");
    }

    private static JsonObject merge(JsonObject o, Object... kv) {
        for (Map.Entry<String, com.google.gson.JsonElement> e : Store.obj(kv).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** A new sales order of the creator with these fields: its id, number and create time, not yet applied for, out, reached or paid. */
    static JsonObject created(Store st, JsonObject creator, Object... fields) {
        JsonObject o = Store.obj("ose_id", st.nextId("sale_orders", "ose_id"), "creator_id", Store.s(creator, "usr_id"), "ose_create_time", Store.now(),
                "ose_is_apply", "0", "ose_is_invoiced", "0", "ose_is_out", "0", "ose_is_delivered", "0", "ose_is_reached", "0", "ose_is_paid", "0",
                "obr_amount", "0", "eps_num", "");
        o.addProperty("ose_num", String.format("XS%04d", Integer.parseInt(Store.s(o, "ose_id"))));
        for (Map.Entry<String, JsonElement> e : Store.obj(fields).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }
}
