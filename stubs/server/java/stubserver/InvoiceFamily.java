// Stand-in for the app's backend: INVOICE family (票务). v2.orderSale.listApply lists the agency's
// sale orders by tab 1 未申请 (ose_is_apply 0) / 2 未开票 (applied, ose_is_invoiced 0) / 3 已开票;
// mergejudge says whether the ticked orders may go together (all still 未申请, one customer) and
// sums them up; apply stores an invoice application (order_applies) and the orders move to 未开票;
// relate puts the orders on an existing invoice of the same customer and cash records a cash
// receipt (order_applies) instead: either way the orders move to 已开票.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InvoiceFamily implements Family {
    @Override
    public void register(StubServer s) {
        s.on("v2.orderSale.listApply", r -> {
            Store st = r.store();
            String want = r.str("tab").equals("2") ? "10" : r.str("tab").equals("3") ? "11" : "00";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : SaleOrderFamily.agencyOrders(r)) {
                if (!want.equals(Store.s(o, "ose_is_apply") + Store.s(o, "ose_is_invoiced"))) continue;
                JsonObject v = SaleOrderFamily.view(st, o), rcs = null;
                for (JsonObject c : st.table("receipts")) if (c.getAsJsonArray("ose_ids").contains(o.get("ose_id"))) rcs = c;
                String bsn = Store.s(o, "bsnman_id").isEmpty() ? Store.s(o, "usr_id") : Store.s(o, "bsnman_id");
                for (Map.Entry<String, JsonElement> x : Store.obj("cst_title", Store.s(st.find("customers", "cst_id", Store.s(o, "cst_id")), "cst_title"),
                        "bsnman_id", bsn, "bsnman_name", Store.s(st.find("users", "usr_id", bsn), "usr_name"),
                        "rcs_num", Store.s(rcs, "rcs_num"), "rcs_title", Store.s(rcs, "rcs_title")).entrySet()) v.add(x.getKey(), x.getValue());
                rows.add(v);
            }
            return r.page(Req.search(rows, r.str("search_id"), "ose_id", "ose_num", "cst_name", "usr_name", "rcs_num", "rcs_title"));
        });
        s.on("v2.orderSale.mergejudge", r -> {
            Store st = r.store();
            List<JsonObject> os = open(r, r.list("ose_id"));
            JsonArray items = new JsonArray();
            double sum = 0;
            for (JsonObject o : os) {
                JsonObject ase = st.find("agreements", "ase_id", Store.s(o, "ase_id")), m = CatalogFamily.model(st, Store.s(o, "pmd_id"));
                JsonArray batches = new JsonArray();
                if (Store.d(o, "obr_amount") > 0) batches.add(Store.obj("btc_num", Store.s(o, "btc_num"), "btc_amount", Store.s(o, "obr_amount")));
                items.add(Store.obj("ose_id", Store.s(o, "ose_id"), "ase_name", Store.s(ase, "ase_name"), "ase_model_name", Store.s(ase, "ase_model_name"),
                        "pdt_name", Store.s(m, "pdt_name"), "pmd_name", Store.s(m, "pmd_name"), "ose_amount", Store.s(o, "ose_amount"),
                        "ose_strike_price", Store.s(o, "ose_strike_price"), "hetong", ase != null, "dingdan", ase == null, "batches", batches));
                sum += HomeFamily.orderSum(o);
            }
            JsonObject o = os.get(0), ads = st.find("addresses", "ads_id", Store.s(o, "ads_id"));
            return Store.obj("osa_title", Store.s(st.find("customers", "cst_id", Store.s(o, "cst_id")), "cst_title"),
                    "osa_from", Store.s(st.find("agencies", "agc_id", Store.s(r.user, "usr_agency_id")), "agc_name"), "osa_sum", sum,
                    "osa_is_selftake", Store.s(o, "ose_is_selftake"), "clm_id", Store.s(o, "clm_id"),
                    "clm_name", Store.s(st.find("contacts", "clm_id", Store.s(o, "clm_id")), "clm_name"), "ads_id", Store.s(o, "ads_id"),
                    "ads_address", ads == null ? "" : SaleOrderFamily.linked(st, ads), "items", items);
        });
        s.on("v2.orderSale.apply", r -> {
            List<String> ids = new ArrayList<>();
            JsonElement items = r.data.get("items");
            if (items != null && items.isJsonArray()) for (JsonElement e : items.getAsJsonArray()) ids.add(Store.s(e.getAsJsonObject(), "ose_id"));
            List<JsonObject> os = open(r, ids);
            if (r.str("osa_title").trim().isEmpty()) throw Req.fail("请输入发票抬头");
            JsonObject ads = r.store().find("addresses", "ads_id", r.str("ads_id"));
            if (!r.str("osa_is_selftake").equals("1") && (ads == null || !Store.s(ads, "clm_id").equals(r.str("clm_id"))))
                throw Req.fail("请选择收货人和收货地址");
            record(r, "apply", os, "osa_title", "osa_from", "osa_is_selftake", "clm_id", "ads_id", "osa_remark").add("items", items);
            mark(os, "0");
            return null;
        });
        s.on("v2.orderSale.relate", r -> {
            List<JsonObject> os = open(r, r.list("ose_id"));
            String id = r.str("rcs_id"), num = r.str("rcs_num").trim();
            JsonObject rcs = null;
            for (JsonObject c : HomeFamily.byAgencyUser(r.store(), "receipts", Store.s(r.user, "usr_agency_id")))
                if (id.isEmpty() ? Store.s(c, "rcs_num").equals(num) : Store.s(c, "rcs_id").equals(id)) rcs = c;
            if (rcs == null) throw Req.fail("未找到该发票");
            if (!Store.s(rcs, "cst_id").equals(Store.s(os.get(0), "cst_id"))) throw Req.fail("发票抬头与订单的销售对象不符");
            for (JsonObject o : os) rcs.getAsJsonArray("ose_ids").add(Store.s(o, "ose_id"));
            rcs.addProperty("rcs_change_time", Store.now());
            mark(os, "1");
            return null;
        });
        s.on("v2.orderSale.cash", r -> {
            List<JsonObject> os = open(r, r.list("ose_id"));
            if (r.str("osa_from").trim().isEmpty()) throw Req.fail("请输入收款对象");
            record(r, "cash", os, "osa_from", "osa_remark");
            mark(os, "1");
            for (JsonObject o : os) o.addProperty("ose_is_paid", "1");
            return null;
        });
    }

    /** The agency's orders named by ids: some, all still 未申请, all of one customer; else code "0". */
    static List<JsonObject> open(Req r, List<String> ids) {
        if (ids.isEmpty()) throw Req.fail("请选择订单");
        List<JsonObject> os = new ArrayList<>();
        for (String id : ids) {
            JsonObject o = Req.where(SaleOrderFamily.agencyOrders(r), "ose_id", id).stream().findFirst().orElseThrow(() -> Req.fail("订单不存在"));
            if (!Store.s(o, "ose_is_apply").equals("0")) throw Req.fail("订单" + id + "已申请开票或已收款");
            if (!os.isEmpty() && !Store.s(o, "cst_id").equals(Store.s(os.get(0), "cst_id"))) throw Req.fail("所选订单的销售对象不同，不能合并开票");
            os.add(o);
        }
        return os;
    }

    /** Stores an application (apply/cash) of the orders with the given request fields; osa_sum = their value + osa_adjust. */
    static JsonObject record(Req r, String type, List<JsonObject> os, String... fields) {
        double sum = 0;
        try {
            sum = r.str("osa_adjust").trim().isEmpty() ? 0 : Double.parseDouble(r.str("osa_adjust").trim());
        } catch (NumberFormatException e) {
            throw Req.fail("调整金额须是数字");
        }
        JsonArray ids = new JsonArray();
        for (JsonObject o : os) {
            sum += HomeFamily.orderSum(o);
            ids.add(Store.s(o, "ose_id"));
        }
        JsonObject a = Store.obj("osa_id", r.store().nextId("order_applies", "osa_id"), "osa_type", type, "osa_adjust", r.str("osa_adjust"),
                "osa_sum", sum, "usr_id", Store.s(r.user, "usr_id"), "osa_create_time", Store.now(), "ose_ids", ids);
        for (String f : fields) a.addProperty(f, r.str(f));
        r.store().table("order_applies").add(a);
        return a;
    }

    /** The orders are applied for, and invoiced ("1") or not yet ("0"). */
    static void mark(List<JsonObject> os, String invoiced) {
        for (JsonObject o : os) {
            o.addProperty("ose_is_apply", "1");
            o.addProperty("ose_is_invoiced", invoiced);
            o.addProperty("ose_change_time", Store.now());
        }
    }
}
