/*
 * Installs one shared client for OkHttpUtils with a 10 s connect timeout and 30 s read and write
 * timeouts. Requests made through OkHttpUtils after this call use that client.
 */
package com.dorvanex.huiben.util.network;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 文件上传用的 OkHttpUtils
 */
public class OkHttpRequest {

    public static void initOKHttp() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        OkHttpUtils.initClient(client);
    }
}
