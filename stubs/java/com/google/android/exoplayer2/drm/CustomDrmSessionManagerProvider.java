// Stand-in for the ExoPlayer fork's CustomDrmSessionManagerProvider (not served): hands each media
// item on to ExoPlayer 2.19.1's DefaultDrmSessionManagerProvider, which builds the DRM session from the
// item's own DRM configuration (licence URI and request headers). The player given by setPlayer is kept.
// mediaDrmProvider is the device's DRM (Widevine CDM); a host without one sets its own.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.MediaItem;

public class CustomDrmSessionManagerProvider implements DrmSessionManagerProvider {

    public static ExoMediaDrm.Provider mediaDrmProvider = FrameworkMediaDrm.DEFAULT_PROVIDER;

    private final DefaultDrmSessionManagerProvider provider = new DefaultDrmSessionManagerProvider();

    private Object player;

    public void setPlayer(Object player) {
        this.player = player;
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        return provider.get(mediaItem);
    }
}
