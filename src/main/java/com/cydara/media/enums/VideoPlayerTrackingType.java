package com.cydara.media.enums;

import com.cydara.media.fragment.BaseVideoPlayerFragment;

/**
 * In-stream ad tracking events the player fragment reports to its TvbPlayerTrackingController.
 */
public enum VideoPlayerTrackingType implements BaseVideoPlayerFragment.TrackingType {
    IN_STREAM_ADS_DATA_REQUEST,
    IN_STREAM_ADS_DATA_RESPONSE,
    IN_STREAM_ADS_EVENT_RESPONSE
}
