// Stand-in for the ExoPlayer fork's CustomRenderersFactory (not served): ExoPlayer 2.19.1's
// DefaultRenderersFactory as it is.
package com.google.android.exoplayer2;

import android.content.Context;

public class CustomRenderersFactory extends DefaultRenderersFactory {

    public CustomRenderersFactory(Context context) {
        super(context);
    }
}
