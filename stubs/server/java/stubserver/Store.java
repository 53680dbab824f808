// Stand-in for the app's backend: the in-memory records, one list per table, each seeded on first
// use from seed/<table>.json on the class path (stubs/server/data). A text "@today", "@today-30" or
// "@today+5 09:30:00" in a seed file becomes that date relative to the day the server runs.
// Also the JSON helpers the families share (scalars are emitted as strings).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern TODAY = Pattern.compile("@today([+-]\\d+)?(.*)");
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    /** The live rows of a table (add/remove/edit them in place). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            InputStream in = Store.class.getResourceAsStream("/seed/" + name + ".json");
            if (in == null) throw new IllegalStateException("no seed table " + name);
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray())
                rows.add(dates(e).getAsJsonObject());
            tables.put(name, rows);
        }
        return rows;
    }

    private static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(dates(f.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, dates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = TODAY.matcher(e.getAsString());
            if (m.matches()) {
                long d = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
                return new JsonPrimitive(LocalDate.now().plusDays(d) + m.group(2));
            }
        }
        return e;
    }

    /** First row whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject r : table(table)) if (s(r, field).equals(value)) return r;
        return null;
    }

    /** Rows whose field equals value. */
    public List<JsonObject> all(String table, String field, String value) {
        return Req.where(table(table), field, value);
    }

    /** One more than the largest numeric id in the table. */
    public String nextId(String table, String idField) {
        long max = 0;
        for (JsonObject r : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(s(r, idField)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** The current time as the records keep it: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A field as text; "" when absent or null; arrays/objects as JSON text. */
    public static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as a number (0 when absent or not a number). */
    public static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A copy of the given fields (absent -> ""). */
    public static JsonObject pick(JsonObject rec, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            JsonElement e = rec.get(f);
            o.add(f, e == null || e.isJsonNull() ? new JsonPrimitive("") : e.deepCopy());
        }
        return o;
    }

    /** Rows reduced to the given fields, as a JSON array. */
    public static JsonArray pickAll(Collection<JsonObject> rows, String... fields) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(pick(r, fields));
        return a;
    }

    /** An object from key/value pairs; numbers become strings (Boolean and JsonElement kept). */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? "" : num(v));
        }
        return o;
    }

    /** A number as text without a needless ".0" (12.0 -> "12", 12.5 -> "12.5"). */
    public static String num(Object v) {
        if (v instanceof Double || v instanceof Float) {
            double x = ((Number) v).doubleValue();
            return x == Math.rint(x) && Math.abs(x) < 1e15 ? String.valueOf((long) x) : String.valueOf(x);
        }
        return String.valueOf(v);
    }

    /** {"items":[...]} */
    public static JsonObject items(JsonArray items) {
        return obj("items", items);
    }
}
