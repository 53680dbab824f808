// Stand-in for the app's backend: one family of biz names (auth, lookups, home, ...) registers its
// handlers with StubServer.on/onOpen; StubServer.families() lists the families.
package stubserver;

import com.google.gson.JsonElement;

public interface Family {
    void register(StubServer s);

    interface Handler {
        /** Returns the reply's data (null = {}), or throws Req.Fail for a code "0" reply. */
        JsonElement handle(Req r);
    }
}
