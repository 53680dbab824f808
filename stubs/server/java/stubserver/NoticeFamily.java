// Stand-in for the app's backend: NOTICE family. v1.notice.list (tabs 1 all / 2 read / 3 unread for
// the signed-in user, title search, pinned first then newest) and v1.reportForm.list. Both list web
// pages the server serves itself (links stored as "/notice/<id>.html"); a notice becomes read for a
// user when its page is fetched with that user's session cookie, as the app's WebView does.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public class NoticeFamily implements Family {
    @Override
    public void register(StubServer s) {
        s.on("v1.notice.list", r -> {
            JsonPrimitive me = new JsonPrimitive(Store.s(r.user, "usr_id"));
            List<JsonObject> rows = new ArrayList<>();
            int unread = 0;
            for (JsonObject n : r.store().table("notices")) {
                boolean read = n.getAsJsonArray("read_by").contains(me);
                if (!read) unread++;
                if (r.str("tab").equals(read ? "3" : "2")) continue;
                JsonObject o = Store.pick(n, "ntc_id", "ntc_title", "ntc_top", "stamp");
                o.addProperty("ntc_link", abs(r, Store.s(n, "ntc_link")));
                o.addProperty("ntc_read", read ? "1" : "0");
                rows.add(o);
            }
            rows = Req.search(rows, r.str("search_param"), "ntc_title");
            rows.sort((a, b) -> (Store.s(b, "ntc_top") + Store.s(b, "stamp")).compareTo(Store.s(a, "ntc_top") + Store.s(a, "stamp")));
            JsonObject d = r.page(rows);
            d.addProperty("unreadCount", String.valueOf(unread));
            return d;
        });
        s.onPage("/notice/", r -> {
            JsonObject n = r.store().find("notices", "ntc_link", "/notice/" + r.biz);
            if (n == null) throw Req.fail("no notice");
            JsonArray readBy = n.getAsJsonArray("read_by");
            if (r.user != null && !readBy.contains(new JsonPrimitive(Store.s(r.user, "usr_id")))) readBy.add(Store.s(r.user, "usr_id"));
            return html(Store.s(n, "ntc_title"), Store.s(n, "ntc_content"));
        });
        s.on("v1.reportForm.list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : r.store().table("report_forms")) {
                JsonObject o = Store.pick(f, "rpf_id", "rpf_name");
                o.addProperty("rpf_url", abs(r, Store.s(f, "rpf_url")));
                rows.add(o);
            }
            return r.page(rows);
        });
        s.onPage("/report/", r -> {
            JsonObject f = r.store().find("report_forms", "rpf_url", "/report/" + r.biz);
            if (f == null) throw Req.fail("no report");
            return html(Store.s(f, "rpf_name"), "");
        });
    }

    /** A link stored as a path of this server ("/notice/1.html") as the full address the app loads. */
    static String abs(Req r, String link) {
        return link.startsWith("/") ? "http://127.0.0.1:" + r.server.port() + link : link;
    }

    static JsonPrimitive html(String title, String body) {
        return new JsonPrimitive("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>");
    }
}
