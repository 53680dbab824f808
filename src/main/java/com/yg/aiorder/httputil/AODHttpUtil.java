/*
 * Sends HTTP POST requests to the server, each on a new background thread with its own
 * DefaultHttpClient. Each response is handed to AODParseUtil.parse with the request type and sort.
 * Plain form posts, in-memory JPEG uploads and file uploads all report through the same
 * ResponseCallback. With no network they show a toast and make no callback at all. Otherwise
 * sendReq runs on the caller's thread when progress is requested. Then exactly one of onReqSuc,
 * onReqFail or onTimeOut runs on the worker thread. Listeners that touch views must post back to
 * the UI thread themselves.
 */
package com.yg.aiorder.httputil;

import android.graphics.Bitmap;

import com.yg.aiorder.AppApplication;
import com.yg.aiorder.listener.ResponseCallback;
import com.yg.aiorder.logic.DataHandle;
import com.yg.aiorder.util.DeviceUtil;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;
import com.yg.aiorder.util.MySharedPreferences;
import com.yg.mylibrary.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Stateless helpers: every method is static and each request builds and shuts down its own client,
 * so concurrent calls share nothing here.
 */
public class AODHttpUtil {
    /**
     * Fire-and-forget POST with no body, headers or callback; the outcome only appears in the log.
     */
    public static void request_php(final String uri) {
        new Thread(new Runnable() {
            public void run() {
                // One client per call, released in finally whether the request succeeds or throws.
                HttpClient client = new DefaultHttpClient();
                try {
                    HttpPost request = new HttpPost(uri);
                    HttpResponse httpResponse = client.execute(request);
                    LogUtil.i("==code=" + httpResponse.getStatusLine().getStatusCode());
                    // Only status 200 counts as success; for example, a 302 or 500 response body
                    // is never read.
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        String result = EntityUtils.toString(httpResponse.getEntity());
                        LogUtil.i("php返回：" + result);
                    } else {
                        LogUtil.i("失败");
                    }

                } catch (Exception e) {
                    // Every exception from building or executing the request lands here and is
                    // logged with the same message.
                    LogUtil.i("超时");

                } finally {
                    client.getConnectionManager().shutdown();
                }
            }
        }).start();

    }

    /**
     * 请求网络数据
     */
    public static void request(final String uri, final int type, final List<NameValuePair> list, final ResponseCallback callback, boolean showProgress, final String sort, final String uid, final String token, final String biz, final String aid, final String rid, final String iid) {
        // Checked on the calling thread, so the offline toast appears immediately and the callback
        // receives nothing, not even onReqFail.
        if (!DeviceUtil.isNetworkConnected()) {
            LayoutUtil.toast("无法连接网络");
        } else {
            // Runs before the worker thread starts, so the listener sees sendReq before any result
            // callback.
            if (showProgress) {
                callback.sendReq();
            }
            new Thread(new Runnable() {
                public void run() {
                    HttpClient client = new DefaultHttpClient();
                    try {
                        HttpPost request = new HttpPost(uri);
                        // With a null list the POST goes out with no body and none of the headers
                        // below, including the cookie.
                        if (list != null) {
                            // Fields are form-encoded as UTF-8; for example a=1 and b="x y" become
                            // a=1&b=x+y.
                            request.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
                            request.setHeader("biz", biz);
                            request.setHeader("usr_device_type", "0");
                            request.setHeader("avn_version", AppUtils.getAppVersionName(AppApplication.getIns()));
                            // Values come from shared preferences; both lookups default to empty
                            // when nothing has been saved.
                            request.setHeader("device_code", MySharedPreferences.getIns().getString("IMEI", ""));
                            // The cookie header is added only when a cookie has been stored.
                            if (!MySharedPreferences.getIns().getString("cookie", "").equals("")) {
                                request.setHeader("cookie", MySharedPreferences.getIns().getString("cookie", ""));

                            }
                            //是否为管理员   是否为查看者
                            LogUtil.i("==usr_is_admin=" + DataHandle.getIns().getUsr_is_admin() + "==usr_is_viewer=" + DataHandle.getIns().getUsr_is_viewer());
                            // Reading the form entity for the log leaves it sendable, because
                            // UrlEncodedFormEntity keeps its content as a string.
                            LogUtil.i("request =" + uri + "?" + EntityUtils.toString(request.getEntity()));
                        }
                        HttpResponse httpResponse = client.execute(request);
                        LogUtil.i("=code=" + httpResponse.getStatusLine().getStatusCode());
                        if (httpResponse.getStatusLine().getStatusCode() == 200) {
                            String result = EntityUtils.toString(httpResponse.getEntity());
                            LogUtil.i("=result=" + result);
                            // A 200 response still fails if the parser rejects it: parse true
                            // leads to onReqSuc, parse false to onReqFail with the same type.
                            if (AODParseUtil.parse(type, result, sort)) {
                                LogUtil.i("=parse=" + true);
                                LogUtil.i("=type=" + type);
                                callback.onReqSuc(type);
                            } else {
                                callback.onReqFail(type);
                            }
                        } else {
                            // Any non-200 status is reported the same way as a parse failure, so
                            // listeners cannot tell the two apart.
                            callback.onReqFail(type);

                        }

                    } catch (Exception e) {
                        // Connection errors, I/O errors and exceptions thrown by the parser or by
                        // the callbacks above all end up here as onTimeOut.
                        callback.onTimeOut();
                    } finally {
                        // Runs after every outcome, releasing the client's connections on this
                        // worker thread.
                        client.getConnectionManager().shutdown();
                    }
                }
            }).start();
        }

    }

    /**
     * Shorter overload that passes sort as null, so AODParseUtil.parse receives null for it.
     */
    public static void request(String uri, int type, List<NameValuePair> list, ResponseCallback callback, boolean showProgress, String uid, String token, String biz, String aid, String rid, String iid) {
        request(uri, type, list, callback, showProgress, null, uid, token, biz, aid, rid, iid);
    }


    /**
     * 从URL获取输入流
     *
     * @param imageURL 地址
     * @return 输入流，失败时为null
     */
    public static InputStream getStreamFromURL(String imageURL) {
        // Runs synchronously on the caller's thread. The caller owns the returned stream and must
        // close it.
        InputStream in = null;
        try {
            URL url = new URL(imageURL);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            in = connection.getInputStream();

        } catch (Exception e) {
            // On any failure to parse the URL, connect or open the stream, the error is logged and
            // null is returned.
            LogUtil.i("getStreamFromURL=" + e.getMessage());
        }

        return in;
    }

    /**
     * 上传图片
     */
    public static void request(final String uri, final int type, final List<NameValuePair> list, final ResponseCallback callback, final Bitmap bitMap, boolean showProgress, final String sort, final String uid, final String token, final String biz, final String aid, final String rid, final String iid) {
        // Same offline toast, sendReq timing and result mapping as the form request, but the body
        // is multipart.
        if (!DeviceUtil.isNetworkConnected()) {
            LayoutUtil.toast("无法连接网络");
        } else {

            if (showProgress) {
                callback.sendReq();
            }
            new Thread(new Runnable() {
                public void run() {
                    HttpClient client = new DefaultHttpClient();
                    try {
                        HttpPost request = new HttpPost(uri);
                        MultipartEntity reqEntity = new MultipartEntity();
                        // With a null bitmap the multipart body is sent empty; the form fields are
                        // added only inside this branch.
                        if (bitMap != null) {

                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            // Compresses the whole bitmap to JPEG at quality 100 into memory
                            // before sending, so memory use grows with image size.
                            bitMap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            byte[] data = os.toByteArray();
                            // The part's file name is the current time in milliseconds followed by
                            // ".jpg".
                            ByteArrayBody bin = new ByteArrayBody(data, System.currentTimeMillis() + ".jpg");

                            reqEntity.addPart("image", bin);
                            // Each field becomes a UTF-8 text part beside the "image" part; a null
                            // list here throws and is reported as onTimeOut.
                            for (NameValuePair nameValuePair : list) {
                                reqEntity.addPart(nameValuePair.getName(), new StringBody(nameValuePair.getValue(), Charset.forName("UTF-8")));
                            }
                        }
                        // Headers are set whether or not a bitmap was given, unlike the form
                        // request, which skips them when list is null.
                        request.setEntity(reqEntity);
                        request.setHeader("biz", biz);
                        request.setHeader("usr_device_type", "0");
                        request.setHeader("avn_version", AppUtils.getAppVersionName(AppApplication.getIns()));
                        request.setHeader("device_code", MySharedPreferences.getIns().getString("IMEI", ""));
                        if (!MySharedPreferences.getIns().getString("cookie", "").equals("")) {
                            request.setHeader("cookie", MySharedPreferences.getIns().getString("cookie", ""));

                        }
                        HttpResponse httpResponse = client.execute(request);
                        LogUtil.i("=upload=code=" + httpResponse.getStatusLine().getStatusCode());
                        if (httpResponse.getStatusLine().getStatusCode() == 200) {
                            String result = EntityUtils.toString(httpResponse.getEntity());
                            LogUtil.i("=result=" + result);
                            if (AODParseUtil.parse(type, result, sort)) {
                                LogUtil.i("=uploadpic--parse=" + true);
                                LogUtil.i("=type=" + type);
                                callback.onReqSuc(type);
                            } else {
                                callback.onReqFail(type);
                            }
                        } else {
                            callback.onReqFail(type);
                        }

                    } catch (Exception e) {
                        callback.onTimeOut();
                    } finally {
                        client.getConnectionManager().shutdown();
                    }
                }
            }).start();
        }

    }
    /**
     * Uploads the file at the given path as the "image" part. Its offline handling, callback order
     * and outcome mapping match the other request methods.
     */
    public static void requestFile(final String uri, final int type, final List<NameValuePair> list, final ResponseCallback callback, final String file, boolean showProgress, final String sort, final String uid, final String token, final String biz, final String aid, final String rid, final String iid) {
        if (!DeviceUtil.isNetworkConnected()) {
            LayoutUtil.toast("无法连接网络");
        } else {
            if (showProgress) {
                callback.sendReq();
            }
            new Thread(new Runnable() {
                public void run() {
                    HttpClient client = new DefaultHttpClient();
                    try {
                        HttpPost request = new HttpPost(uri);

                        MultipartEntity reqEntity = new MultipartEntity();
                        // 需要上传的文件
                        if (file != null) {
                            // A path that names no readable file fails while the request is sent
                            // and is reported through onTimeOut.
                            File uploadFile = new File(file);
                            reqEntity.addPart("image", new FileBody(uploadFile));
                        }
                        // Unlike the bitmap upload, fields are always added. A null list therefore
                        // throws here and is reported as onTimeOut.
                        for (NameValuePair nameValuePair : list) {
                            reqEntity.addPart(nameValuePair.getName(), new StringBody(nameValuePair.getValue(), Charset.forName("UTF-8")));
                        }
                        request.setEntity(reqEntity);

                        request.setHeader("biz", biz);
                        request.setHeader("usr_device_type", "0");
                        request.setHeader("avn_version", AppUtils.getAppVersionName(AppApplication.getIns()));
                        // Only this method forwards uid, token, aid, rid and iid, as the headers
                        // uid, usr_token, aid, rid and iid.
                        request.setHeader("uid", uid);
                        request.setHeader("usr_token", token);
                        request.setHeader("aid", aid);
                        request.setHeader("rid", rid);
                        request.setHeader("iid", iid);
                        request.setHeader("device_code", MySharedPreferences.getIns().getString("IMEI", ""));
                        if (!MySharedPreferences.getIns().getString("cookie", "").equals("")) {
                            request.setHeader("cookie", MySharedPreferences.getIns().getString("cookie", ""));

                        }

                        // When DataHandle returns null, these two headers are sent with an empty
                        // value instead of null.
                        request.setHeader("is_admin", (DataHandle.getIns().getUsr_item_id()) == null ? "" : DataHandle.getIns().getUsr_item_id());
                        request.setHeader("is_viewer", (DataHandle.getIns().getUsr_role_id()) == null ? "" : DataHandle.getIns().getUsr_role_id());
                        HttpResponse httpResponse = client.execute(request);
                        LogUtil.i("=upload=code=" + httpResponse.getStatusLine().getStatusCode());
                        // A 200 response that parses leads to onReqSuc. A 200 that fails to parse,
                        // or any other status, leads to onReqFail with the same type.
                        if (httpResponse.getStatusLine().getStatusCode() == 200) {
                            String result = EntityUtils.toString(httpResponse.getEntity());
                            LogUtil.i("=result=" + result);
                            if (AODParseUtil.parse(type, result, sort)) {
                                LogUtil.i("=uploadfile--parse=" + true);
                                LogUtil.i("=type=" + type);
                                callback.onReqSuc(type);
                            } else {
                                callback.onReqFail(type);
                            }
                        } else {
                            callback.onReqFail(type);
                        }

                    } catch (Exception e) {
                        // Missing files, network errors and failures while building the multipart
                        // body all arrive as onTimeOut.
                        callback.onTimeOut();
                    } finally {
                        client.getConnectionManager().shutdown();
                    }
                }
            }).start();
        }

    }
}
