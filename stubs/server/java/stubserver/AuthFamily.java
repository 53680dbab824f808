// Stand-in for the app's backend: AUTH family (v1.user.login / logout / modifyPassword).
// Login checks the users table and opens a session: the reply's cookie comes back as header cookie.
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

public class AuthFamily implements Family {
    @Override
    public void register(final StubServer s) {
        s.onOpen("v1.user.login", r -> {
            JsonObject u = r.store().find("users", "usr_username", r.need("usr_username"));
            if (u == null || !Store.s(u, "usr_password").equals(r.str("usr_password"))) throw Req.fail("用户名或密码错误");
            String cookie = UUID.randomUUID().toString().replace("-", "");
            s.sessions.put(cookie, Store.s(u, "usr_id"));
            JsonObject d = Store.pick(u, "usr_id", "usr_name", "usr_password", "modeId", "usr_token", "usr_agency_id",
                    "usr_item_id", "usr_role_id", "usr_is_admin", "usr_is_viewer", "mdl_id");
            d.addProperty("cookie", cookie);
            return d;
        });
        s.on("v1.user.logout", r -> {
            s.sessions.remove(r.cookie);
            return null;
        });
        s.on("v1.user.modifyPassword", r -> {
            if (!Store.s(r.user, "usr_password").equals(r.str("old_password"))) throw Req.fail("原密码错误");
            String pwd = r.need("new_password");
            if (!pwd.equals(r.str("confirm_password"))) throw Req.fail("两次输入的新密码不一致");
            r.user.addProperty("usr_password", pwd);
            return null;
        });
    }
}
