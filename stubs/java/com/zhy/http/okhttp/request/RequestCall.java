// Small stand-in for zhy's okhttputils 2.6 RequestCall (not its code): sends the built request asynchronously and
// delivers the result to the callback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Request request;
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    /** A transport failure or a non-2xx reply goes to onError, a 2xx body to onResponse. */
    public void execute(final StringCallback callback) {
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, id);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    final int code = response.code();
                    final String body = response.body().string();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (code >= 200 && code < 300) callback.onResponse(body, id);
                            else callback.onError(call, new IOException("HTTP " + code), id);
                        }
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
