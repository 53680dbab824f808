// Small stand-in for zhy's okhttputils 2.6 StringCallback (not its code): receives a reply body as text, on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
