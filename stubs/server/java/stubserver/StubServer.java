// Stand-in for the app's backend (the real one can't be had): a small HTTP server on 127.0.0.1 that
// keeps its records in memory (Store, seeded from seed/<table>.json on the class path) and answers
// the app's POSTs (form field params = {"data":{..},"biz":..}) as shared/notes/protocol.md describes.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StubServer {
    public static final String PREFIX = "com.atsc.api.";

    /** Every family registers its biz handlers; a new family is one more entry here. */
    static Family[] families() {
        return new Family[]{new AuthFamily(), new MaterielFamily(), new LookupFamily(), new HomeFamily(), new StockFamily(), new AllocationFamily(), new ContactFamily(), new CatalogFamily(), new FileFamily(), new PurchaseFamily(), new StatFamily(), new SaleOrderFamily(), new ContractFamily(), new ArchiveFamily(), new NoticeFamily(), new SetFamily(), new InventoryFamily(), new InvoiceFamily(), new PaymentFamily()};
    }

    public final Store store = new Store();
    /** Session cookie -> usr_id; login adds one, logout drops it. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Uploaded files by path (/upload/..), served back on GET (FileFamily). */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Family.Handler> handlers = new HashMap<>();
    private final Map<String, Family.Handler> pages = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private HttpServer http;

    /** Serves biz (without the com.atsc.api. prefix) for a signed-in session only. */
    public void on(String biz, Family.Handler h) {
        handlers.put(PREFIX + biz, h);
    }

    /** Serves biz without a session (login). */
    public void onOpen(String biz, Family.Handler h) {
        on(biz, h);
        open.add(PREFIX + biz);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        for (Family f : families()) f.register(s);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app is pointed at (System property aiorder.server). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/api";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        if ("GET".equals(ex.getRequestMethod())) {
            byte[] f = page(ex.getRequestURI().getPath(), String.valueOf(ex.getRequestHeaders().getFirst("cookie")));
            ex.sendResponseHeaders(f == null ? 404 : 200, f == null ? -1 : f.length);
            if (f != null) try (OutputStream os = ex.getResponseBody()) {
                os.write(f);
            }
            ex.close();
            return;
        }
        JsonObject reply;
        try {
            reply = answer(Req.read(this, ex));
        } catch (RuntimeException e) {
            reply = reply("0", "bad request: " + e, null);
        }
        byte[] out = Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Web pages by path prefix (notices, reports, archives): the handler's text as UTF-8. */
    public void onPage(String prefix, Family.Handler h) {
        pages.put(prefix, h);
    }

    /** GET: the page served under the path's prefix, for the session among the cookies (as a WebView sends them), else a stored file. */
    private synchronized byte[] page(String path, String cookies) {
        String cookie = "";
        for (String c : cookies.split(";\\s*")) if (sessions.containsKey(c)) cookie = c;
        for (Map.Entry<String, Family.Handler> p : pages.entrySet()) {
            if (!path.startsWith(p.getKey())) continue;
            try {
                return p.getValue().handle(new Req(this, path.substring(p.getKey().length()), null, cookie, null, null)).getAsString().getBytes(StandardCharsets.UTF_8);
            } catch (Req.Fail f) {
                return null;
            }
        }
        return files.get(path);
    }

    /** One request at a time, so handlers need no locking. */
    public synchronized JsonObject answer(Req r) {
        Family.Handler h = handlers.get(r.biz);
        if (h == null) return reply("0", "unknown biz: " + r.biz, null);
        if (r.user == null && !open.contains(r.biz)) return reply("1000", "登录已失效，请重新登录", null);
        try {
            JsonElement data = h.handle(r);
            boolean none = data != null && data.isJsonObject() && Store.s(data.getAsJsonObject(), "items").equals("[]"); // an empty list or page
            return reply("1", none ? "暂无数据" : "成功", data == null ? new JsonObject() : data);
        } catch (Req.Fail f) {
            return reply(f.code, f.getMessage(), null);
        }
    }

    static JsonObject reply(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    /** Start command: java -cp target/test-classes:gson.jar stubserver.StubServer [port] (0 = free port). */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in backend at " + s.url() + "  (app: -Daiorder.server=" + s.url() + ")");
    }
}
