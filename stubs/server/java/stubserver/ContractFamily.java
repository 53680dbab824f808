// Stand-in for the app's backend: CONTRACT family. Contracts (agreement_tags, each holding the
// customers and users related to it: a customer or user belongs to one contract at a time) and
// their sale agreements (agreements: main product model pmd_id, gift model at_pmd_id with buy/give
// counts). Changes check the *_change_time the app sends and refresh it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public class ContractFamily implements Family {
    private static final String[] FORM = {"pmd_id", "ase_name", "ase_model_name", "ase_bidding_code", "ase_unit_price", "at_pmd_id", "ase_buy", "ase_give"};

    @Override
    public void register(StubServer s) {
        s.on("v1.agreementSaleTag.list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : Req.search(r.store().table("agreement_tags"), r.str("search_param"), "ast_name")) {
                JsonObject o = Store.pick(t, "ast_id", "ast_name", "ast_change_time", "create_stamp");
                o.addProperty("ase_count", String.valueOf(r.store().all("agreements", "ast_id", Store.s(t, "ast_id")).size()));
                rows.add(o);
            }
            rows.sort((a, b) -> Store.s(b, "create_stamp").compareTo(Store.s(a, "create_stamp")));
            return r.page(rows);
        });
        s.on("v1.agreementSaleTag.create", r -> {
            String name = freeName(r, null);
            r.store().table("agreement_tags").add(Store.obj("ast_id", r.store().nextId("agreement_tags", "ast_id"), "ast_name", name,
                    "ast_change_time", Store.now(), "create_stamp", Store.now(), "cst_ids", new JsonArray(), "usr_ids", new JsonArray()));
            return null;
        });
        s.on("v1.agreementSaleTag.modify", r -> {
            JsonObject t = changing(r, "agreement_tags", "ast");
            t.addProperty("ast_name", freeName(r, t));
            t.addProperty("ast_change_time", Store.now());
            return Store.pick(t, "ast_change_time");
        });
        s.on("v1.agreementSaleTag.drop", r -> {
            JsonObject t = changing(r, "agreement_tags", "ast");
            if (!r.store().all("agreements", "ast_id", Store.s(t, "ast_id")).isEmpty()) throw Req.fail("该合同下还有销售合同，不能删除");
            r.store().table("agreement_tags").remove(t);
            return null;
        });
        s.on("v1.agreementSaleTag.relateCustomer", r -> relate(r, "cst_ids", "customers", "cst_id"));
        s.on("v1.agreementSaleTag.relateUser", r -> relate(r, "usr_ids", "users", "usr_id"));
        s.on("v1.customer.listByAst", r -> related(r, Req.search(r.store().table("customers"), r.str("search_param"), "cst_name"),
                "cst_ids", "cst_id", "cst_name", "car_adp"));
        s.on("v1.user.listByAst", r -> related(r, Req.search(r.store().all("users", "usr_agency_id", Store.s(r.user, "usr_agency_id")),
                r.str("search_param"), "usr_name"), "usr_ids", "usr_id", "usr_name", "uar_adp"));
        s.on("v1.agreementSale.details", r -> {
            Store st = r.store();
            JsonObject a = st.find("agreements", "ase_id", r.need("ase_id"));
            if (a == null) throw Req.fail("销售合同不存在");
            JsonObject o = Store.pick(a, "ase_name", "ase_model_name", "ase_bidding_code", "ase_unit_price", "ase_change_time", "pmd_id",
                    "at_pmd_id", "ase_buy", "ase_give", "create_stamp", "modify_stamp", "adopt_stamp");
            o.addProperty("ast_name", Store.s(st.find("agreement_tags", "ast_id", Store.s(a, "ast_id")), "ast_name"));
            for (String p : new String[]{"", "at_"}) {
                JsonObject m = st.find("models", "pmd_id", Store.s(a, p + "pmd_id"));
                JsonObject d = st.find("products", "pdt_id", Store.s(m, "pmd_pdt_id"));
                o.add(p + "pmd_name", new JsonPrimitive(Store.s(m, "pmd_name")));
                o.add(p + "pmd_remark", new JsonPrimitive(Store.s(m, "pmd_remark")));
                o.add(p + "pdt_id", new JsonPrimitive(Store.s(d, "pdt_id")));
                o.add(p + "pdt_name", new JsonPrimitive(Store.s(d, "pdt_name")));
                o.add(p + "ptg_id", new JsonPrimitive(Store.s(d, "pdt_ptg_id")));
                o.add(p + "ptg_name", new JsonPrimitive(Store.s(st.find("product_tags", "ptg_id", Store.s(d, "pdt_ptg_id")), "ptg_name")));
            }
            return o;
        });
        s.on("v1.agreementSale.create", r -> {
            if (r.store().find("agreement_tags", "ast_id", r.need("ast_id")) == null) throw Req.fail("合同不存在");
            JsonObject a = Store.obj("ase_id", r.store().nextId("agreements", "ase_id"), "ast_id", r.str("ast_id"), "status", "0",
                    "create_stamp", Store.now(), "adopt_stamp", "");
            fill(r, a);
            r.store().table("agreements").add(a);
            return null;
        });
        s.on("v1.agreementSale.modify", r -> {
            JsonObject a = changing(r, "agreements", "ase");
            fill(r, a);
            return null;
        });
    }

    /** The trimmed ast_name sent: refused when empty or the name of another contract than self. */
    private static String freeName(Req r, JsonObject self) {
        String name = r.need("ast_name").trim();
        for (JsonObject t : Req.where(r.store().table("agreement_tags"), "ast_name", name)) if (t != self) throw Req.fail("合同名称已存在");
        return name;
    }

    /** The record by <p>_id that a change names; its <p>_change_time must be the one sent (when sent). */
    private static JsonObject changing(Req r, String table, String p) {
        JsonObject t = r.store().find(table, p + "_id", r.need(p + "_id"));
        if (t == null) throw Req.fail("记录不存在");
        if (!r.str(p + "_change_time").isEmpty() && !r.str(p + "_change_time").equals(Store.s(t, p + "_change_time")))
            throw Req.fail("数据已被修改，请刷新后重试");
        return t;
    }

    /** Checks and stores an agreement's form: a main model, name and price are needed; a gift model needs buy and give counts. */
    private static void fill(Req r, JsonObject a) {
        Store st = r.store();
        JsonObject m = st.find("models", "pmd_id", r.str("pmd_id"));
        if (m == null) throw Req.fail("请选择产品型号");
        if (r.str("ase_name").trim().isEmpty()) throw Req.fail("请输入合同产品名称");
        if (!r.str("ase_unit_price").matches("\\d+(\\.\\d+)?")) throw Req.fail("请输入正确的价格");
        boolean gift = !r.str("at_pmd_id").isEmpty();
        if (gift && st.find("models", "pmd_id", r.str("at_pmd_id")) == null) throw Req.fail("赠品型号不存在");
        if (gift && (r.num("ase_buy", 0) <= 0 || r.num("ase_give", 0) <= 0)) throw Req.fail("请输入购买数量和赠送数量");
        for (String f : FORM) a.addProperty(f, r.str(f).trim());
        a.addProperty("have_atc", gift ? "1" : "0");
        a.addProperty("ase_bidding_enterprise", Store.s(st.find("products", "pdt_id", Store.s(m, "pmd_pdt_id")), "mnf_name"));
        a.addProperty("ase_change_time", Store.now());
        a.addProperty("modify_stamp", Store.now());
    }

    /** Relates a customer/user to the contract: it leaves the contract it was related to. */
    private static JsonElement relate(Req r, String list, String table, String idField) {
        JsonObject t = r.store().find("agreement_tags", "ast_id", r.need("ast_id"));
        String id = r.need(idField);
        if (t == null || r.store().find(table, idField, id) == null) throw Req.fail("合同或关联对象不存在");
        for (JsonObject o : r.store().table("agreement_tags")) o.getAsJsonArray(list).remove(new JsonPrimitive(id));
        t.getAsJsonArray(list).add(id);
        return null;
    }

    /** Customers/users with the contract each is related to: ast_name, isBind ("1" = this one), adp text. */
    private static JsonObject related(Req r, List<JsonObject> rows, String list, String idField, String nameField, String adp) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject o = Store.pick(row, idField, nameField);
            JsonObject bound = null;
            for (JsonObject t : r.store().table("agreement_tags"))
                if (t.getAsJsonArray(list).contains(new JsonPrimitive(Store.s(row, idField)))
                        && (bound == null || Store.s(t, "ast_id").equals(r.str("ast_id")))) bound = t;
            boolean mine = bound != null && Store.s(bound, "ast_id").equals(r.str("ast_id"));
            o.addProperty("ast_name", Store.s(bound, "ast_name"));
            o.addProperty("isBind", mine ? "1" : "0");
            o.addProperty(adp, mine ? "已关联" : "");
            out.add(o);
        }
        return r.page(out);
    }
}
