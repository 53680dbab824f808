// Stand-in for the app's backend: FILE family. v1.file.uploader takes a multipart body (part
// "image", biz in the header), keeps the bytes in StubServer.files and answers the relative url
// "upload/<n>.<ext>" that records store; absolute(..) is the address the server serves it at (GET).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileFamily implements Family {
    private static final Pattern PART = Pattern.compile("name=\"image\"(?:; filename=\"[^\"]*?(\\.\\w+)?\")?[^\\r]*\\r\\n(?:[^\\r]+\\r\\n)*\\r\\n");

    @Override
    public void register(StubServer s) {
        s.on("v1.file.uploader", r -> {
            int b = r.contentType.indexOf("boundary=");
            if (b < 0) throw Req.fail("请选择要上传的文件");
            String boundary = "\r\n--" + r.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            Matcher m = PART.matcher(body);
            boolean found = m.find();
            int end = found ? body.indexOf(boundary, m.end()) : -1;
            if (!found || end <= m.end()) throw Req.fail("请选择要上传的文件");
            String url = "upload/" + (s.files.size() + 1) + (m.group(1) == null ? ".jpg" : m.group(1));
            s.files.put("/" + url, Arrays.copyOfRange(r.body, m.end(), end));
            return Store.obj("url", url);
        });
    }

    /** The full address of a stored relative url (kept as is when already absolute). */
    public static String absolute(StubServer s, String url) {
        return url.startsWith("http") ? url : "http://127.0.0.1:" + s.port() + "/" + url;
    }
}
