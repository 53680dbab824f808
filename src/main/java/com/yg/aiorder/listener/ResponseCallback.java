/*
 * Callback for a request's life cycle: sending, success or failure with a code, and timeout.
 */
package com.yg.aiorder.listener;

public interface ResponseCallback {
    /**
     * 发送请求
     **/
    void sendReq();

    /**
     * 返回成功
     **/
    void onReqSuc(int code);

    /**
     * 请求失败
     **/
    void onReqFail(int code);

    /**
     * 请求超时
     **/
    void onTimeOut();
}
