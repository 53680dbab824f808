// Stand-in for the app's backend: one request as the handlers see it (biz, data, session user),
// with the shared helpers for loose field types, paging, search filters and code "0" failures.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Req {
    public final StubServer server;
    public final String biz;
    /** params.data; {} when the app sends none. */
    public final JsonObject data;
    /** The signed-in user's record (users table), null without a valid cookie. */
    public final JsonObject user;
    public final String cookie;
    /** Raw body and content type, for multipart (v1.file.uploader). */
    public final byte[] body;
    public final String contentType;

    public Req(StubServer server, String biz, JsonObject data, String cookie, byte[] body, String contentType) {
        this.server = server;
        this.biz = biz;
        this.data = data == null ? new JsonObject() : data;
        this.cookie = cookie == null ? "" : cookie;
        String uid = server.sessions.get(this.cookie);
        this.user = uid == null ? null : server.store.find("users", "usr_id", uid);
        this.body = body;
        this.contentType = contentType == null ? "" : contentType;
    }

    /** params is a form field; biz comes from params.biz, else from the biz header. */
    static Req read(StubServer s, HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String params = null;
        if (ct == null || !ct.startsWith("multipart/")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && decode(pair.substring(0, eq)).equals("params")) params = decode(pair.substring(eq + 1));
            }
        }
        JsonObject p = params == null || params.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(params).getAsJsonObject();
        String biz = Store.s(p, "biz");
        if (biz.isEmpty()) biz = ex.getRequestHeaders().getFirst("biz");
        JsonElement d = p.get("data");
        return new Req(s, biz == null ? "" : biz, d != null && d.isJsonObject() ? d.getAsJsonObject() : null,
                ex.getRequestHeaders().getFirst("cookie"), body, ct);
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public Store store() {
        return server.store;
    }

    /** A field as text, whatever JSON type the app sent it as; "" when absent or null. */
    public String str(String key) {
        return Store.s(data, key);
    }

    /** A whole number sent as int or string; def when absent or not a number. */
    public int num(String key, int def) {
        try {
            return (int) Double.parseDouble(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A required field: code "0" when it is absent or empty. */
    public String need(String key) {
        String v = str(key);
        if (v.trim().isEmpty()) throw fail("缺少参数 " + key);
        return v;
    }

    /** An array field as texts (empty when absent; a single value counts as one). */
    public List<String> list(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = data.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
        } else if (!str(key).isEmpty()) out.add(str(key));
        return out;
    }

    public static Fail fail(String message) {
        return new Fail("0", message);
    }

    /** Rows whose given field equals value; all rows when value is "". */
    public static List<JsonObject> where(List<JsonObject> rows, String field, String value) {
        if (value == null || value.isEmpty()) return rows;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (Store.s(r, field).equals(value)) out.add(r);
        return out;
    }

    /** Rows where any of the fields contains text (case-insensitive); all rows when text is "". */
    public static List<JsonObject> search(List<JsonObject> rows, String text, String... fields) {
        if (text == null || text.trim().isEmpty()) return rows;
        String t = text.trim().toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            for (String f : fields) {
                if (Store.s(r, f).toLowerCase().contains(t)) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /**
     * One page of rows by pageNumber (from 1) and pageLimit (default 15), both int or string:
     * {pageCount, total, items}. pageCount = number of pages, at least 1 (the screens keep asking
     * for page 1 only while it is), total = number of rows.
     */
    public JsonObject page(List<JsonObject> rows) {
        int limit = num("pageLimit", 15);
        if (limit <= 0) limit = 15;
        int number = Math.max(1, num("pageNumber", 1));
        JsonArray items = new JsonArray();
        for (int i = (number - 1) * limit; i < Math.min(rows.size(), number * limit); i++) items.add(rows.get(i));
        return Store.obj("pageCount", Math.max(1, (rows.size() + limit - 1) / limit), "total", rows.size(), "items", items);
    }

    /** Thrown by a handler: the reply gets this code (normally "0") and message. */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
