package com.cydara.media.info;

/**
 * Which interactive-live areas are offered over a live channel.
 */
public enum InteractiveMode {
    LeftTopAndBottom,
    LeftTopOnly,
    LeftBottomOnly
}
