package com.cydara.media.util;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Small asynchronous HTTP helper over one shared OkHttp client. Each method enqueues the request and
 * returns its call, so the caller can cancel it.
 */
public final class OkHttpTool {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkHttpTool() {
    }

    public static Call get(String url, Headers headers, Callback callback) {
        Request request = new Request.Builder().url(url).headers(headers).get().build();
        Call call = CLIENT.newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * Posts a JSON body.
     */
    public static Call post(String url, String json, Callback callback) {
        return post(url, json, null, callback);
    }

    /**
     * Posts a JSON body with the given request headers.
     */
    public static Call post(String url, String json, Map<String, String> headers, Callback callback) {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, json));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
        }
        Call call = CLIENT.newCall(builder.build());
        call.enqueue(callback);
        return call;
    }
}
