// Stand-in for the app's backend: CONTACT family. Contacts (v1.linkman.* and the older
// v1.customer.linkman.*), coworkers, contact types, receiving addresses (v1.address.*) and the
// parties the pickers list: companies (v1.company.list, v1.customer.list = the customers table),
// channel/terminal and manufacturer customers, business people. A contact is "mine" (editable)
// when my usr_id is in its related_usr_ids; its company is cst_id, emitted as cst_* and cpn_*.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ContactFamily implements Family {
    @Override
    public void register(StubServer s) {
        s.on("v1.linkmanType.list", r -> Store.items(Store.pickAll(r.store().table("linkman_types"), "lkt_id", "lkt_name")));
        s.on("v1.innerLinkman.list", r -> r.page(Req.search(r.store().table("inner_contacts"), r.str("search_param"), "ilm_name", "ilm_mobile")));
        s.on("v1.linkman.list", ContactFamily::contacts);
        s.on("v1.customer.linkman.list", ContactFamily::contacts);
        s.on("v1.linkman.details", r -> contact(r, contactOf(r, false)));
        for (String b : new String[]{"v1.linkman.create", "v1.linkman.modify", "v1.customer.linkman.create", "v1.customer.linkman.modify"})
            s.on(b, ContactFamily::save);
        s.on("v1.linkman.drop", r -> {
            JsonObject c = contactOf(r, true);
            if (!r.need("clm_change_time").equals(Store.s(c, "clm_change_time"))) throw Req.fail("联系人已被修改，请刷新后重试");
            r.store().table("contacts").remove(c);
            r.store().table("addresses").removeAll(r.store().all("addresses", "clm_id", Store.s(c, "clm_id")));
            return null;
        });
        s.on("v1.linkman.relate", r -> {
            JsonObject c = contactOf(r, false);
            if (mine(r, c)) throw Req.fail("已是我的客户");
            if (!c.has("related_usr_ids") || !c.get("related_usr_ids").isJsonArray()) c.add("related_usr_ids", new JsonArray());
            c.getAsJsonArray("related_usr_ids").add(Store.s(r.user, "usr_id"));
            return null;
        });
        s.on("v1.address.listByLinkman", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : r.store().all("addresses", "clm_id", r.need("clm_id"))) rows.add(address(r.store(), a));
            return r.page(rows);
        });
        s.on("v1.address.details", r -> address(r.store(), addressOf(r, r.store().table("addresses"))));
        s.on("v1.address.create", ContactFamily::saveAddress);
        s.on("v1.address.modify", ContactFamily::saveAddress);
        s.on("v1.address.drop", r -> {
            JsonObject a = addressOf(r, r.store().all("addresses", "clm_id", r.need("clm_id")));
            r.store().table("addresses").remove(a);
            return null;
        });
        s.on("v1.company.list", r -> parties(r, r.store().table("customers"), r.str("search_param") + r.str("search_name")));
        s.on("v1.customer.list", r -> parties(r, r.store().table("customers"), r.str("search_name")));
        s.on("v1.customer.listChanTerm", r -> {
            List<JsonObject> rows = new ArrayList<>(r.store().all("customers", "cst_kind", "chan"));
            rows.addAll(r.store().all("customers", "cst_kind", "term"));
            return parties(r, rows, r.str("search_param"));
        });
        s.on("v1.customer.listManu", r -> parties(r, r.store().all("customers", "cst_kind", "manu"), r.str("search_param")));
        s.on("v1.user.listBsnman", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : Req.search(r.store().all("users", "usr_agency_id", Store.s(r.user, "usr_agency_id")), r.str("search_param"), "usr_name")) {
                JsonObject o = Store.pick(u, "usr_id", "usr_name", "ust_name");
                tag(r.store(), o, "usr_ids", Store.s(u, "usr_id"));
                rows.add(o);
            }
            return r.page(rows);
        });
    }


    static boolean mine(Req r, JsonObject c) {
        return Store.s(c, "related_usr_ids").contains("\"" + Store.s(r.user, "usr_id") + "\"");
    }

    /** The contact named by clm_id; edit = it must be mine. */
    static JsonObject contactOf(Req r, boolean edit) {
        JsonObject c = r.store().find("contacts", "clm_id", r.need("clm_id"));
        if (c == null) throw Req.fail("联系人不存在");
        if (edit && !mine(r, c)) throw Req.fail("不是我的客户，不能修改");
        return c;
    }

    static String region(Store st, JsonObject o) {
        return Store.s(st.find("provinces", "pvc_id", Store.s(o, "pvc_id")), "pvc_name")
                + Store.s(st.find("cities", "cty_id", Store.s(o, "cty_id")), "cty_name")
                + Store.s(st.find("districts", "dst_id", Store.s(o, "dst_id")), "dst_name");
    }

    /** A contact as lists and details read it (both company prefixes, region ids as clm_*). */
    static JsonObject contact(Req r, JsonObject c) {
        Store st = r.store();
        JsonObject o = Store.pick(c, "clm_id", "clm_name", "clm_tel", "clm_mobile", "clm_code", "clm_remark", "clm_change_time",
                "clm_address", "dpt_id", "lkt_id", "cst_id", "modifor", "create_stamp", "modify_stamp");
        JsonObject cst = st.find("customers", "cst_id", Store.s(c, "cst_id"));
        for (String f : new String[]{"id", "name", "address"}) {
            o.addProperty("cst_" + f, Store.s(cst, "cst_" + f));
            o.addProperty("cpn_" + f, Store.s(cst, "cst_" + f));
        }
        o.addProperty("dpt_name", Store.s(st.find("departments", "dpt_id", Store.s(c, "dpt_id")), "dpt_name"));
        o.addProperty("lkt_name", Store.s(st.find("linkman_types", "lkt_id", Store.s(c, "lkt_id")), "lkt_name"));
        for (String f : new String[]{"pvc_id", "cty_id", "dst_id"}) o.addProperty("clm_" + f, Store.s(c, f));
        o.addProperty("clm_linked_address", region(st, c) + Store.s(c, "clm_address"));
        o.addProperty("editable", mine(r, c) ? "1" : "0");
        return o;
    }

    /** personal "1" = mine; search_lkt = contact type; search_cpn = company ("0" = none); newest first. */
    static JsonElement contacts(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        String cpn = r.str("search_cpn");
        for (JsonObject c : Req.where(r.store().table("contacts"), "lkt_id", r.str("search_lkt"))) {
            if (r.str("personal").equals("1") && !mine(r, c)) continue;
            if (!cpn.isEmpty() && !Store.s(c, "cst_id").equals(cpn.equals("0") ? "" : cpn)) continue;
            rows.add(0, contact(r, c));
        }
        return r.page(Req.search(rows, r.str("search_param"), "clm_name", "clm_mobile", "clm_tel", "cpn_name"));
    }

    /** Create or modify (v1.linkman.* sends the company under cpn_name, v1.customer.linkman.* as cst_id). */
    static JsonElement save(Req r) {
        boolean create = r.biz.endsWith("create");
        Store st = r.store();
        JsonObject c = create ? new JsonObject() : contactOf(r, true);
        if (!create && r.data.has("clm_change_time") && !r.str("clm_change_time").equals(Store.s(c, "clm_change_time")))
            throw Req.fail("联系人已被修改，请刷新后重试");
        r.need("clm_name");
        String cpn = r.biz.contains("customer.") ? r.str("cst_id") : r.str("cpn_name");
        if (cpn.trim().isEmpty()) throw Req.fail("请填写或选择单位");
        JsonObject cst = st.find("customers", "cst_name", cpn.trim());
        if (cst == null) cst = st.find("customers", "cst_id", cpn);
        if (cst == null) {
            cst = Store.obj("cst_id", st.nextId("customers", "cst_id"), "cst_name", cpn.trim(), "cst_title", cpn.trim(), "cst_address", "", "cst_kind", "");
            st.table("customers").add(cst);
        }
        if (r.data.has("address")) r.data.addProperty("clm_address", r.str("address"));
        for (String f : new String[]{"clm_name", "clm_tel", "clm_mobile", "dpt_id", "lkt_id", "clm_remark", "pvc_id", "cty_id", "dst_id", "clm_address"})
            if (create || r.data.has(f)) c.addProperty(f, r.str(f));
        String t = Store.now();
        c.addProperty("cst_id", Store.s(cst, "cst_id"));
        c.addProperty("clm_change_time", t);
        c.addProperty("modify_stamp", t);
        c.addProperty("modifor", Store.s(r.user, "usr_name"));
        if (create) {
            String id = st.nextId("contacts", "clm_id");
            c.addProperty("clm_id", id);
            c.addProperty("clm_code", "C" + id);
            c.addProperty("usr_id", Store.s(r.user, "usr_id"));
            JsonArray rel = new JsonArray();
            rel.add(Store.s(r.user, "usr_id"));
            c.add("related_usr_ids", rel);
            c.addProperty("create_stamp", t);
            st.table("contacts").add(c);
            if (!r.str("dst_id").isEmpty() && !r.str("clm_address").isEmpty())   // the typed address becomes a receiving address
                st.table("addresses").add(Store.obj("ads_id", st.nextId("addresses", "ads_id"), "clm_id", id, "ads_name", r.str("clm_name"),
                        "ads_mobile", r.str("clm_mobile"), "pvc_id", r.str("pvc_id"), "cty_id", r.str("cty_id"), "dst_id", r.str("dst_id"), "ads_address", r.str("clm_address")));
        }
        return null;
    }

    static JsonObject addressOf(Req r, List<JsonObject> rows) {
        for (JsonObject a : rows) if (Store.s(a, "ads_id").equals(r.need("ads_id"))) return a;
        throw Req.fail("收货地址不存在");
    }

    static JsonObject address(Store st, JsonObject a) {
        JsonObject o = Store.pick(a, "ads_id", "clm_id", "ads_name", "ads_mobile", "pvc_id", "cty_id", "dst_id", "ads_address");
        o.addProperty("pvc_name", Store.s(st.find("provinces", "pvc_id", Store.s(a, "pvc_id")), "pvc_name"));
        o.addProperty("cty_name", Store.s(st.find("cities", "cty_id", Store.s(a, "cty_id")), "cty_name"));
        o.addProperty("dst_name", Store.s(st.find("districts", "dst_id", Store.s(a, "dst_id")), "dst_name"));
        o.addProperty("ads_linked_address", region(st, a) + Store.s(a, "ads_address"));
        return o;
    }

    /** Every field is required; the city must lie in the province and the district in the city. */
    static JsonElement saveAddress(Req r) {
        Store st = r.store();
        JsonObject c = contactOf(r, false);
        JsonObject a = r.biz.endsWith("create") ? new JsonObject() : addressOf(r, st.all("addresses", "clm_id", Store.s(c, "clm_id")));
        for (String f : new String[]{"ads_name", "ads_mobile", "pvc_id", "cty_id", "dst_id", "ads_address"}) r.need(f);
        if (!Store.s(st.find("cities", "cty_id", r.str("cty_id")), "cty_pid").equals(r.str("pvc_id"))
                || !Store.s(st.find("districts", "dst_id", r.str("dst_id")), "dst_cid").equals(r.str("cty_id")))
            throw Req.fail("省市区不匹配");
        for (String f : new String[]{"ads_name", "ads_mobile", "pvc_id", "cty_id", "dst_id", "ads_address"}) a.addProperty(f, r.str(f));
        if (!a.has("ads_id")) {
            a.addProperty("ads_id", st.nextId("addresses", "ads_id"));
            a.addProperty("clm_id", Store.s(c, "clm_id"));
            st.table("addresses").add(a);
        }
        return null;
    }

    /** Customers as cst_* and cpn_*, with the first sale agreement tag they are related to. */
    static JsonObject parties(Req r, List<JsonObject> customers, String search) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Req.search(customers, search, "cst_name", "cst_address")) {
            JsonObject o = Store.pick(c, "cst_id", "cst_name", "cst_address");
            for (String f : new String[]{"id", "name", "address"}) o.addProperty("cpn_" + f, Store.s(c, "cst_" + f));
            tag(r.store(), o, "cst_ids", Store.s(c, "cst_id"));
            rows.add(o);
        }
        return r.page(rows);
    }

    /** The agreement tags the customer/user belongs to, every one: ast_id as a comma list (v1.agreementSale.list takes it), ast_name joined by 、. */
    static void tag(Store st, JsonObject o, String field, String id) {
        List<String> ids = new ArrayList<>(), names = new ArrayList<>();
        for (JsonObject x : st.table("agreement_tags")) {
            if (!Store.s(x, field).contains("\"" + id + "\"")) continue;
            ids.add(Store.s(x, "ast_id"));
            names.add(Store.s(x, "ast_name"));
        }
        o.addProperty("ast_id", String.join(",", ids));
        o.addProperty("ast_name", String.join("、", names));
        o.addProperty("adopt", ids.isEmpty() ? "0" : "1");
    }
}
