/*
 * Abstract base for player fragments that adds the player's public API: playback, quality,
 * subtitle, speed, channel and key-event control, as abstract methods. It also holds the two
 * listener roles used to report lifecycle changes and tracking events. A shared helper resolves a
 * video URL through a background HTTP POST and hands either the returned URL or the original one
 * to a callback on completion. Several update hooks are empty defaults that subclasses may
 * override.
 */
package com.cydara.media.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.cydara.media.config.LikeSumShareConfig;
import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.info.AdBundle;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.view.controller.ViewController;
import com.cydara.timelogmanager.info.AdEventPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public abstract class BaseVideoPlayerFragment extends BaseMediaSupportFragment {
    /**
     * Values for mPlayMode; the field starts as PLAY_MODE_OTHER.
     */
    public static final int PLAY_MODE_OTHER = 0;
    public static final int PLAY_MODE_MPM = 1;

    /**
     * Result codes for canDispatchKeyEvent: 1 allows dispatch, 0 forbids it, -1 bypasses it.
     */
    public static final int CAN_DISPATCH_KEYEVENT = 1;
    public static final int BYPASS_DISPATCH_KEYEVENT = -1;
    public static final int CAN_NOT_DISPATCH_KEYEVENT = 0;

    /**
     * Status codes passed to TvbPlayerLifeCycleListener's change-status and error callbacks.
     */
    public enum PlayerStatus {
        ORIENTATION_CHANGE,
        IN_STREAM_AD_START,
        IN_STREAM_AD_END,
        IN_STRRAM_AD_ERROR,
        IN_STRRAM_AD_SET_COMPLETED,
        MAIN_VIDEO_START,
        MAIN_VIDEO_END,
        MAIN_VIDEO_COMPLETION,
        MAIN_VIDEO_ERROR,
        MAIN_VIDEO_PREPAREDSTART,
        MAIN_VIDEO_PLAY,
        MAIN_VIDEO_PAUSE,
        SHARING_START,
        SHARING_END,
        INITIALIZE_ERROR_ROOT_VIEW_NULL_POINTER,

    }

    protected interface RedirectHandler {
        void onRedirect(String string);
    }



    /**
     * Empty marker interfaces; callers pass their own implementations as action or tracking-type
     * tokens.
     */
    public interface PlayerAction {

    }

    public interface TrackingType {

    }


    public interface Listener {

    }

    public interface TvbPlayerLifeCycleListener extends Listener {
        void onTvbPlayerAction(PlayerAction action, Object... args);

        void onTvbPlayerShareToSocialNetwork(Object... args);

        void onTvbPlayerChangeStatus(PlayerStatus action, Object... args);

        void onTvbPlayerError(PlayerStatus action, Object... args);
    }

    public interface TvbPlayerTrackingController extends Listener {

        void doTvbPlayerPageImpressionTracking(Object... args);

        void doTvbPlayerClickEventTracking(Object... args);

        void doTvbPlayerVideoTracking(Object... args);

        void doTvbInStreamAdTracking(TrackingType type , Object... args);


    }

    protected TvbPlayerLifeCycleListener lifeCycleListener = null;
    protected TvbPlayerTrackingController trackingController = null;

    /**
     * Expects at least two listeners, the lifecycle listener first and the tracking controller
     * second. Class.cast throws ClassCastException on a wrong type at either index, and an array
     * of length one throws ArrayIndexOutOfBoundsException at index 1.
     */
    public void setListener(Listener... listeners) {
        if (listeners != null && listeners.length != 0) {
            lifeCycleListener = TvbPlayerLifeCycleListener.class.cast(listeners[0]);
            trackingController = TvbPlayerTrackingController.class.cast(listeners[1]);
        }
    }

    public abstract <E extends ViewController.ViewEvent> void setViewVisibility(E viewEvent,
                                                                 int visibility);

    protected abstract void extractBundledMetadate(Bundle arguments);

    public abstract boolean setUIStatus(VideoPlayerUIComponent component, DisplayStatus status);

    public abstract void updateUI(VideoPlayerUIComponent uiComponent, Object... args);

    public abstract ViewController getController();

    public abstract String getVideoPath();

    public abstract int getPosition();

    public abstract void updateVideo(Bundle bundle);

    public abstract boolean onkeyevent(View v, int keyCode, KeyEvent event);

    public abstract int canDispatchKeyEvent(KeyEvent event);

    public abstract void forceStop();

    public abstract void changeQuality(String videoUrl, String quality);

    public abstract void changeQualityTitle(String qualityTitle);

    public abstract void changeQuality(String url, String quality, HashMap<String, String> header);

    public abstract void changeSubtitle(String subtitleUrl, String subtitleLanguage);

    public abstract void changeSubtitleTitle(String subtitleTitle);

    public abstract void changeSpeed(float speed);

    public abstract void changeVideoChannel(String videoUrl, String channelName);

    public abstract void changeVideoChannelTitle(String channelName);

    public abstract List<String> getAudioLanguage();

    public abstract String getCurrentAudioLanguage();

    public abstract List<String> getSubtitleLanguage();

    public abstract String getCurrentSubtitleLanguage();

    public abstract AdaptivePlayer getPlayer();

    public abstract boolean canKeyEvent(int keyCode);

    public abstract boolean canLoadAd();

    /**
     * Holds the latest redirect task so each call can check whether it is still pending before
     * making a new one.
     */
    protected AsyncTask<String, JSONObject, JSONObject> redirectVideoURLTask = null;

    public int mPlayMode = PLAY_MODE_OTHER;

    protected void  handleRedirectVideoURL(final RedirectHandler handler, final String urlString) {


        // A task can run only once, so a new one is created for each call and kept in the field.
        if (redirectVideoURLTask == null || redirectVideoURLTask.getStatus() != AsyncTask.Status.PENDING) {

            // The request is a bodiless POST to urlString with 30-second connect and read
            // timeouts; the args passed to doInBackground are not used.
            redirectVideoURLTask = new AsyncTask<String, JSONObject, JSONObject>() {

                @Override
                protected JSONObject doInBackground(String... args) {
                    DefaultHttpClient client = null;
                    try {
                        String url = urlString;

                        BasicHttpParams basicHttpParams = new BasicHttpParams();
                        HttpConnectionParams.setConnectionTimeout(basicHttpParams, 30000);
                        HttpConnectionParams.setSoTimeout(basicHttpParams, 30000);
                        HttpProtocolParams.setContentCharset(basicHttpParams, "UTF-8");

                        client = new DefaultHttpClient(basicHttpParams);
                        final HttpPost post = new HttpPost(url);

                        final HttpResponse response = client.execute(post);

                        // A 403 produces {"error":"forbidden"}, which has no "url" key, so
                        // onPostExecute falls back to the original URL.
                        if (response.getStatusLine().getStatusCode() == 403) {
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("error", "forbidden");
                            return jsonObject2;
                        }


                        if (response != null && response.getStatusLine().getStatusCode() == 200) {
                            HttpEntity entity = response.getEntity();

                            String jsonStr = EntityUtils.toString(entity, "UTF-8");
                            // The body is parsed only when it contains the substring "url". A body
                            // that contains it but is not valid JSON throws JSONException, which
                            // is caught and yields null.
                            if (jsonStr != null && jsonStr.contains("url")) {
                                JSONObject jsonObject = new JSONObject(jsonStr);

                                return jsonObject;
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (client != null) {
                            // Shutting down the connection manager in finally releases connections
                            // whether the request succeeded, returned early or threw.
                            client.getConnectionManager().shutdown();
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject result) {
                    if (result != null) {
                        // Runs on the main thread. For example, a body {"url":"A"} calls
                        // onRedirect("A"), while null, a 403 result or a JSON object without "url"
                        // calls onRedirect(urlString). Either way, the handler is called exactly
                        // once.
                        String redirectUrl = result.optString("url", null);
                        if (redirectUrl != null) {
                            handler.onRedirect(result.optString("url"));
                        } else {
                            handler.onRedirect(urlString);
                        }
                    } else {
                        handler.onRedirect(urlString);
                    }

                }
            };
        }
        // An AsyncTask can be executed only once and throws IllegalStateException otherwise. The
        // check above guarantees the task executed here is still PENDING.
        redirectVideoURLTask.execute();
    }

    /**
     * Empty default hooks; subclasses override whichever ones they support.
     */
    public void updateAdBundles(ArrayList<AdBundle> adBundle) {

    }

    public void updateLSSConfig(LikeSumShareConfig config) {

    }

    public void clearLSSConfig() {

    }

    public void updateFlashSyncUwall(ArrayList<AdEventPoint> flashSyncUwall) {

    }


    public void onConfigurationChanged(boolean isFullScreen) {

    }

    public int timeshiftForTimestamp(long date) {
        // Default for players without timeshift support: every timestamp maps to 0.
        return 0;
    }
}
