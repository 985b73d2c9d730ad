package com.cydara.stb.nuplayerlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.media.SubtitleController;
import android.media.SubtitleTrack;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Video surface that also draws the MediaPlayer's subtitle widget on top, shifted by the offset
 * given to setPadding(x, y); setSubtitleVisible shows or hides it.
 */
public class HYSurfaceView extends SurfaceView implements SubtitleController.Anchor {

    private SubtitleTrack.RenderingWidget mSubtitleWidget;
    private boolean mSubtitleVisible = true;
    private int mSubtitleOffsetX = 0;
    private int mSubtitleOffsetY = 0;

    public HYSurfaceView(Context context) {
        super(context);
    }

    public HYSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HYSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSubtitleWidget(SubtitleTrack.RenderingWidget subtitleWidget) {
        if (mSubtitleWidget == subtitleWidget) {
            return;
        }
        if (mSubtitleWidget != null) {
            if (isAttachedToWindow()) {
                mSubtitleWidget.onDetachedFromWindow();
            }
            mSubtitleWidget.setOnChangedListener(null);
        }
        mSubtitleWidget = subtitleWidget;
        if (subtitleWidget != null) {
            setWillNotDraw(false);
            subtitleWidget.setOnChangedListener(new SubtitleTrack.RenderingWidget.OnChangedListener() {
                @Override
                public void onChanged(SubtitleTrack.RenderingWidget widget) {
                    postInvalidate();
                }
            });
            if (isAttachedToWindow()) {
                subtitleWidget.onAttachedToWindow();
                requestLayout();
            }
        }
        postInvalidate();
    }

    @Override
    public Looper getSubtitleLooper() {
        return Looper.getMainLooper();
    }

    public void setSubtitleVisible(boolean visible) {
        mSubtitleVisible = visible;
        if (mSubtitleWidget != null) {
            mSubtitleWidget.setVisible(visible);
        }
    }

    public void setPadding(int x, int y) {
        mSubtitleOffsetX = x;
        mSubtitleOffsetY = y;
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mSubtitleWidget != null) {
            mSubtitleWidget.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSubtitleWidget != null) {
            mSubtitleWidget.onDetachedFromWindow();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mSubtitleWidget != null) {
            mSubtitleWidget.setSize(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mSubtitleWidget != null && mSubtitleVisible) {
            int saveCount = canvas.save();
            canvas.translate(getPaddingLeft() + mSubtitleOffsetX, getPaddingTop() + mSubtitleOffsetY);
            mSubtitleWidget.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
