/*
 * Answers ExoPlayer's DRM provisioning and license requests by POSTing them with OkHttp and
 * returning the response body bytes. executeProvisionRequest and executeKeyRequest each build a
 * URL, pass it to executePost, and turn an IOException into a MediaDrmCallbackException.
 * executePost also copies the X-Auth-Device-ID response header into the shared ExoAdaptivePlayer.
 * For license requests only, it then posts either an error callback or player start-up to the UI
 * thread of the Activity context. Key request properties live in a map that every accessor locks
 * before touching.
 */
package com.cydara.media.player.exoplayer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CustomHttpMediaDrmCallback implements MediaDrmCallback {
    private static final String TAG = CustomHttpMediaDrmCallback.class.getName();

    private static final int MAX_MANUAL_REDIRECTS = 5;

    private final String defaultLicenseUrl;

    private final boolean forceDefaultLicenseUrl;

    /**
     * Header name to value pairs; each accessor synchronizes on this map, so callers on different
     * threads see consistent contents.
     */
    private final Map<String, String> keyRequestProperties;

    /**
     * Set only by the three-argument constructor; executePost dereferences it on every response.
     */
    private ExoAdaptivePlayer player;

    /**
     * Used only when it is an Activity, to post player calls to its UI thread; with any other
     * Context those calls are not made.
     */
    private Context context;

    /**
     * forceDefaultLicenseUrl is false here, so a URL carried by the key request takes priority;
     * player and context stay null.
     */
    public CustomHttpMediaDrmCallback(String defaultLicenseUrl) {
        this(defaultLicenseUrl, false);
    }

    /**
     * @param defaultLicenseUrl The default license URL. Used for key requests that do not specify
     *     their own license URL.
     * @param forceDefaultLicenseUrl Whether to force use of {@code defaultLicenseUrl} even if a URL
     *     is provided in the key request.
     */
    public CustomHttpMediaDrmCallback(String defaultLicenseUrl, boolean forceDefaultLicenseUrl) {
        this.defaultLicenseUrl = defaultLicenseUrl;
        this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
        keyRequestProperties = new HashMap<>();
    }

    /**
     * Same URL handling as the one-argument form, plus the player and Context that executePost
     * relies on.
     */
    public CustomHttpMediaDrmCallback(String defaultLicenseUrl, ExoAdaptivePlayer player, Context context){
        this(defaultLicenseUrl, false);
        this.player = player;
        this.context = context;
    }

    @Override
    public byte[] executeProvisionRequest(
            UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
        // The provisioning payload is decoded with the platform default charset and appended after
        // '&', so the default URL must already carry a query string; the POST body itself is
        // empty.
        String url = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData());
        try {
            // true marks this as provisioning, so executePost skips the start and error dispatch.
            return executePost(url, new byte[0], true);
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException is reported to the caller as a MediaDrmCallbackException.
            throw new MediaDrmCallbackException(new DataSpec(Uri.parse(url)), Uri.parse(url),
                    new HashMap<String, List<String>>(), 0, e);
        }
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request)
            throws MediaDrmCallbackException {
        String url = request.getLicenseServerUrl();
        // Example: an empty request URL with force false falls back to defaultLicenseUrl; with
        // force true the request's URL is ignored even when present.
        if (forceDefaultLicenseUrl || TextUtils.isEmpty(url)) {
            url = defaultLicenseUrl;
        }
        try {
            return executePost(url, request.getData(), false);
        } catch (IOException e) {
            e.printStackTrace();
            // The failure is wrapped with a DataSpec for the URL actually used, empty response
            // headers and zero bytes loaded.
            throw new MediaDrmCallbackException(new DataSpec(Uri.parse(url)), Uri.parse(url),
                    new HashMap<String, List<String>>(), 0, e);
        }
    }

    /**
     * Stores a key request property. Stored properties are not sent with requests.
     *
     * @param name The name of the header field.
     * @param value The value of the field.
     */
    public void setKeyRequestProperty(String name, String value) {
        Assertions.checkNotNull(name);
        Assertions.checkNotNull(value);
        synchronized (keyRequestProperties) {
            keyRequestProperties.put(name, value);
        }
    }

    /**
     * Removes a stored key request property.
     *
     * @param name The name of the header field.
     */
    public void clearKeyRequestProperty(String name) {
        Assertions.checkNotNull(name);
        synchronized (keyRequestProperties) {
            keyRequestProperties.remove(name);
        }
    }

    /** Removes all stored key request properties. */
    public void clearAllKeyRequestProperties() {
        synchronized (keyRequestProperties) {
            keyRequestProperties.clear();
        }
    }

    /**
     * Sends data as the POST body and returns the whole response body whatever the status code; a
     * non-200 status is only logged.
     */
    private byte[] executePost(String url, byte[] data, boolean isProvisionRequest) throws IOException {
        MediaType mediaType = MediaType.parse("application/octet-stream");
        // URLs containing "googleapis" are sent as JSON; all others as raw octet-stream bytes.
        if (url != null && url.contains("googleapis")) {
            mediaType = MediaType.parse("application/json");
        }

        RequestBody postData = RequestBody.create(mediaType, data);
        final Request request = new Request.Builder().url(url).post(postData).build();

        // A new client is built per call, with connect and read timeouts of 300000 ms, that is
        // five minutes each.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(300000, TimeUnit.MILLISECONDS)
                .readTimeout(300000, TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();
        // Synchronous network call, which Android does not allow on the main thread.
        Response response = client.newCall(request).execute();
        try {
        if (response.code() != 200) {
            Log.e(TAG,"Unable to attain X-Auth-Device-ID");

        }

        if (response != null) {
            Log.e(TAG,"X-Auth-Device-ID received:" + (response.header("X-Auth-Device-ID") != null));
        }
        Log.e(TAG,"isProvisionRequest:" + isProvisionRequest);
        // Passes null when the header is absent, so the player's id follows the latest response.
        player.setAuthDeviceId(response.header("X-Auth-Device-ID"));

        // Only license responses drive playback: a null id reports error code 100 through the
        // listener, otherwise the player is initialized and started, both on the Activity's UI
        // thread.
        if (!isProvisionRequest) {
            if (null == player.authDeviceId) {
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (player.mOnMediaPlayerListener != null) {
                                player.mOnMediaPlayerListener.onError(player, 0, 0, 100);
                            }
                        }
                    });
                }

            } else {
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            player.initializePlayer();
                            player.playVideo();
                        }
                    });
                }

            }
        }
        // The body is read fully into memory before the finally block closes the response.
        byte[] result = Util.toByteArray(response.body().byteStream());
        return result;
        } finally {
            response.close();
        }
    }

    /**
     * Returns the first Location header of a failed HTTP response, or null when there are no
     * headers or no Location entry.
     */
    private static String getRedirectUrl(HttpDataSource.InvalidResponseCodeException exception) {
        Map<String, List<String>> headerFields = exception.headerFields;
        if (headerFields != null) {
            List<String> locationHeaders = headerFields.get("Location");
            if (locationHeaders != null && !locationHeaders.isEmpty()) {
                return locationHeaders.get(0);
            }
        }
        return null;
    }
}
