// Stand-in for the app's backend: STATIC LOOKUP family, read-only seed tables without paging
// (regions, departments, app version).
package stubserver;

import com.google.gson.JsonObject;

public class LookupFamily implements Family {
    @Override
    public void register(StubServer s) {
        s.on("v1.synchronous.data.listProvince", r -> Store.items(Store.pickAll(r.store().table("provinces"), "pvc_id", "pvc_name")));
        s.on("v1.synchronous.data.listCity", r -> Store.items(Store.pickAll(r.store().table("cities"), "cty_id", "cty_name", "cty_pid")));
        s.on("v1.synchronous.data.listDistrict", r -> Store.items(Store.pickAll(r.store().table("districts"), "dst_id", "dst_name", "dst_cid")));
        s.on("v1.synchronous.data.department.list", r -> Store.items(Store.pickAll(r.store().table("departments"), "dpt_id", "dpt_name")));
        s.on("v1.synchronous.data.appVersion", r -> {
            String type = r.str("usr_device_type").isEmpty() ? "0" : r.str("usr_device_type");
            JsonObject v = r.store().find("app_versions", "avn_device_type", type);
            if (v == null) throw Req.fail("没有该设备类型的版本");
            JsonObject o = Store.pick(v, "avn_version", "avn_version_inf", "avn_version_min");
            o.addProperty("avn_url", NoticeFamily.abs(r, Store.s(v, "avn_url")));
            return o;
        });
    }
}
