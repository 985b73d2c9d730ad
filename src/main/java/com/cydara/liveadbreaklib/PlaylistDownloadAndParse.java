/*
 * Downloads an M3U playlist over HTTP through HTTPDownloadWithRedirect, parses it leniently as
 * UTF-8 M3U, and reports the result on the thread that started the request. startDownloadAndParse
 * captures a Handler for the calling thread. The download helper hands back either a stream or an
 * error, and each outcome is posted through that Handler to the caller's Callback. The mStopped
 * flag is shared by every request on one instance and is never reset, so after stop() nothing more
 * is delivered. A per-request flag drops anything that arrives after a TIMEOUT error.
 */
package com.cydara.liveadbreaklib;

import android.os.Handler;

import com.iheartradio.m3u8.Encoding;
import com.iheartradio.m3u8.Format;
import com.iheartradio.m3u8.ParseException;
import com.iheartradio.m3u8.ParsingMode;
import com.iheartradio.m3u8.PlaylistException;
import com.iheartradio.m3u8.PlaylistParser;
import com.iheartradio.m3u8.data.Playlist;
import com.cydara.httpdownloadwithredirect.HTTPDownloadWithRedirect;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

class PlaylistDownloadAndParse {
    private final String LOGTAG;

    /**
     * Set once by stop() and never cleared. It is checked before parsing, after parsing and again
     * inside each posted Runnable, because stop() can happen between any of those points.
     */
    private boolean mStopped = false;

    private HTTPDownloadWithRedirect mDownload;

    /**
     * A null tag falls back to the class name, and the chosen tag is also handed to the download
     * helper.
     */
    PlaylistDownloadAndParse(String logtag) {
        if (logtag == null) {
            logtag = "PlaylistDownloadAndParse";
        }

        LOGTAG = logtag;

        mDownload = new HTTPDownloadWithRedirect(LOGTAG);
    }

    PlaylistDownloadAndParse() {
        this(null);
    }

    /**
     * Must be called on a thread with a Looper, because new Handler() binds to the current
     * thread's Looper. Every Callback method then runs on that thread.
     */
    void startDownloadAndParse(final String urlStrWholePlaylist, int redirectMax, long timeoutInMills, final Callback callback) {

        final Handler callingHandler = new Handler();


        if (mDownload != null) {

            mDownload.getDownloadInputStream(urlStrWholePlaylist, redirectMax, timeoutInMills, new HTTPDownloadWithRedirect.DownloadCallback() {
                // Belongs to this one request and is set when the helper reports TIMEOUT. Stream
                // or HTTP-error results that arrive later for the same request are then dropped.
                private boolean isAlreadyTimeout = false;
                @Override
                public void onInputStreamReady(BufferedInputStream bufferedInputStream, final Map<String, List<String>> headerFields, final boolean isRedirectSuccess, final String redirectedUrl) {

                    // Checked before parsing, so a stream that arrives after a timeout or stop()
                    // is never parsed.
                    if (isAlreadyTimeout || mStopped) return;

                    PlaylistParser parser = new PlaylistParser(bufferedInputStream, Format.EXT_M3U, Encoding.UTF_8, ParsingMode.LENIENT);

                    Playlist playlist = null;
                    // Starts as "Unknown" so an exception not caught by name still gives a
                    // message. The named catches replace it, and success clears it to null.
                    String errMsg = "Unknown";
                    try {
                        final Playlist fplayList =  parser.parse();
                        playlist = fplayList;
                        errMsg = null;
                    } catch (ParseException e) {
                        errMsg = "ParseException type " + e.type.toString();
                    } catch (PlaylistException e) {
                        errMsg = "PlaylistException";
                    } catch (IOException e) {
                        errMsg = "IOException";
                    } catch (Exception e) {
                    }

                    // Checked again because parsing takes time, and stop() or a timeout may have
                    // happened meanwhile.
                    if (isAlreadyTimeout || mStopped) return;

                    if (callingHandler != null) {

                        // Copied into finals for the Runnable. A null playlist means parsing
                        // failed, which routes to onOtherError with PLAYLIST_PARSE_ERROR.
                        final Playlist fplayList =  playlist;
                        final String fErrMsg = errMsg;

                        callingHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                if (isAlreadyTimeout || mStopped || callback == null) return;

                                if (fplayList != null) {
                                    callback.onDone(fplayList, headerFields, isRedirectSuccess, redirectedUrl);
                                }
                                else {
                                    callback.onOtherError(ERROR.PLAYLIST_PARSE_ERROR, fErrMsg, isRedirectSuccess, redirectedUrl);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onHTTPError(final int httpStatusCode, final boolean isRedirectSuccess, final String redirectedUrl) {

                    if (isAlreadyTimeout || mStopped) return;

                    if (callingHandler != null) {
                        callingHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback == null || mStopped || isAlreadyTimeout) return;

                                callback.onHTTPError(httpStatusCode, isRedirectSuccess, redirectedUrl);
                            }
                        });
                    }

                }

                @Override
                public void onOtherError(final HTTPDownloadWithRedirect.ERROR err, final String msg, final boolean isRedirectSuccess, final String redirectedUrl) {

                    if (isAlreadyTimeout || mStopped) return;

                    // Only TIMEOUT marks the request as timed out; other errors leave it open.
                    if (err.equals(HTTPDownloadWithRedirect.ERROR.TIMEOUT)) {
                        isAlreadyTimeout = true;
                    }

                    if (callingHandler != null) {
                        callingHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                // Unlike the other posted Runnables, this one does not test
                                // isAlreadyTimeout. The flag was just set by this same error, and
                                // the TIMEOUT itself still has to reach the caller.
                                if (callback == null || mStopped) return;

                                callback.onOtherError(ERROR.convert(err), msg, isRedirectSuccess, redirectedUrl);
                            }
                        });
                    }

                }
            });

        }

    }

    /**
     * A second call returns at once. Setting mStopped also drops any result already posted to the
     * Handler but not yet run.
     */
    void stop() {

        if (mStopped) return;

        mStopped = true;

        if (mDownload != null) {
            mDownload.close();
        }
    }

    /**
     * All methods run on the thread that called startDownloadAndParse. isRedirectSuccess and
     * redirectedUrl are passed through unchanged from the download helper.
     */
    interface Callback {

        void onDone(Playlist playlist, Map<String, List<String>> headerFields, boolean isRedirectSuccess, String redirectedUrl);
        void onHTTPError(int httpStatusCode, boolean isRedirectSuccess, String redirectedUrl);
        void onOtherError(PlaylistDownloadAndParse.ERROR err, String msg, boolean isRedirectSuccess, String redirectedUrl);

    }

    /**
     * convert maps the helper's errors onto these constants by name. PLAYLIST_PARSE_ERROR is
     * produced in this class for a failed parse.
     */
    enum ERROR {
        TIMEOUT,
        URL_EMPTY_OR_NULL,
        CLOSED,
        NOT_NEW_OR_CLOSED,
        INTERNAL_ERROR,
        NO_LOCATION_HEADER_ON_REDIRECT,
        MAX_REDIRECT_REACHED,
        PLAYLIST_PARSE_ERROR,
        UNKNOWN_ERROR;

        /**
         * Maps by constant name, so HTTPDownloadWithRedirect.ERROR.TIMEOUT becomes TIMEOUT. A
         * helper constant whose name is not listed here makes valueOf throw
         * IllegalArgumentException, which yields UNKNOWN_ERROR.
         */
        static PlaylistDownloadAndParse.ERROR convert(HTTPDownloadWithRedirect.ERROR err) {
            try {
                return PlaylistDownloadAndParse.ERROR.valueOf(err.name());
            } catch (IllegalArgumentException e) {
                return UNKNOWN_ERROR;
            }
        }
    }
}
