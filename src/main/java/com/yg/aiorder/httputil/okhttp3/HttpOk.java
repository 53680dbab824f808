/*
 * Builds a form POST to the order API without sending it. The business code and a JSON payload are
 * wrapped into one JSON object sent as a single form field. The same code, plus device, app
 * version and session values, goes into the headers. The caller must execute the returned
 * RequestCall.
 */
package com.yg.aiorder.httputil.okhttp3;

import com.alibaba.fastjson.JSONObject;
import com.yg.aiorder.AppApplication;
import com.yg.aiorder.comment.Constant;
import com.yg.aiorder.util.MySharedPreferences;
import com.yg.mylibrary.AppUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 构建请求，并没有发送
 */

public class HttpOk {
    public static OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
            .writeTimeout(10, TimeUnit.SECONDS)//设置写入超时时间
            .readTimeout(10, TimeUnit.SECONDS)//设置读取数据超时时间
            .build();

    public static RequestCall basePost(String biz, JSONObject jsonData) {
        // Null inputs are replaced, so the envelope always has both keys and the biz header is an
        // empty string rather than null.
        if (biz == null) biz = "";
        if (jsonData == null) jsonData = new JSONObject();

        // Example: biz "login" with data {"a":1} gives a params value holding "biz":"login" and
        // "data":{"a":1}.
        JSONObject jsonFinal = new JSONObject();
        jsonFinal.put("biz", biz);
        jsonFinal.put("data", jsonData);

        // Device code and cookie are read from stored preferences with empty-string defaults, so
        // before they are saved these headers go out empty.
        return OkHttpUtils.post()
                .url(Constant.server("https://order-api.example/api"))
                .addHeader("biz", biz)
                .addHeader("usr_device_type", "0")
                .addHeader("avn_version", AppUtils.getAppVersionName(AppApplication.getIns()))
                .addHeader("device_code", MySharedPreferences.getIns().getString("IMEI", ""))
                .addHeader("cookie", MySharedPreferences.getIns().getString("cookie", ""))
                .addParams("params", jsonFinal.toJSONString())
                .build();
    }
}
