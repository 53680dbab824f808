// Stand-in for the app's backend: CATALOG family, read-only lists of product tags (product_tags),
// products, models and manufacturer brands (brands = productTagPvd), registration numbers, and the
// code lookup v1.productModel.getByCode. A code is a model's pmd_bar_code, optionally followed by
// a batch number (GS1-style): "6901000000011B20240101" = model 1, batch B20240101.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class CatalogFamily implements Family {
    static final String[] PDT = {"pdt_id", "pdt_name", "pdt_ptg_id", "pdt_ptp_id", "pdt_regist_code", "pdt_unit"};

    @Override
    public void register(StubServer s) {
        for (String b : new String[]{"v1.productTag.list", "v1.product.productTag.list"})
            s.on(b, r -> lookup(r.store().table("product_tags"), "ptg_id", "ptg_name"));
        for (String b : new String[]{"v1.product.list", "v1.product.product.list"})
            s.on(b, r -> lookup(r.store().table("products"), PDT));
        s.on("v1.product.productModel.list", r -> lookup(r.store().table("models"), "pmd_id", "pmd_name", "pmd_remark", "pmd_pdt_id"));
        s.on("v1.productModel.list", r -> lookup(Req.search(r.store().all("models", "pmd_pdt_id", r.str("pdt_id")), r.str("name"),
                "pmd_name", "pmd_remark"), "pmd_id", "pmd_name", "pmd_remark", "pmd_pdt_id"));
        s.on("v1.product.productTagPvd.list", r -> lookup(r.store().table("brands"), "ptp_id", "ptp_name", "ptp_cst_id"));
        s.on("v1.product.queryRegistNum", r -> {
            JsonObject p = r.store().find("products", "pdt_id", r.need("pdt_id"));
            if (p == null) throw Req.fail("产品不存在");
            return Store.obj("items", p.has("regist_nums") ? p.get("regist_nums").deepCopy() : new JsonArray());
        });
        s.on("v1.productModel.getByCode", r -> {
            String code = r.need("bar_code").trim();
            for (JsonObject m : r.store().table("models")) {
                String bar = Store.s(m, "pmd_bar_code");
                if (bar.isEmpty() || !code.startsWith(bar)) continue;
                JsonObject o = model(r.store(), Store.s(m, "pmd_id"));
                String btc = code.substring(bar.length());
                o.addProperty("btc_num", btc);
                o.addProperty("sth_id", "");
                o.addProperty("sth_name", "");
                JsonObject b = r.store().find("batches", "btc_num", btc);
                String agc = Store.s(r.user, "usr_agency_id");
                if (b != null) for (JsonObject rbs : HomeFamily.inAgencyStores(r.store(), "stocks", agc))
                    if (Store.s(rbs, "btc_id").equals(Store.s(b, "btc_id")) && Store.d(rbs, "rbs_amount") > 0) {
                        o.addProperty("sth_id", Store.s(rbs, "sth_id"));
                        o.addProperty("sth_name", Store.s(r.store().find("storehouses", "sth_id", Store.s(rbs, "sth_id")), "sth_name"));
                        break;
                    }
                return o;
            }
            throw Req.fail("未找到该条码对应的产品");
        });
    }

    static JsonObject lookup(List<JsonObject> rows, String... fields) {
        return Store.obj("pageCount", 1, "items", Store.pickAll(rows, fields));
    }

    /** A model joined with its product, tag, brand (ptp) and the brand's manufacturer (cst). */
    public static JsonObject model(Store st, String pmdId) {
        JsonObject m = st.find("models", "pmd_id", pmdId);
        if (m == null) throw Req.fail("规格型号不存在");
        JsonObject p = st.find("products", "pdt_id", Store.s(m, "pmd_pdt_id"));
        JsonObject ptp = st.find("brands", "ptp_id", Store.s(p, "pdt_ptp_id"));
        JsonObject o = Store.pick(m, "pmd_id", "pmd_name", "pmd_remark");
        for (String f : PDT) o.addProperty(f, Store.s(p, f));
        o.addProperty("ptg_id", Store.s(p, "pdt_ptg_id"));
        o.addProperty("ptg_name", Store.s(st.find("product_tags", "ptg_id", Store.s(p, "pdt_ptg_id")), "ptg_name"));
        o.addProperty("ptp_id", Store.s(ptp, "ptp_id"));
        o.addProperty("ptp_name", Store.s(ptp, "ptp_name"));
        o.addProperty("cst_id", Store.s(ptp, "ptp_cst_id"));
        o.addProperty("cst_name", Store.s(st.find("customers", "cst_id", Store.s(ptp, "ptp_cst_id")), "cst_name"));
        return o;
    }
}
