// Stand-in for the app's backend: SETTINGS family. v1.feedback.create stores a feedback (content
// needed, optional uploaded image url) in feedbacks; the app's update package is served at the
// avn_url of app_versions ("/files/aiorder.apk"): a placeholder zip, not a real app.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SetFamily implements Family {
    @Override
    public void register(StubServer s) {
        s.on("v1.feedback.create", r -> {
            String content = r.str("fbk_content").trim();
            if (content.isEmpty()) throw Req.fail("请输入反馈内容");
            r.store().table("feedbacks").add(Store.obj("fbk_id", r.store().nextId("feedbacks", "fbk_id"), "usr_id", Store.s(r.user, "usr_id"),
                    "fbk_content", content, "fbk_file", r.str("fbk_file"), "stamp", Store.now()));
            return null;
        });
        s.files.put("/files/aiorder.apk", apk());
    }

    private static byte[] apk() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.yg.aiorder\"/>".getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
