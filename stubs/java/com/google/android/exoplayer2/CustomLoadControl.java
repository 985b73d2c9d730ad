// Stand-in for the ExoPlayer fork's CustomLoadControl (not served): its Builder hands every setting on
// to ExoPlayer 2.19.1's DefaultLoadControl.Builder and builds a DefaultLoadControl.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public final class CustomLoadControl {

    private CustomLoadControl() {
    }

    public static final class Builder {

        private final DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();

        public Builder setAllocator(DefaultAllocator allocator) {
            builder.setAllocator(allocator);
            return this;
        }

        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
                                           int bufferForPlaybackAfterRebufferMs) {
            builder.setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs);
            return this;
        }

        public Builder setTargetBufferBytes(int targetBufferBytes) {
            builder.setTargetBufferBytes(targetBufferBytes);
            return this;
        }

        public Builder setPrioritizeTimeOverSizeThresholds(boolean prioritizeTimeOverSizeThresholds) {
            builder.setPrioritizeTimeOverSizeThresholds(prioritizeTimeOverSizeThresholds);
            return this;
        }

        public DefaultLoadControl build() {
            return builder.build();
        }
    }
}
