package com.cydara.media.player;

/**
 * Turns the error pair of the platform media player into the single code reported through
 * OnMediaPlayerListener.onError.
 */
public final class MediaPlayerError {

    private MediaPlayerError() {
    }

    /**
     * The player-specific code when there is one, otherwise the framework code.
     */
    public static int getNativeErrorCode(int frameworkError, int implError) {
        return implError != 0 ? implError : frameworkError;
    }
}
