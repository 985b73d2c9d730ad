/*
 * Draws a TextView's text along a straight, centred Path in one of four directions, as white fill
 * over a black stroked outline. The direction comes from the direction XML attribute or from
 * setDirection. onMeasure fills text_bounds from getPaint(), and onDraw reuses those bounds to
 * place the path, so each frame depends on the latest measure pass. For the two vertical
 * directions the measured width is the text height plus top and bottom padding, and the measured
 * height is the text width plus left and right padding.
 */
package com.cydara.media.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.cydara.mediaplayer.R;

/**
 * 自定义竖向文本显示控件
 *
 */
public class VerticalTextView extends TextView {
    /**
     * Direction codes; both constructors end up with ORIENTATION_UP_TO_DOWN unless the XML
     * attribute says otherwise, since the field's default 0 equals it.
     */
    public static final int ORIENTATION_UP_TO_DOWN = 0;
    public static final int ORIENTATION_DOWN_TO_UP = 1;
    public static final int ORIENTATION_LEFT_TO_RIGHT = 2;
    public static final int ORIENTATION_RIGHT_TO_LEFT = 3;

    private int direction;
    /**
     * Written by onMeasure and read by onDraw.
     */
    Rect text_bounds = new Rect();
    private Paint mTextPaintOutline;
    private Paint mTextPaint;

    public VerticalTextView(Context context) {
        super(context);
        initTextViewOutline();
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextViewOutline();
        // Reads the direction attribute, defaulting to ORIENTATION_UP_TO_DOWN, then recycles the
        // TypedArray as the API requires.
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.verticaltextview);
        direction = array.getInt(R.styleable.verticaltextview_direction,
                ORIENTATION_UP_TO_DOWN);
        array.recycle();

        requestLayout();
        invalidate();
    }

    private void initTextViewOutline() {
        // Text paint & properties
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        // Sizes are copied here and refreshed from getPaint() in onDraw, so later setTextSize
        // calls reach these paints. Measuring uses getPaint(), drawing uses these paints.
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setStyle(Paint.Style.FILL);

        // Outline paint & properties
        mTextPaintOutline = new Paint();
        mTextPaintOutline.setAntiAlias(true);
        mTextPaintOutline.setTextSize(getTextSize());
        mTextPaintOutline.setColor(Color.BLACK);
        mTextPaintOutline.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp converted to pixels and is centred on the glyph edges, so half of it
        // spreads outside the glyphs.
        mTextPaintOutline.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    private int convertPxToDp(int px) {
        return Math.round(px / (Resources.getSystem().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * A new direction swaps the measured axes, so it needs a new layout as well as a redraw.
     */
    public void setDirection(int direction) {
        this.direction = direction;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Bounds come from the view's own paint, which reflects setTextSize and setTypeface.
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), text_bounds);
        if (direction == ORIENTATION_LEFT_TO_RIGHT || direction == ORIENTATION_RIGHT_TO_LEFT) {
            // measureHeight sizes along the text and measureWidth across it, so for horizontal
            // text the text width plus left and right padding goes to the width spec.
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
        } else if (direction == ORIENTATION_UP_TO_DOWN || direction == ORIENTATION_DOWN_TO_UP) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        }
    }

    /**
     * EXACTLY takes the parent's size; otherwise the result is the text height plus top and bottom
     * padding, capped under AT_MOST, so height 20 with padding 4+4 under AT_MOST 24 gives 24.
     */
    private int measureWidth(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = text_bounds.height() + getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    /**
     * Same rule along the text: its width plus left and right padding, for example 100 + 6 + 6 =
     * 112, capped under AT_MOST.
     */
    private int measureHeight(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = text_bounds.width() + getPaddingLeft() + getPaddingRight();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        Path path = new Path();
        // Glyphs stand to the left of the path's direction of travel, so each path is offset half
        // the text height from the centre line; top-to-bottom with view width 40, text height 20,
        // view height 140 and text width 100 runs at x=10 from y=20 to y=120, with glyphs filling
        // x 10 to 30.
        if (direction == ORIENTATION_UP_TO_DOWN) {
            int start_x = (getWidth() - text_bounds.height()) >> 1;
            int start_y = (getHeight() - text_bounds.width()) >> 1;
            int stop_x = (getWidth() - text_bounds.height()) >> 1;
            int stop_y = (getHeight() + text_bounds.width()) >> 1;
            path.moveTo(start_x, start_y);
            path.lineTo(stop_x, stop_y);
        } else if (direction == ORIENTATION_DOWN_TO_UP) {
            int start_x = (getWidth() + text_bounds.height()) >> 1;
            int start_y = (getHeight() + text_bounds.width()) >> 1;
            int stop_x = (getWidth() + text_bounds.height()) >> 1;
            int stop_y = (getHeight() - text_bounds.width()) >> 1;
            path.moveTo(start_x, start_y);
            path.lineTo(stop_x, stop_y);
        } else if (direction == ORIENTATION_LEFT_TO_RIGHT) {
            int start_x = (getWidth() - text_bounds.width()) >> 1;
            int start_y = (getHeight() + text_bounds.height()) >> 1;
            int stop_x = (getWidth() + text_bounds.width()) >> 1;
            int stop_y = (getHeight() + text_bounds.height()) >> 1;
            path.moveTo(start_x, start_y);
            path.lineTo(stop_x, stop_y);
        } else if (direction == ORIENTATION_RIGHT_TO_LEFT) {
            int start_x = (getWidth() + text_bounds.width()) >> 1;
            int start_y = (getHeight() - text_bounds.height()) >> 1;
            int stop_x = (getWidth() - text_bounds.width()) >> 1;
            int stop_y = (getHeight() - text_bounds.height()) >> 1;
            path.moveTo(start_x, start_y);
            path.lineTo(stop_x, stop_y);
        }
        mTextPaint.setTextSize(getPaint().getTextSize());
        mTextPaint.setTypeface(getPaint().getTypeface());
        mTextPaintOutline.setTextSize(getPaint().getTextSize());
        mTextPaintOutline.setTypeface(getPaint().getTypeface());
        // Outline first, then fill over it, so the fill covers the stroke's inner half and only a
        // dark rim remains.
        canvas.drawTextOnPath(getText().toString(), path, 0, 0, mTextPaintOutline);
        canvas.drawTextOnPath(getText().toString(), path, 0, 0, mTextPaint);
        canvas.restore();
    }
}
