/*
 * Turns a Throwable from a network call into a Chinese message for the user, choosing the text by
 * connectivity first and then by exception type.
 */
package com.solravio.jtg.app.helper;

import com.google.gson.JsonParseException;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.utils.NetworkUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorMessages {

    public static String getErrorMessage(Throwable e) {
        if (e == null) {
            return "发生未知错误，请稍后重试";
        }
        // Connectivity is checked before the exception type, so any error raised while offline,
        // even a JSON parse error, gets the no-network text.
        if (!NetworkUtils.isNetworkConnected(MyApplication.getContext())) {
            return "啊哦，您目前没有网络，请连接好网络";
        } else if (e instanceof ConnectException) {
            return "啊哦，网络连接不可用，请检查您的网络";
        } else if (e instanceof UnknownHostException) {
            return "啊哦，服务器开小差去了，马上就好";
        } else if (e instanceof ResponseHelper.ApiException) {
            return "啊哦，服务器开小差去了，马上就好，错误码：" + ((ResponseHelper.ApiException) e).getCode();
        } else if (e instanceof SocketTimeoutException) {
            return "啊哦，连接超时，请稍后重试";
        } else if (e instanceof JsonParseException) {
            return "啊哦，数据异常，马上就好";
        }
        // Exceptions of other types fall back to their own message, which may be null.
        return e.getMessage();
    }
}
