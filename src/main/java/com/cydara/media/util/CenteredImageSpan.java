/*
 * Draws an ImageSpan's drawable moved vertically against the line's text, and can rescale it to a
 * fixed width and height. getSize and draw both get the drawable through getCachedDrawable. That
 * method holds the drawable only weakly and rebuilds it from getDrawable once it has been
 * collected, so any custom bounds are applied again each time it is rebuilt. getSize gives the
 * line the paint's own font metrics, so the image does not change the line height, and reports the
 * drawable's right edge as the span width.
 */
package com.cydara.media.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {
    /**
     * A weak reference, so the drawable can be collected between layout passes; getCachedDrawable
     * then loads it again and resets its bounds.
     */
    private WeakReference<Drawable> mDrawableRef;

    /**
     * Zero means keep the drawable's own bounds; the custom size applies only when both width and
     * height are positive.
     */
    private int customWidth = 0;
    private int customHeight = 0;

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable d) {
        super(d);
    }

    public CenteredImageSpan(Context context, Drawable d, int width, int height) {
        super(d);
        customWidth = width;
        customHeight = height;
    }

    public CenteredImageSpan(Context context, int resourceId, int width, int height) {
        super(context, resourceId);
        customWidth = width;
        customHeight = height;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        // When a metrics object is supplied, it gets the text paint's values, so the image's
        // height never enlarges the line.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        // The width is the bounds' right edge; this equals the width only when the bounds start at
        // x = 0, as setBounds(0, 0, w, h) makes them.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        int y_top = b.getBounds().height();

        int fontAscent = paint.getFontMetricsInt().ascent;
        int fontDescent = paint.getFontMetricsInt().descent;
        // Half the difference between the image height and the text height. Example: bounds
        // height 40, ascent -30, descent 8 gives (40 - 8 - 30) / 2 = 1.
        int convertTransY = (y_top - fontDescent + fontAscent) / 2;

        int newBottom = b.getBounds().bottom;
        int oldBottom = bottom;
        // Lines the drawable's bottom up with the line bottom and then adds the centring offset.
        // Example: line bottom 100, bounds bottom 40 and convertTransY 1 give 100 - 40 + 1 = 61,
        // so the image spans y 61 to 101.
        int finalTransY = oldBottom - newBottom + convertTransY;

        canvas.translate(x, finalTransY);
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();

            // rescale drawable size
            if (d != null) {
                // If only one custom dimension is positive, both are ignored and the drawable
                // keeps the bounds getDrawable gave it.
                if (customWidth > 0 && customHeight > 0) {
                    d.setBounds(0, 0, customWidth, customHeight);
                }
            }

            mDrawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }
}
