package com.cydara.media.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The player's own backend call: the video heartbeat sent every five minutes while a video plays.
 * The answer says whether the viewer may go on watching; it is given to the listener on the main
 * thread.
 */
public final class MediaAPI {

    /** The backend host, from the program's one host setting. */
    private static final String HOST = System.getProperty("backend.url", "http://127.0.0.1:8980");

    private static final String HEART_BEAT_PATH = "/media/heartbeat";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public enum HeartBeatStatus {
        SUCCESS,
        KICK_OUT,
        USAGE_EXCEED_LIMIT,
        UNKNOWN
    }

    public interface VideoHeartBeatListener {
        void onReceiveHeartBeat(HeartBeatStatus status);
    }

    private MediaAPI() {
    }

    /**
     * Sends one heartbeat for the viewer's token and device, saying how often it comes (ms).
     */
    public static void requestVideoHeartBeat(final VideoHeartBeatListener listener, String memberToken, String uuid,
                                             long interval) {
        JSONObject body = new JSONObject();
        try {
            body.put("member_token", memberToken);
            body.put("uuid", uuid);
            body.put("interval", interval);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder().url(HOST + HEART_BEAT_PATH)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, HeartBeatStatus.UNKNOWN);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                HeartBeatStatus status = HeartBeatStatus.UNKNOWN;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String value = new JSONObject(response.body().string()).optString("status");
                        for (HeartBeatStatus s : HeartBeatStatus.values()) {
                            if (s.name().equalsIgnoreCase(value)) {
                                status = s;
                            }
                        }
                    }
                } catch (Exception e) {
                    status = HeartBeatStatus.UNKNOWN;
                } finally {
                    response.close();
                }
                deliver(listener, status);
            }
        });
    }

    private static void deliver(final VideoHeartBeatListener listener, final HeartBeatStatus status) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveHeartBeat(status);
            }
        });
    }
}
