// Stand-in for the ExoPlayer fork's CustomDrmSessionManagerProvider (not served): builds each media
// item's DRM session with ExoPlayer 2.19.1's DefaultDrmSessionManager from the item's own DRM
// configuration, as DefaultDrmSessionManagerProvider does. While the player given by setPlayer has no
// auth device id, the licence URI is asked through CustomHttpMediaDrmCallback (the device-id fetch,
// which stores the id and restarts the player); once the id is known, through HttpMediaDrmCallback
// with the item's licence request headers. mediaDrmProvider is the device's DRM (Widevine CDM); a host
// without one sets its own.
package com.google.android.exoplayer2.drm;

import com.cydara.media.player.exoplayer.CustomHttpMediaDrmCallback;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.primitives.Ints;

import java.util.Map;

public class CustomDrmSessionManagerProvider implements DrmSessionManagerProvider {

    public static ExoMediaDrm.Provider mediaDrmProvider = FrameworkMediaDrm.DEFAULT_PROVIDER;

    private ExoAdaptivePlayer player;

    public void setPlayer(ExoAdaptivePlayer player) {
        this.player = player;
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        MediaItem.DrmConfiguration config = Assertions.checkNotNull(mediaItem.localConfiguration).drmConfiguration;
        if (config == null) {
            return DrmSessionManager.DRM_UNSUPPORTED;
        }
        String licenceUri = config.licenseUri == null ? null : config.licenseUri.toString();
        MediaDrmCallback callback;
        if (player.authDeviceId == null) {
            callback = new CustomHttpMediaDrmCallback(licenceUri, player, player.getContext());
        } else {
            HttpMediaDrmCallback httpCallback = new HttpMediaDrmCallback(
                    licenceUri, config.forceDefaultLicenseUri, new DefaultHttpDataSource.Factory());
            for (Map.Entry<String, String> header : config.licenseRequestHeaders.entrySet()) {
                httpCallback.setKeyRequestProperty(header.getKey(), header.getValue());
            }
            callback = httpCallback;
        }
        DefaultDrmSessionManager manager = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(config.scheme, mediaDrmProvider)
                .setMultiSession(config.multiSession)
                .setPlayClearSamplesWithoutKeys(config.playClearContentWithoutKey)
                .setUseDrmSessionsForClearContent(Ints.toArray(config.forcedSessionTrackTypes))
                .build(callback);
        manager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, config.getKeySetId());
        return manager;
    }
}
