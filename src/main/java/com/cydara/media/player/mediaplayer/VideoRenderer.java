package com.cydara.media.player.mediaplayer;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * The video output view of the native player: it holds the surface the decoder draws on and
 * places it at the output rectangle the player asks for.
 */
public class VideoRenderer extends FrameLayout {

    public interface IListener {
        void onVideoSizeChanged();

        void onSizeChanged();

        void onFirstVideoRenderCreate();

        void onDisplayedRectChanged();
    }

    private final SurfaceView mSurface;

    private final Point mVideoSize = new Point();

    private IListener mListener;

    private boolean mFirstRenderCreated = false;

    public VideoRenderer(Context context) {
        this(context, null);
    }

    public VideoRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurface = new SurfaceView(context);
        addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurface() {
        return mSurface;
    }

    /**
     * The callback is told about the surface after this view has handled it.
     */
    public void setPostSurfaceHolderCallback(final SurfaceHolder.Callback callback) {
        mSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (!mFirstRenderCreated) {
                    mFirstRenderCreated = true;
                    if (mListener != null) {
                        mListener.onFirstVideoRenderCreate();
                    }
                }
                if (callback != null) {
                    callback.surfaceCreated(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (callback != null) {
                    callback.surfaceChanged(holder, format, width, height);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (callback != null) {
                    callback.surfaceDestroyed(holder);
                }
            }
        });
    }

    public void setScreenPixelFormat(int format) {
        mSurface.getHolder().setFormat(format);
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }

    /**
     * The size of the decoded video; (0, 0), as this view is not told the decoded size.
     */
    public void getVideoSize(Point size) {
        size.set(mVideoSize.x, mVideoSize.y);
    }

    /**
     * Places the video at (left, top) with the given size, inside this view.
     */
    public void setOutputPos(int left, int top, int width, int height) {
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        mSurface.setLayoutParams(params);
        if (mListener != null) {
            mListener.onDisplayedRectChanged();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mListener != null) {
            mListener.onSizeChanged();
        }
    }
}
