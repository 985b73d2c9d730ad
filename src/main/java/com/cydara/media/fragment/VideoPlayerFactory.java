/*
 * Chooses or reuses a player fragment from the device type set by init and from the requested live
 * flag, DRM type and quality. getPlayerInstance compares these with static fields that remember
 * the previous request. It builds a new fragment when any of them differ, or when no fragment is
 * passed in; otherwise it hands the new metadata to the existing fragment. Further static helpers
 * cache a device unique id, map DRM types to lowercase strings, and start a throwaway Widevine
 * player whose listener receives DRM data.
 */
package com.cydara.media.fragment;

import android.content.Context;
import android.os.Bundle;

import com.google.android.exoplayer2.Format;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.stb.nuplayerlibrary.NuPlayerManager;

import java.util.HashMap;

public class VideoPlayerFactory {
    /**
     * Static state shared by every caller: the last requested live flag, DRM type and quality, the
     * device type from init, and a cached unique id.
     */
    private static boolean mIsLive;
    private static DrmType mDrmType;
    private static QualityType mQualityType;
    private static DeviceType mDeviceType;
    private static String nu_uniqueID;
    private static String ns_uniqueID;

    /**
     * Must be called before getPlayerInstance; while mDeviceType is null, createPlayerInstance
     * matches no branch and returns null.
     */
    public static void init(DeviceType deviceType) {
        VideoPlayerFactory.mDeviceType = deviceType;
    }

    public enum DeviceType {
        MOBILE,
        TABLET,
        STB
    }

    public enum QualityType {
        QUALITY_1080P,
        QUALITY_4K,
        QUALITY_VR
    }


    public enum DrmType {
        VMX,
        MPS,
        PLAIN,
        WIDEVINE,
        AKB
    }

    public static enum PlayMode {
        LIVE,
        VOD,
        CATCH_UP
    }

    /**
     * Synchronized on the class so concurrent callers do not interleave reading and writing the
     * static request fields.
     */
    public static synchronized BaseVideoPlayerFragment getPlayerInstance(BaseVideoPlayerFragment playerFragment, boolean isLive, DrmType drmType
            , QualityType qualityType, boolean isPreLoad, Bundle videoMetaBundle, BaseVideoPlayerFragment.Listener... listener) {


        // For example, after a VOD WIDEVINE 1080P request, a second identical request with the
        // returned fragment only calls updateVideo, while switching to live creates a new
        // fragment.
        if (playerFragment == null || VideoPlayerFactory.mIsLive != isLive
                || VideoPlayerFactory.mDrmType != drmType
                || VideoPlayerFactory.mQualityType != qualityType
                ) {

            playerFragment = createPlayerInstance(mDeviceType, isLive, drmType, qualityType, isPreLoad, listener);
            if (playerFragment != null) {
                // The new fragment receives the metadata as its arguments instead of through
                // updateVideo.
                playerFragment.setArguments(videoMetaBundle);
            }

        } else {
            playerFragment.updateVideo(videoMetaBundle);
        }

        // The request is recorded even when creation returned null, so the next call compares
        // against it.
        VideoPlayerFactory.mIsLive = isLive;
        VideoPlayerFactory.mDrmType = drmType;
        VideoPlayerFactory.mQualityType = qualityType;

        return playerFragment;
    }

    private static BaseVideoPlayerFragment createPlayerInstance(VideoPlayerFactory.DeviceType deviceType, boolean isLive, DrmType _drmType
            ,QualityType _qualityType,boolean isPreLoad,  BaseVideoPlayerFragment.Listener... listener) {
        BaseVideoPlayerFragment.TvbPlayerLifeCycleListener tvbPlayerLifeCycleListener = null;
        BaseVideoPlayerFragment.TvbPlayerTrackingController trackingController = null;

        // Keeps the first lifecycle listener and the first tracking controller in the array,
        // skipping null entries. Because of the else-if, an object implementing both interfaces
        // fills only the lifecycle slot while that slot is still empty.
        if (listener != null) {
            int size = listener.length;
            for (int i = 0; i < size; i++) {
                if (tvbPlayerLifeCycleListener == null && listener[i] instanceof BaseVideoPlayerFragment.TvbPlayerLifeCycleListener) {
                    tvbPlayerLifeCycleListener = (BaseVideoPlayerFragment.TvbPlayerLifeCycleListener) listener[i];
                } else if (trackingController == null && listener[i] instanceof BaseVideoPlayerFragment.TvbPlayerTrackingController) {
                    trackingController = (BaseVideoPlayerFragment.TvbPlayerTrackingController) listener[i];
                }
            }

        }

        // Every matched branch builds a NexStreamingPlayerFragment with the same two listeners.
        if (deviceType == DeviceType.MOBILE || deviceType == DeviceType.TABLET) {
            if (isLive) {
                // On MOBILE or TABLET, AKB has no branch here or in the VOD block, so it falls
                // through to null, as does a null DRM type.
                if (_drmType == DrmType.VMX) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                } else if (_drmType == DrmType.MPS) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                } else if (_drmType == DrmType.WIDEVINE) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                } else if (_drmType == DrmType.PLAIN) {
                    if (isPreLoad) {
                        return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                    } else {
                        return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                    }
                }
            } else {
                if (_drmType == DrmType.VMX) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                } else if (_drmType == DrmType.MPS) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                } else if (_drmType == DrmType.WIDEVINE) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                } else if (_drmType == DrmType.PLAIN) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                }
            }
        } else if (deviceType == DeviceType.STB) {
            if (isLive) {
                if (_drmType == DrmType.VMX) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                } else if (_drmType == DrmType.MPS) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                } else if (_drmType == DrmType.WIDEVINE) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                } else if (_drmType == DrmType.AKB) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                } else if (_drmType == DrmType.PLAIN) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                }
            } else {
                if (_drmType == DrmType.VMX) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                } else if (_drmType == DrmType.MPS) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                } else if (_drmType == DrmType.WIDEVINE) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                } else if (_drmType == DrmType.AKB) {
                    return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                } else if (_drmType == DrmType.PLAIN) {
                    if (_qualityType == QualityType.QUALITY_1080P) {
                        return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                    } else {
                        return NexStreamingPlayerFragment.newInstance(tvbPlayerLifeCycleListener, trackingController);
                    }
                }
            }
        }

        // Reached for a null device type, a null DRM type, or AKB on MOBILE or TABLET.
        return null;
    }

    public static DeviceType getDeviceType() {
        return mDeviceType;
    }

    public static QualityType getQualityType() {
        return mQualityType;
    }

    public static String getDeviceID(Context context) {
        return "";
    }

    /**
     * On STB the id is fetched from NuPlayerManager once and cached. Other device types only read
     * the cache, which stays null unless an STB call filled it earlier; context is not used.
     */
    public static String getUniqueID(Context context, DeviceType deviceType) {

        if (deviceType == DeviceType.STB) {

            if (nu_uniqueID == null) {
                nu_uniqueID = NuPlayerManager.getInstance().getUniqueID();
            }

            return nu_uniqueID;

        } else {
            return nu_uniqueID;
        }


    }

    public static DrmType getDrmType() {
        return mDrmType;
    }

    /**
     * Configures a new player for Widevine with the given key headers and device-id server, then
     * starts playback. The DRM id reaches the caller only through onDrmListener, not as a return
     * value.
     */
    public static void getDrmId(Context context, String url, String wvDeviceIdServerUrl, HashMap<String, String> keyReqestHeaders, OnDrmListener onDrmListener) {
        ExoAdaptivePlayer player = new ExoAdaptivePlayer(context);
        player.setVideoPath(url);
        player.toggleDrmType(DrmType.WIDEVINE);
        player.setWideVineKeyHeaders(keyReqestHeaders);
        player.toggleWVDeviceIdServer(wvDeviceIdServerUrl);
        player.setOnDrmListener(onDrmListener);
        player.playVideo();
    }

    public interface OnDrmListener {
        void onDrmInitData(Format format);

        void onDrmReady(String drmId);

    }

    public static String getDrmTypeString(DrmType drmType) {
        // Falls back to "plain" for null and PLAIN; for example, WIDEVINE maps to "widevine" and
        // AKB to "akb".
        String result = "plain";

        if (drmType != null) {
            if (drmType == DrmType.VMX) {
                result = "vmx";
            } else if (drmType == DrmType.MPS) {
                result = "mps";
            } else if (drmType == DrmType.WIDEVINE) {
                result = "widevine";
            } else if (drmType == DrmType.AKB) {
                result = "akb";
            }
        }
        return result;

    }
}
