// Stand-in for the app's backend: ARCHIVE family (档案审核). v1.archives.list counts the archives
// waiting for review per type (archive_types), v1.archives.listArch lists one type's waiting
// archives with search and paging, v1.archives.adopt approves one (adopted "1", who and when).
// Each archive's page is served at its url ("/archive/<id>.html").
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ArchiveFamily implements Family {
    @Override
    public void register(StubServer s) {
        s.on("v1.archives.list", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject t : r.store().table("archive_types")) {
                JsonObject o = Store.pick(t, "archType", "name");
                o.addProperty("count", String.valueOf(waiting(r.store(), Store.s(t, "archType")).size()));
                items.add(o);
            }
            return Store.items(items);
        });
        s.on("v1.archives.listArch", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Req.search(waiting(r.store(), r.need("archType")), r.str("search_param"), "name", "subname", "other")) {
                JsonObject o = Store.pick(a, "id", "name", "subname", "other", "user", "time");
                o.addProperty("url", NoticeFamily.abs(r, Store.s(a, "url")));
                rows.add(o);
            }
            return r.page(rows);
        });
        s.on("v1.archives.adopt", r -> {
            JsonObject a = r.store().find("archives", "id", r.need("id"));
            if (a == null || !Store.s(a, "archType").equals(r.str("archType"))) throw Req.fail("档案不存在");
            if (Store.s(a, "adopted").equals("1")) throw Req.fail("该档案已审核");
            a.addProperty("adopted", "1");
            a.addProperty("adopt_user", Store.s(r.user, "usr_name"));
            a.addProperty("adopt_time", Store.now());
            return null;
        });
        s.onPage("/archive/", r -> {
            JsonObject a = r.store().find("archives", "url", "/archive/" + r.biz);
            if (a == null) throw Req.fail("no archive");
            return NoticeFamily.html(Store.s(a, "name"), Store.s(a, "subname") + " " + Store.s(a, "other"));
        });
    }

    private static List<JsonObject> waiting(Store st, String type) {
        return Req.where(st.all("archives", "archType", type), "adopted", "0");
    }
}
