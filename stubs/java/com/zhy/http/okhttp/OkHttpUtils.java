// Small stand-in for zhy's okhttputils 2.6 OkHttpUtils (not its code): builds form POSTs run on an okhttp3 client.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient client;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
