// Stand-in for the app's backend: PAYMENT family (收款匹配). A payment (payments) is matched when the
// invoices bound to it (an invoice's pse_id names its payment) less pse_adjust_sum make up
// pse_sum. v1.paymentSale.list = the agency's unmatched payments; receiptSale.listByPaymentSale = the
// agency's invoices for one payment, tab 1 全部 / 2 未绑定 / 3 已绑定 (bound ones come ticked);
// paymentSale.relate binds exactly the given invoices with the adjustment that makes up the sum;
// receiptSale.details = an invoice and its orders. A bind application is kept on the payment
// (apply_rcs_ids, apply_usr_id, apply_adjust, apply_remark, apply_images): receiptSale.
// applyBindPaymentSale / listByBindApply, paymentSale.listBindApply (mine) / addToBindApply / dropBindApply.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public class PaymentFamily implements Family {
    private static final String[] PSE = {"pse_id", "pse_from", "pse_sum", "pse_pay_date", "pst_name", "pse_change_time", "pse_remark"};
    private static final String[] RCS = {"rcs_id", "rcs_num", "rcs_title", "rcs_from", "rcs_sum", "rcs_receipt_date"};

    @Override
    public void register(StubServer s) {
        s.on("v1.paymentSale.list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : payments(r)) if (Math.abs(bound(r, p) - Store.d(p, "pse_adjust_sum") - Store.d(p, "pse_sum")) > 0.005) rows.add(Store.pick(p, PSE));
            return r.page(Req.search(rows, r.str("search_param"), "pse_from"));
        });
        s.on("v1.receiptSale.listByPaymentSale", r -> {
            String pse = Store.s(payment(r), "pse_id"), tab = r.str("tab");
            List<JsonObject> rows = new ArrayList<>();
            JsonArray relate = new JsonArray();
            for (JsonObject c : receipts(r)) {
                String to = Store.s(c, "pse_id");
                if (to.equals(pse)) relate.add(Store.s(c, "rcs_id"));
                if (tab.equals("2") && !to.isEmpty() || tab.equals("3") && !to.equals(pse)) continue;
                JsonObject v = Store.pick(c, RCS);
                v.addProperty("isRelate", to.equals(pse) ? "1" : "0");
                v.addProperty("relatable", to.isEmpty() || to.equals(pse) ? "1" : "0");
                v.addProperty("isChecked", to.equals(pse));
                rows.add(v);
            }
            rows = Req.search(rows, r.str("search_param"), "rcs_num", "rcs_title");
            double total = 0;
            for (JsonObject v : rows) total += Store.d(v, "rcs_sum");
            JsonObject d = r.page(rows);
            d.addProperty("sum", Store.num(bound(r, payment(r))));
            d.addProperty("rcs_total", Store.num(total));
            d.add("relate", relate);
            return d;
        });
        s.on("v1.paymentSale.relate", r -> {
            JsonObject p = payment(r);
            if (!r.str("pse_change_time").equals(Store.s(p, "pse_change_time"))) throw Req.fail("收款已被他人修改，请刷新后重试");
            List<JsonObject> picked = new ArrayList<>();
            double sum = 0;
            for (String id : r.list("relate")) {
                JsonObject c = receipt(r, id);
                if (!Store.s(c, "pse_id").isEmpty() && !Store.s(c, "pse_id").equals(Store.s(p, "pse_id"))) throw Req.fail("发票" + Store.s(c, "rcs_num") + "已关联其他收款");
                picked.add(c);
                sum += Store.d(c, "rcs_sum");
            }
            double adjust = number(r, "pse_adjust_sum");
            if (Math.abs(sum - adjust - Store.d(p, "pse_sum")) > 0.005) throw Req.fail("所选发票金额与收入金额不符，请调整金额");
            for (JsonObject c : receipts(r)) if (Store.s(c, "pse_id").equals(Store.s(p, "pse_id"))) c.addProperty("pse_id", "");
            for (JsonObject c : picked) c.addProperty("pse_id", Store.s(p, "pse_id"));
            p.addProperty("pse_adjust_sum", Store.num(adjust));
            if (!r.str("pse_remark").isEmpty()) p.addProperty("pse_remark", r.str("pse_remark"));
            p.addProperty("pse_change_time", Store.now());
            return null;
        });
        s.on("v1.receiptSale.listNotReach", r -> { // 到货确认: invoices not yet reached
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Req.where(receipts(r), "rcs_is_reached", "0")) {
                JsonObject v = Store.pick(c, "rcs_id", "rcs_num", "rcs_title", "rcs_sum", "rcs_receipt_date", "eps_num");
                v.addProperty("stamp", Store.s(c, "rcs_change_time"));
                rows.add(v);
            }
            return r.page(Req.search(rows, r.str("search_param"), "rcs_num", "rcs_title"));
        });
        s.on("v1.receiptSale.reach", r -> { // rcs_id: one (with the rcs_change_time read) or a list
            List<JsonObject> cs = new ArrayList<>();
            for (String id : r.list("rcs_id")) cs.add(receipt(r, id));
            if (cs.isEmpty()) throw Req.fail("请选择发票");
            for (JsonObject c : cs) {
                if (!Store.s(c, "rcs_is_reached").equals("0")) throw Req.fail("发票" + Store.s(c, "rcs_num") + "已确认到货");
                if (r.data.has("rcs_change_time") && !r.str("rcs_change_time").equals(Store.s(c, "rcs_change_time"))) throw Req.fail("发票已被他人修改，请刷新后重试");
            }
            for (JsonObject c : cs) {
                c.addProperty("rcs_is_reached", "1");
                c.addProperty("rcs_change_time", Store.now());
            }
            return null;
        });
        s.on("v1.receiptSale.details", r -> {
            JsonObject c = receipt(r, r.need("rcs_id")), d = Store.pick(c, "rcs_id", "rcs_num", "rcs_title", "rcs_from", "rcs_type", "rcs_sum", "rcs_change_time");
            JsonArray items = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("ose_ids")) {
                JsonObject o = r.store().find("sale_orders", "ose_id", e.getAsString());
                if (o != null) items.add(SaleOrderFamily.view(r.store(), o));
            }
            d.add("items", items);
            return d;
        });
        s.on("v1.receiptSale.applyBindPaymentSale", r -> {
            JsonObject p = payment(r);
            if (r.list("rcs_id").isEmpty()) throw Req.fail("请选择要申请的发票");
            number(r, "pse_adjust");
            for (String id : r.list("rcs_id")) add(p, free(receipt(r, id)));
            JsonArray images = new JsonArray();
            for (String url : r.list("images")) images.add(url);
            p.addProperty("apply_usr_id", Store.s(r.user, "usr_id"));
            p.addProperty("apply_adjust", r.str("pse_adjust"));
            p.addProperty("apply_remark", r.str("pse_remark"));
            p.add("apply_images", images);
            return null;
        });
        s.on("v1.paymentSale.listBindApply", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : payments(r)) {
                if (!Store.s(p, "apply_usr_id").equals(Store.s(r.user, "usr_id")) || applied(p).size() == 0) continue;
                JsonObject v = Store.pick(p, PSE);
                v.addProperty("rcs_count", String.valueOf(applied(p).size()));
                rows.add(v);
            }
            return r.page(Req.search(rows, r.str("search_param"), "pse_from"));
        });
        s.on("v1.receiptSale.listByBindApply", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : applied(payment(r))) rows.add(Store.pick(receipt(r, e.getAsString()), RCS));
            return r.page(rows);
        });
        s.on("v1.paymentSale.addToBindApply", r -> {
            JsonObject p = payment(r), c = null;
            for (JsonObject x : receipts(r)) if (Store.s(x, "rcs_num").equals(r.str("rcs_num").trim())) c = x;
            if (c == null) throw Req.fail("未找到该发票");
            if (applied(p).contains(c.get("rcs_id"))) throw Req.fail("该发票已在申请中");
            add(p, free(c));
            return null;
        });
        s.on("v1.paymentSale.dropBindApply", r -> {
            if (r.str("rcs_id").isEmpty()) {
                payment(r).add("apply_rcs_ids", new JsonArray());
                return null;
            }
            for (JsonObject p : payments(r))
                if ((r.str("pse_id").isEmpty() || r.str("pse_id").equals(Store.s(p, "pse_id"))) && applied(p).remove(new JsonPrimitive(r.str("rcs_id")))) return null;
            throw Req.fail("该发票不在申请中");
        });
    }

    /** The agency's payments, newest first. */
    static List<JsonObject> payments(Req r) {
        List<JsonObject> rows = new ArrayList<>(HomeFamily.byAgencyUser(r.store(), "payments", Store.s(r.user, "usr_agency_id")));
        rows.sort((a, b) -> Long.compare(Long.parseLong(Store.s(b, "pse_id")), Long.parseLong(Store.s(a, "pse_id"))));
        return rows;
    }

    static List<JsonObject> receipts(Req r) {
        return HomeFamily.byAgencyUser(r.store(), "receipts", Store.s(r.user, "usr_agency_id"));
    }

    static JsonObject payment(Req r) {
        return Req.where(payments(r), "pse_id", r.need("pse_id")).stream().findFirst().orElseThrow(() -> Req.fail("收款不存在"));
    }

    static JsonObject receipt(Req r, String id) {
        return Req.where(receipts(r), "rcs_id", id).stream().findFirst().orElseThrow(() -> Req.fail("发票不存在"));
    }

    /** The sum of the invoices bound to the payment. */
    static double bound(Req r, JsonObject p) {
        double sum = 0;
        for (JsonObject c : Req.where(receipts(r), "pse_id", Store.s(p, "pse_id"))) sum += Store.d(c, "rcs_sum");
        return sum;
    }

    /** An invoice not bound to any payment yet, else code "0". */
    static JsonObject free(JsonObject c) {
        if (!Store.s(c, "pse_id").isEmpty()) throw Req.fail("发票" + Store.s(c, "rcs_num") + "已关联收款");
        return c;
    }

    static JsonArray applied(JsonObject p) {
        if (!p.has("apply_rcs_ids")) p.add("apply_rcs_ids", new JsonArray());
        return p.getAsJsonArray("apply_rcs_ids");
    }

    static void add(JsonObject p, JsonObject c) {
        if (!applied(p).contains(c.get("rcs_id"))) applied(p).add(Store.s(c, "rcs_id"));
    }

    /** An optional amount field: "" is 0, anything else must be a number. */
    static double number(Req r, String key) {
        try {
            return r.str(key).trim().isEmpty() ? 0 : Double.parseDouble(r.str(key).trim());
        } catch (NumberFormatException e) {
            throw Req.fail("调整金额须是数字");
        }
    }
}
