/*
 * Holds a bitmap together with the int passed as cts; both are set once in the constructor and
 * only read afterwards.
 */
package com.cydara.media.info;

import android.graphics.Bitmap;

public class ThumbnailInfo {
    private int mCTS;
    private Bitmap mBitmap;

    public ThumbnailInfo(int cts, Bitmap bimap) {
        this.mCTS = cts;
        this.mBitmap = bimap;
    }

    public int getCTS() {
        return mCTS;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
