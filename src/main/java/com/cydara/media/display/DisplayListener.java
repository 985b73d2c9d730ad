/*
 * Reports whether the device appears to have more than one display by scoring the routes of the
 * Android MediaRouter: each route with a presentation display adds one point, and each route whose
 * supported-type mask exceeds 1 adds another. startListener scores once and reports right away,
 * then registers a callback that rescores on route removal or change. isMutilDisplay runs the same
 * scoring on demand, and stopListener unregisters the callback. The router and callback fields are
 * shared by these methods, and the result is always "score greater than 1".
 */
package com.cydara.media.display;

import android.content.Context;
import android.media.MediaRouter;
import android.os.Build;
import android.util.Log;

public class DisplayListener {

    private Context mContext;
    private MediaRouter mediaRouter;
    private MediaRouter.Callback callback;
    private UpdateDisplayStateListener mUpdateDisplayStateListener;

    public DisplayListener(Context context) {
        // Keeps the application context rather than the caller's, so holding this object does not
        // keep an Activity alive.
        mContext = context.getApplicationContext();
    }

    /**
     * Set this before startListener, because the first report is sent only if a receiver is
     * already set.
     */
    public void setUpdateDisplayStateListener(UpdateDisplayStateListener updateDisplayStateListener) {
        mUpdateDisplayStateListener = updateDisplayStateListener;
    }


    public void startListener() {
        if (mContext == null){
            return;
        }
            // Below API 16 nothing is registered and no report is ever sent.
            if (Build.VERSION.SDK_INT >= 16) {
                mediaRouter = (MediaRouter) mContext.getSystemService(Context.MEDIA_ROUTER_SERVICE);
                Log.d("DisplayListener", "mediaRouter getRouteCount" + mediaRouter.getRouteCount());
                // Running score over all routes. Example: route A has no presentation display and
                // types 1, giving 0; route B has a presentation display and types 3, giving 2; the
                // total is 2, which reports true.
                int count = 0;

                if (mediaRouter != null) {
                    for (int i = 0; i < mediaRouter.getRouteCount(); i++) {
                        MediaRouter.RouteInfo ri = mediaRouter.getRouteAt(i);

                        /*
                         * 是否存在presentation屏幕
                         * */
                        if (ri.getPresentationDisplay() != null) {
                            count++;
                            Log.d("DisplayListener", "index" + i + "  getPresentationDisplay" + ri.getPresentationDisplay().toString());
                        }

                        /*
                         * 判断是否是外接屏幕或者hdmi
                         * */
                        if (ri.getSupportedTypes() > 1) {
                            // getSupportedTypes is a bitmask, so values 0 and 1
                            // (ROUTE_TYPE_LIVE_AUDIO alone) are skipped, while 3 (live audio plus
                            // live video) counts.
                            count = count + 1;
                        }
                    }
                    if (mUpdateDisplayStateListener != null) {
                        // One route that has a presentation display but supports audio only scores
                        // 1, so it still reports false.
                        mUpdateDisplayStateListener.onUpdateDisplayState(count > 1 ? true : false);
                    }
                }

                // Only onRouteRemoved and onRouteChanged rescore. An added route is reflected only
                // when a later removal or change event fires.
                callback = new MediaRouter.Callback() {

                    @Override
                    public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {

                    }

                    @Override
                    public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info) {
                            // Scores the router passed to the callback, with the same rules as
                            // startListener. A null router leaves the score at 0 and reports
                            // false.
                            int count = 0;

                            if (router != null) {
                                for (int i = 0; i < router.getRouteCount(); i++) {
                                    MediaRouter.RouteInfo ri = router.getRouteAt(i);
                                    if (ri.getPresentationDisplay() != null) {
                                        count++;
                                        Log.d("DisplayListener", "index" + i + "  getPresentationDisplay" + ri.getPresentationDisplay().toString());

                                    }

                                    /*
                                     * 判断是否是外接屏幕或者hdmi
                                     * */
                                    if (ri.getSupportedTypes() > 1) {
                                        count = count + 1;
                                    }


                                }
                            }
                        if (mUpdateDisplayStateListener != null) {
                            mUpdateDisplayStateListener.onUpdateDisplayState(count > 1 ? true : false);
                        }


                    }

                    @Override
                    public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
                            // Same scoring as onRouteRemoved, rerun whenever any live-video route
                            // changes.
                            int count = 0;

                            if (router != null) {
                                for (int i = 0; i < router.getRouteCount(); i++) {
                                    MediaRouter.RouteInfo ri = router.getRouteAt(i);
                                    if (ri.getPresentationDisplay() != null) {
                                        count++;
                                        Log.d("DisplayListener", "index" + i + "  getPresentationDisplay" + ri.getPresentationDisplay().toString());

                                    }

                                    /*
                                     * 判断是否是外接屏幕或者hdmi
                                     * */
                                    if (ri.getSupportedTypes() > 1) {
                                        count = count + 1;
                                    }


                                }
                            }
                        if (mUpdateDisplayStateListener != null) {
                            mUpdateDisplayStateListener.onUpdateDisplayState(count > 1 ? true : false);
                        }
                    }

                    @Override
                    public void onRouteVolumeChanged(MediaRouter router, MediaRouter.RouteInfo info) {

                    }

                    @Override
                    public void onRouteSelected(MediaRouter router, int type, MediaRouter.RouteInfo info) {

                    }

                    @Override
                    public void onRouteUnselected(MediaRouter router, int type, MediaRouter.RouteInfo info) {
                    }

                    @Override
                    public void onRouteUngrouped(MediaRouter router, MediaRouter.RouteInfo route, MediaRouter.RouteGroup group) {

                    }

                    @Override
                    public void onRouteGrouped(MediaRouter router, MediaRouter.RouteInfo route, MediaRouter.RouteGroup group, int index) {

                    }
                };
                // Listens to live-video routes only. The callback stays registered until
                // stopListener removes this same instance.
                mediaRouter.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, callback);
            }
    }

    /**
     * Runs the scoring synchronously and does not notify the receiver. It works whether or not
     * startListener was called.
     */
    public boolean isMutilDisplay(){
        if (mContext == null)
            return false;
        int count = 0;
        if (Build.VERSION.SDK_INT >= 16) {
                // Fetches the router lazily when called before startListener or after
                // stopListener, then keeps it in the field for later calls.
                if(mediaRouter == null) {
                    mediaRouter = (MediaRouter) mContext.getSystemService(Context.MEDIA_ROUTER_SERVICE);
                    Log.d("DisplayListener", "getPresentationDisplay getRouteCount" + mediaRouter.getRouteCount());
                }

                if (mediaRouter != null) {
                    for (int i = 0; i < mediaRouter.getRouteCount(); i++) {
                        MediaRouter.RouteInfo ri = mediaRouter.getRouteAt(i);

                        /*
                         * 是否存在presentation屏幕
                         * */
                        if (ri.getPresentationDisplay() != null) {
                            count++;
                            Log.d("DisplayListener", "index" + i + "  getPresentationDisplay" + ri.getPresentationDisplay().toString());
                        }

                        /*
                         * 判断是否是外接屏幕或者hdmi
                         * */
                        if (ri.getSupportedTypes() > 1) {
                            count = count + 1;
                        }
                    }
                }
            }
        // Returns false when the context is null or the API level is below 16, because the score
        // stays 0.
        return count > 1 ? true : false;
    }


    /**
     * Clears the router so that a later startListener or isMutilDisplay fetches it again. If
     * startListener never ran, the router is null and nothing happens.
     */
    public void stopListener() {
            if (Build.VERSION.SDK_INT >= 16) {
                if (mediaRouter != null) {
                    mediaRouter.removeCallback(callback);
                    mediaRouter = null;
                }
            }

    }


    public interface UpdateDisplayStateListener{
        /**
         * Receives true only when the route score described above is greater than 1.
         */
        void onUpdateDisplayState(boolean isMutilDisplay);
    }

}
