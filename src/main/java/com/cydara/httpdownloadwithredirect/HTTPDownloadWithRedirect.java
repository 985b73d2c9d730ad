package com.cydara.httpdownloadwithredirect;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * One HTTP GET on a worker thread that follows up to redirectMax redirects itself, so the caller
 * learns the final URL. Each instance downloads once; close() ends it and drops later results.
 * Callbacks run on the worker thread.
 */
public class HTTPDownloadWithRedirect {

    public enum ERROR {
        TIMEOUT,
        URL_EMPTY_OR_NULL,
        CLOSED,
        NOT_NEW_OR_CLOSED,
        INTERNAL_ERROR,
        NO_LOCATION_HEADER_ON_REDIRECT,
        MAX_REDIRECT_REACHED
    }

    public interface DownloadCallback {
        void onInputStreamReady(BufferedInputStream bufferedInputStream, Map<String, List<String>> headerFields, boolean isRedirectSuccess, String redirectedUrl);

        void onHTTPError(int httpStatusCode, boolean isRedirectSuccess, String redirectedUrl);

        void onOtherError(ERROR err, String msg, boolean isRedirectSuccess, String redirectedUrl);
    }

    private enum State {NEW, RUNNING, CLOSED}

    private final String LOGTAG;
    private volatile State mState = State.NEW;
    private volatile HttpURLConnection mConnection;

    public HTTPDownloadWithRedirect(String logtag) {
        LOGTAG = logtag == null ? "HTTPDownloadWithRedirect" : logtag;
    }

    public void getDownloadInputStream(final String urlStr, final int redirectMax, final long timeoutInMills, final DownloadCallback callback) {
        if (callback == null) {
            return;
        }
        if (mState != State.NEW) {
            callback.onOtherError(ERROR.NOT_NEW_OR_CLOSED, "download already started or closed", false, urlStr);
            return;
        }
        if (urlStr == null || urlStr.isEmpty()) {
            callback.onOtherError(ERROR.URL_EMPTY_OR_NULL, "url is empty", false, urlStr);
            return;
        }
        mState = State.RUNNING;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(urlStr, redirectMax, timeoutInMills, callback);
            }
        }, LOGTAG).start();
    }

    private void download(String urlStr, int redirectMax, long timeoutInMills, DownloadCallback callback) {
        String currentUrl = urlStr;
        boolean redirected = false;
        int timeout = (int) Math.max(1, Math.min(Integer.MAX_VALUE, timeoutInMills));
        try {
            for (int redirects = 0; ; redirects++) {
                if (mState == State.CLOSED) {
                    callback.onOtherError(ERROR.CLOSED, "closed", redirected, currentUrl);
                    return;
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(currentUrl).openConnection();
                mConnection = connection;
                if (mState == State.CLOSED) {
                    connection.disconnect();
                    callback.onOtherError(ERROR.CLOSED, "closed", redirected, currentUrl);
                    return;
                }
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                int status = connection.getResponseCode();
                if (status >= 300 && status < 400 && status != 304) {
                    String location = connection.getHeaderField("Location");
                    connection.disconnect();
                    if (location == null) {
                        callback.onOtherError(ERROR.NO_LOCATION_HEADER_ON_REDIRECT, "redirect " + status + " without Location", redirected, currentUrl);
                        return;
                    }
                    if (redirects >= redirectMax) {
                        callback.onOtherError(ERROR.MAX_REDIRECT_REACHED, "more than " + redirectMax + " redirects", redirected, currentUrl);
                        return;
                    }
                    currentUrl = new URL(new URL(currentUrl), location).toString();
                    redirected = true;
                    continue;
                }
                if (status < 200 || status >= 300) {
                    connection.disconnect();
                    callback.onHTTPError(status, redirected, currentUrl);
                    return;
                }
                BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
                try {
                    callback.onInputStreamReady(in, connection.getHeaderFields(), redirected, currentUrl);
                } finally {
                    in.close();
                    connection.disconnect();
                }
                return;
            }
        } catch (java.net.SocketTimeoutException e) {
            callback.onOtherError(ERROR.TIMEOUT, e.getMessage(), redirected, currentUrl);
        } catch (IOException e) {
            if (mState == State.CLOSED) {
                callback.onOtherError(ERROR.CLOSED, "closed", redirected, currentUrl);
            } else {
                Log.w(LOGTAG, "download failed: " + e);
                callback.onOtherError(ERROR.INTERNAL_ERROR, e.toString(), redirected, currentUrl);
            }
        } catch (RuntimeException e) {
            callback.onOtherError(ERROR.INTERNAL_ERROR, e.toString(), redirected, currentUrl);
        } finally {
            mConnection = null;
        }
    }

    /**
     * Stops a running download; the worker reports CLOSED if it is still running.
     */
    public void close() {
        mState = State.CLOSED;
        HttpURLConnection connection = mConnection;
        if (connection != null) {
            connection.disconnect();
        }
    }
}
