// Stand-in for the app's backend: PURCHASE ORDER family (purchase_orders, the agency's own via
// their storehouse). status 1 待处理 -> confirm -> 2 已确认 -> receive (creates or reuses the batch)
// -> 3 已验收 -> storeIn (the received amount goes to the batch's stock in the storehouse) -> 4 已入库.
// Only a 待处理 order can be edited or dropped; confirm with createRel 1 also makes the sales order at
// the supplying company (the agency of the agreement's provider). list tab: 1 all,
// 2..5 = status 1..4. Images are the uploader's relative urls (relative_verify_item).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PurchaseFamily implements Family {
    static final String[] STATUS = {"", "待处理", "已确认", "已验收", "已入库"};
    static final String[] EDIT = {"pmd_id", "amt_id", "clm_id", "ads_id", "sth_id", "ope_amount", "ope_is_urgent", "ope_remark"};

    @Override
    public void register(StubServer s) {
        s.on("v1.orderPurchase.list", r -> {
            List<JsonObject> rows = mine(r);
            int tab = r.num("tab", 1);
            if (tab > 1) rows = Req.where(rows, "status", String.valueOf(tab - 1));
            if (!r.str("ope_is_in").isEmpty()) rows.removeIf(o -> Store.s(o, "status").equals("4") != r.str("ope_is_in").equals("1"));
            rows = Req.where(Req.search(rows, r.str("search_btc_num"), "btc_num"), "pmd_id", r.str("search_pmd_id"));
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject o : rows) views.add(view(s, o));
            views = Req.where(Req.where(views, "ptp_id", r.str("ptp_id")), "pdt_id", r.str("pdt_id"));
            views = Req.search(views, r.str("search_id"), "ope_id", "ope_num", "btc_num", "pdt_name", "pmd_name");
            views.sort(Comparator.comparing((JsonObject o) -> Store.s(o, "ope_create_time")).reversed());
            return r.page(views);
        });
        s.on("v1.orderPurchase.details", r -> view(s, order(r)));
        s.on("v1.orderPurchase.listAgreement", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject a : r.store().all("purchase_agreements", "amt_pmd_id", r.str("pmd_id"))) {
                JsonObject o = Store.pick(a, "amt_id", "amt_name", "amt_pdt_id", "amt_unit_price");
                o.addProperty("pmd_name", Store.s(r.store().find("models", "pmd_id", Store.s(a, "amt_pmd_id")), "pmd_name"));
                o.addProperty("pvd_name", Store.s(r.store().find("providers", "pvd_id", Store.s(a, "pvd_id")), "pvd_name"));
                items.add(o);
            }
            return Store.items(items);
        });
        s.on("v1.orderPurchase.create", r -> {
            String id = r.store().nextId("purchase_orders", "ope_id"), now = Store.now();
            JsonObject o = Store.obj("ope_id", id, "ope_num", String.format("CG%04d", Integer.parseInt(id)), "usr_id", Store.s(r.user, "usr_id"),
                    "status", "1", "btc_num", "", "ope_confirm_time", "", "ope_create_time", now, "create_stamp", now);
            fill(r, o);
            r.store().table("purchase_orders").add(o);
            return Store.obj("ope_id", id);
        });
        s.on("v1.orderPurchase.modify", r -> {
            fill(r, pending(r, order(r), "已处理的采购单不能修改"));
            return null;
        });
        s.on("v1.orderPurchase.drop", r -> {
            r.store().table("purchase_orders").remove(pending(r, order(r), "已处理的采购单不能删除"));
            return null;
        });
        s.on("v1.orderPurchase.confirm", r -> {
            List<JsonObject> its = items(r), todo = new ArrayList<>();
            for (JsonObject it : its) todo.add(pending(r, find(r, Store.s(it, "ope_id")), "采购单已确认"));
            List<JsonObject> sellers = new ArrayList<>();
            if (r.str("createRel").equals("1")) for (JsonObject o : todo) sellers.add(seller(r.store(), o));
            for (int i = 0; i < todo.size(); i++) {
                JsonObject o = todo.get(i), it = its.get(i);
                if (!Store.s(it, "ope_strike_price").isEmpty()) o.addProperty("ope_strike_price", Store.s(it, "ope_strike_price"));
                o.addProperty("ope_create_rel", r.str("createRel"));
                o.addProperty("ope_confirm_time", Store.now());
                step(o, "2");
                if (!sellers.isEmpty()) sale(r, o, sellers.get(i));
            }
            return null;
        });
        s.on("v1.orderPurchase.receive", r -> {
            JsonObject o = changed(r, order(r));
            if (!Store.s(o, "status").equals("2")) throw Req.fail("该采购单不是待收货状态");
            double amount = Store.d(r.data, r.data.has("amount") ? "amount" : "btc_amount");
            if (amount <= 0) throw Req.fail("请输入收货数量");
            String num = need(r, "btc_num", "请输入批号"), valid = date(need(r, "btc_valid_date", "请选择失效日期"));
            JsonObject b = r.store().find("batches", "btc_num", num);
            if (b != null && !Store.s(b, "pmd_id").equals(Store.s(o, "pmd_id"))) throw Req.fail("批号已被其他规格型号使用");
            if (b == null) {
                b = Store.obj("btc_id", r.store().nextId("batches", "btc_id"), "btc_num", num, "pmd_id", Store.s(o, "pmd_id"),
                        "btc_remark", "", "btc_check_time", "", "stamp", Store.now(),
                        "cst_id", Store.s(CatalogFamily.model(r.store(), Store.s(o, "pmd_id")), "cst_id"));
                r.store().table("batches").add(b);
            }
            b.addProperty("btc_prod_date", r.str("btc_prod_date").isEmpty() ? "" : date(r.str("btc_prod_date")));
            b.addProperty("btc_valid_date", valid);
            b.addProperty("btc_sternum", r.str("btc_sternum"));
            b.addProperty("regist_num", r.str("regist_num"));
            o.addProperty("btc_num", num);
            o.addProperty("ope_receive_amount", Store.num(amount));
            if (r.data.has("ope_remark")) o.addProperty("ope_remark", r.str("ope_remark"));
            step(o, "3");
            return null;
        });
        s.on("v1.orderPurchase.storeIn", r -> {
            JsonObject o = changed(r, order(r)), b = r.store().find("batches", "btc_num", Store.s(o, "btc_num"));
            if (!Store.s(o, "status").equals("3") || b == null) throw Req.fail("该采购单不是待入库状态");
            JsonObject sth = r.store().find("storehouses", "sth_id", r.str("sth_id").isEmpty() ? Store.s(o, "sth_id") : r.str("sth_id"));
            if (sth == null || !Store.s(sth, "agc_id").equals(Store.s(r.user, "usr_agency_id"))) throw Req.fail("入库单位不存在");
            JsonObject rbs = null;
            for (JsonObject x : r.store().all("stocks", "sth_id", Store.s(sth, "sth_id"))) if (Store.s(x, "btc_id").equals(Store.s(b, "btc_id"))) rbs = x;
            if (rbs == null) r.store().table("stocks").add(rbs = Store.obj("rbs_id", r.store().nextId("stocks", "rbs_id"), "sth_id", Store.s(sth, "sth_id"),
                    "btc_id", Store.s(b, "btc_id"), "rbs_amount", 0, "rbs_check_amount", "", "rbs_check_time", "", "checker", "", "rbs_is_checked", "0"));
            double amount = Store.d(rbs, "rbs_amount") + Store.d(o, o.has("ope_receive_amount") ? "ope_receive_amount" : "ope_amount");
            rbs.addProperty("rbs_amount", Store.num(amount));
            rbs.addProperty("rbs_system_amount", Store.num(amount));
            step(o, "4");
            return null;
        });
    }

    /** The agency's purchase orders. */
    static List<JsonObject> mine(Req r) {
        return HomeFamily.inAgencyStores(r.store(), "purchase_orders", Store.s(r.user, "usr_agency_id"));
    }

    static JsonObject find(Req r, String id) {
        for (JsonObject o : mine(r)) if (Store.s(o, "ope_id").equals(id)) return o;
        throw Req.fail("采购单不存在");
    }

    static JsonObject order(Req r) {
        return find(r, r.need("ope_id"));
    }

    /** Refuses a stale ope_change_time (when sent). */
    static JsonObject changed(Req r, JsonObject o) {
        if (!r.str("ope_change_time").isEmpty() && !r.str("ope_change_time").equals(Store.s(o, "ope_change_time")))
            throw Req.fail("采购单已被修改，请刷新后重试");
        return o;
    }

    static JsonObject pending(Req r, JsonObject o, String msg) {
        if (!Store.s(changed(r, o), "status").equals("1")) throw Req.fail(msg);
        return o;
    }

    /** confirm: items[{ope_id, ope_strike_price}] or one ope_id. */
    static List<JsonObject> items(Req r) {
        List<JsonObject> out = new ArrayList<>();
        if (r.data.has("items")) for (JsonElement e : r.data.getAsJsonArray("items")) out.add(e.getAsJsonObject());
        else out.add(Store.obj("ope_id", r.need("ope_id")));
        return out;
    }

    /** The supplying company's user its sales order goes to: the first user of the agency (agc_id) of the agreement's provider. */
    static JsonObject seller(Store st, JsonObject o) {
        JsonObject pvd = st.find("providers", "pvd_id", Store.s(st.find("purchase_agreements", "amt_id", Store.s(o, "amt_id")), "pvd_id"));
        JsonObject u = st.find("users", "usr_agency_id", Store.s(pvd, "agc_id"));
        if (Store.s(pvd, "agc_id").isEmpty() || u == null) throw Req.fail("供货企业未开通，不能生成销售单");
        return u;
    }

    /** confirm with createRel 1: the seller's sales order of the order's model, amount, price, receiver and address, to the receiver's company. */
    static void sale(Req r, JsonObject o, JsonObject seller) {
        Store st = r.store();
        JsonObject s = SaleOrderFamily.created(st, r.user, "ose_code", "", "ose_type", "0", "pmd_id", Store.s(o, "pmd_id"), "ase_id", "",
                "cst_id", Store.s(st.find("contacts", "clm_id", Store.s(o, "clm_id")), "cst_id"), "usr_id", Store.s(seller, "usr_id"),
                "clm_id", Store.s(o, "clm_id"), "ads_id", Store.s(o, "ads_id"), "ecp_id", "", "sth_id", "", "btc_num", "",
                "ose_amount", Store.s(o, "ope_amount"), "ose_strike_price", Store.s(o, "ope_strike_price"), "ose_is_selftake", "0",
                "ose_is_urgent", Store.s(o, "ope_is_urgent"), "ose_remark", Store.s(o, "ope_remark"));
        s.addProperty("ose_change_time", Store.s(s, "ose_create_time"));
        st.table("sale_orders").add(s);
    }

    static void step(JsonObject o, String status) {
        o.addProperty("status", status);
        o.addProperty("ope_change_time", Store.now());
        o.addProperty("modify_stamp", Store.s(o, "ope_change_time"));
    }

    /** Checks and stores the create/modify fields. */
    static void fill(Req r, JsonObject o) {
        Store st = r.store();
        CatalogFamily.model(st, need(r, "pmd_id", "请选择规格型号"));
        JsonObject a = st.find("purchase_agreements", "amt_id", need(r, "amt_id", "请选择合同"));
        if (a == null || !Store.s(a, "amt_pmd_id").equals(r.str("pmd_id"))) throw Req.fail("合同与规格型号不符");
        if (r.num("ope_amount", 0) <= 0) throw Req.fail("请输入订单数量");
        JsonObject sth = st.find("storehouses", "sth_id", need(r, "sth_id", "请选择入库单位"));
        if (sth == null || !Store.s(sth, "agc_id").equals(Store.s(r.user, "usr_agency_id"))) throw Req.fail("入库单位不存在");
        for (String f : EDIT) o.addProperty(f, r.str(f));
        if (!r.str("ope_is_urgent").equals("1")) o.addProperty("ope_is_urgent", "0");
        o.addProperty("ope_strike_price", Store.s(a, "amt_unit_price"));
        JsonArray imgs = new JsonArray();
        for (String u : r.list("relative_verify_item")) if (!u.isEmpty()) imgs.add(u);
        o.add("relative_verify_item", imgs);
        step(o, "1");
    }

    static String need(Req r, String key, String msg) {
        if (r.str(key).trim().isEmpty()) throw Req.fail(msg);
        return r.str(key);
    }

    /** A date as the app types it (2025-3-7) in ISO form. */
    static String date(String d) {
        try {
            return LocalDate.parse(d.trim(), DateTimeFormatter.ofPattern("y-M-d")).toString();
        } catch (DateTimeParseException e) {
            throw Req.fail("日期格式不正确：" + d);
        }
    }


    /** An order with what the list (1010/10101) and details read: model, agreement, contact, store. */
    static JsonObject view(StubServer s, JsonObject o) {
        Store st = s.store;
        JsonObject v = CatalogFamily.model(st, Store.s(o, "pmd_id"));
        for (String f : o.keySet()) v.add(f, o.get(f).deepCopy());
        JsonObject a = st.find("purchase_agreements", "amt_id", Store.s(o, "amt_id"));
        JsonObject ads = st.find("addresses", "ads_id", Store.s(o, "ads_id"));
        v.addProperty("status", STATUS[Integer.parseInt(Store.s(o, "status"))]);
        v.addProperty("amt_name", Store.s(a, "amt_name"));
        v.addProperty("pvd_name", Store.s(st.find("providers", "pvd_id", Store.s(a, "pvd_id")), "pvd_name"));
        v.addProperty("clm_name", Store.s(st.find("contacts", "clm_id", Store.s(o, "clm_id")), "clm_name"));
        v.addProperty("address", Store.s(ads, "ads_address"));
        v.addProperty("cst_address", Store.s(ads, "ads_address"));
        v.addProperty("sth_name", Store.s(st.find("storehouses", "sth_id", Store.s(o, "sth_id")), "sth_name"));
        v.addProperty("usr_name", Store.s(st.find("users", "usr_id", Store.s(o, "usr_id")), "usr_name"));
        v.addProperty("stamp", Store.s(o, "ope_create_time"));
        v.addProperty("editable", Store.s(o, "status").equals("1") ? "1" : "0");
        JsonArray abs = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("relative_verify_item")) abs.add(FileFamily.absolute(s, e.getAsString()));
        v.add("absolute_verify_item", abs);
        return v;
    }
}
