// Stand-in for the app's backend: MATERIEL family (物料邮寄). v1.materiel list (tab 1 未发货 = not sent
// yet, no mtr_deliver_time; 2 未到货 = sent, not reached; 3 已完成 = reached) / details / create /
// modify / drop / reach on the materiels records of the agency's users. Only a mailing not yet sent
// may change or go, only a sent one not yet reached can be confirmed; each needs the
// mtr_change_time the app read. A sent mailing's, allocation's or sales order's express number has a
// tracking page on this server (/express/<eps_num>), the url its details give.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MaterielFamily implements Family {
    @Override
    public void register(StubServer s) {
        s.on("v1.materiel.list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : materiels(r)) if (r.str("tab").isEmpty() || r.str("tab").equals(tab(m))) rows.add(view(r, m));
            return r.page(Req.search(rows, r.str("search_param"), "mtr_id", "mtr_content", "eps_num", "clm_name", "cpn_name"));
        });
        s.on("v1.materiel.details", r -> view(r, materiel(r, null)));
        s.on("v1.materiel.create", r -> {
            JsonObject m = Store.obj("mtr_id", r.store().nextId("materiels", "mtr_id"), "usr_id", Store.s(r.user, "usr_id"),
                    "mtr_create_time", Store.now(), "mtr_deliver_time", "", "mtr_reach_time", "", "mtr_is_reached", "0", "ecp_id", "", "eps_num", "");
            fill(r, m);
            r.store().table("materiels").add(m);
            return Store.obj("mtr_id", Store.s(m, "mtr_id"));
        });
        s.on("v1.materiel.modify", r -> {
            fill(r, materiel(r, "1"));
            return null;
        });
        s.on("v1.materiel.drop", r -> {
            r.store().table("materiels").remove(materiel(r, "1"));
            return null;
        });
        s.on("v1.materiel.reach", r -> {
            JsonObject m = materiel(r, "2");
            m.addProperty("mtr_is_reached", "1");
            m.addProperty("mtr_reach_time", Store.now());
            m.addProperty("mtr_change_time", Store.now());
            return null;
        });
        s.onPage("/express/", r -> {
            for (String[] k : new String[][]{{"materiels", "mtr_"}, {"allocations", "alc_"}, {"sale_orders", "ose_"}}) {
                JsonObject m = r.store().find(k[0], "eps_num", r.biz);
                if (m == null || r.biz.isEmpty()) continue;
                String sent = Store.s(m, k[1] + "deliver_time"); // allocations keep no times
                return NoticeFamily.html(Store.s(r.store().find("express_companies", "ecp_id", Store.s(m, "ecp_id")), "ecp_name") + " " + r.biz,
                        (sent.isEmpty() ? "" : "发出：" + sent + "<br>") + (Store.s(m, k[1] + "is_reached").equals("1") ? "已签收 " + Store.s(m, k[1] + "reach_time") : "运输中"));
            }
            throw Req.fail("no express");
        });
    }

    /** A details view with the tracking page of its express number (eps_num) as url; "" without one. */
    static JsonObject tracked(Req r, JsonObject v) {
        v.addProperty("url", Store.s(v, "eps_num").isEmpty() ? "" : NoticeFamily.abs(r, "/express/" + Store.s(v, "eps_num")));
        return v;
    }

    static String tab(JsonObject m) {
        return Store.s(m, "mtr_deliver_time").isEmpty() ? "1" : Store.s(m, "mtr_is_reached").equals("1") ? "3" : "2";
    }

    /** The agency's mailings, newest first. */
    static List<JsonObject> materiels(Req r) {
        List<JsonObject> rows = new ArrayList<>(HomeFamily.byAgencyUser(r.store(), "materiels", Store.s(r.user, "usr_agency_id")));
        rows.sort((a, b) -> Long.compare(Long.parseLong(Store.s(b, "mtr_id")), Long.parseLong(Store.s(a, "mtr_id"))));
        return rows;
    }

    /** The agency's mailing named by mtr_id; for a change (state = the tab it must be in) also the change time the app read. */
    static JsonObject materiel(Req r, String state) {
        JsonObject m = Req.where(materiels(r), "mtr_id", r.need("mtr_id")).stream().findFirst().orElseThrow(() -> Req.fail("物料邮寄不存在"));
        if (state == null) return m;
        if (!r.str("mtr_change_time").equals(Store.s(m, "mtr_change_time"))) throw Req.fail("物料邮寄已被他人修改，请刷新后重试");
        if (!tab(m).equals(state)) throw Req.fail(state.equals("1") ? "物料已发出，不能修改" : "该物料不能确认到货");
        return m;
    }

    /** Create/modify: content, receiver, and for mailing (mtr_is_selftake 0) an address of the receiver; the company defaults to the receiver's. */
    static void fill(Req r, JsonObject m) {
        Store st = r.store();
        if (r.str("mtr_content").trim().isEmpty()) throw Req.fail("请输入物料内容");
        JsonObject clm = st.find("contacts", "clm_id", r.str("clm_id"));
        if (clm == null) throw Req.fail("请选择收货人");
        String self = r.str("mtr_is_selftake");
        if (!self.equals("0") && !self.equals("1")) throw Req.fail("请选择快递或自提");
        JsonObject ads = st.find("addresses", "ads_id", r.str("ads_id"));
        if (self.equals("0") && (ads == null || !Store.s(ads, "clm_id").equals(r.str("clm_id")))) throw Req.fail("请选择收货地址");
        for (String f : new String[]{"mtr_content", "mtr_is_selftake", "clm_id", "ads_id"}) m.addProperty(f, r.str(f).trim());
        m.addProperty("cpn_id", r.str("cpn_id").isEmpty() ? Store.s(clm, "cst_id") : r.str("cpn_id"));
        m.addProperty("mtr_change_time", Store.now());
    }

    /** A mailing as the list and details show it: the record plus the names it refers to. */
    static JsonObject view(Req r, JsonObject m) {
        Store st = r.store();
        JsonObject v = m.deepCopy(), ads = st.find("addresses", "ads_id", Store.s(m, "ads_id"));
        String eps = Store.s(m, "eps_num");
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : Store.obj("clm_name", Store.s(st.find("contacts", "clm_id", Store.s(m, "clm_id")), "clm_name"),
                "address", ads == null ? "" : SaleOrderFamily.linked(st, ads), "cpn_name", Store.s(st.find("customers", "cst_id", Store.s(m, "cpn_id")), "cst_name"),
                "editable", tab(m).equals("1") ? "1" : "0", "reachable", tab(m).equals("2") ? "1" : "0",
                "eps_id", eps.isEmpty() ? "" : Store.s(m, "mtr_id"), "ecp_name", Store.s(st.find("express_companies", "ecp_id", Store.s(m, "ecp_id")), "ecp_name"),
                "stamp", Store.s(m, "mtr_create_time"),
                "create_stamp", "创建：" + Store.s(st.find("users", "usr_id", Store.s(m, "usr_id")), "usr_name") + " " + Store.s(m, "mtr_create_time"),
                "modify_stamp", "修改：" + Store.s(m, "mtr_change_time")).entrySet()) v.add(e.getKey(), e.getValue());
        return tracked(r, v);
    }
}
