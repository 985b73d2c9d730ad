/*
 * A seek bar that draws up to four white tick lines with time labels across its padded width, and
 * sizes its thumb from its parent's height. After a size change, a posted task stretches the bar
 * to the parent's height and replaces the thumb with a square scaled to a third of that height.
 * onMeasure and onDraw both work out a vertical offset from the thumb's intrinsic height and the
 * minimum height. onMeasure uses it to center the progress drawable, and onDraw to place the
 * ticks, after which the thumb is drawn again above them. Left and right D-pad keys are consumed,
 * so they do not move the progress.
 */
package com.cydara.media.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.cydara.media.util.Util;
import com.cydara.mediaplayer.R;

/** @noinspection ALL*/
public class TimeShiftSeekBar extends AppCompatSeekBar {

    /**
     * The Line Stroke width. 画线
     */
    private final int LINE_STROKE_WIDTH = 1;
    private final int TEXT_SIZE = 9;
    /**
     * The label baseline's distance below the top padding: 30 dp, converted to pixels once in
     * init.
     */
    private int textPaddingTopPx;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The Text paint. 画字
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The Text paint outline. 画边
     */
    private final Paint mTextPaintOutline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int TEXT_PADDING_TOP = 30;
    /**
     * The Text stroke width. 边宽
     */
    private final int TEXT_STROKE_WIDTH = 4;

    /**
     * onDraw reads indices 0 to 3 whenever this is set, so it needs at least four entries. An
     * empty or null entry at 0 to 2 drops that tick, but the line at index 3 is always drawn.
     */
    private String[] mSectionTime;

    /**
     * Instantiates a new time shift seek bar with default theme.
     *
     * @param context the context
     */
    public TimeShiftSeekBar(Context context) {
        super(context);
        init();
    }

    /**
     * Instantiates a new time shift seek bar.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public TimeShiftSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Instantiates a new time shift seek bar.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public TimeShiftSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaddingTopPx = Util.convertDipsToPx(getContext(), TEXT_PADDING_TOP);
    }

    /**
     * requestLayout runs a new measure and draw pass, so the new labels appear.
     */
    public void setSectionTime(String[] sectionTime) {
        this.mSectionTime = sectionTime;
        requestLayout();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Half the amount the thumb is taller than the minimum height. A 30 px thumb with a
        // minimum height of 10 gives 10, so the progress drawable spans y 10 to 20, centered on
        // the thumb.
        int thumbOffset = (getThumb().getIntrinsicHeight() - getMinimumHeight()) / 2;
        final int max = getWidth() - (getPaddingLeft() + getPaddingRight());    // 设置拖动条的填充色矩形
        getProgressDrawable().setBounds(0, thumbOffset, max, getThumb().getIntrinsicHeight() - thumbOffset);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posting runs the resize after the current layout pass, once the parent has a height to
        // read.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The bar's height is set to its parent's. setLayoutParams starts another layout,
                // which calls onSizeChanged again only if the size changes.
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = ((ViewGroup) TimeShiftSeekBar.this.getParent()).getHeight();
                setLayoutParams(lp);
                // 拇指大小为父视图高度的三分之一
                BitmapDrawable bitmapDrawable = (BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.slider_control2);
                Bitmap bmp = bitmapDrawable.getBitmap();
                // The thumb is a square a third of the parent's height. For example, a 90 px
                // parent gives a 30×30 thumb. A parent under 3 px gives size 0, which
                // createScaledBitmap rejects, so the current thumb is kept.
                int thumbSize = ((ViewGroup) TimeShiftSeekBar.this.getParent()).getHeight() / 3;
                if (thumbSize <= 0) {
                    return;
                }
                // Passing true asks for filtered scaling, which smooths the resized thumb image.
                BitmapDrawable destScaledDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true));
                setThumb(destScaledDrawable);
            }
        });
    }

    /**
     * 重写SeekBar #onDraw(Canvas canvas)
     *
     * @param canvas the canvas
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int thumbOffset = (getThumb().getIntrinsicHeight() - getMinimumHeight()) / 2;
        int maxPX = getWidth() - (getPaddingLeft() + getPaddingRight());
        // Ticks run from heightPX/4 above thumbOffset to heightPX below it. With a minimum height
        // of 10 and thumbOffset 10, heightPX is 20 and each line spans from 5 to 30 px below the
        // top padding.
        int heightPX = getMinimumHeight() + thumbOffset;

        // Ticks 0 to 2 sit at multiples of a third of the padded width. A width of 900 px gives
        // ticks at 0, 300 and 600, and the last one at 900.
        int totalStep = maxPX / 3;
        // 设置画竖线
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(Util.convertDipsToPx(getContext(), LINE_STROKE_WIDTH));

        // 设置画字
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        // With COMPLEX_UNIT_PX the value comes back unchanged, so labels are 20 raw pixels high
        // and do not scale with density.
        final float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 设置描边
        mTextPaintOutline.setAntiAlias(true);
        mTextPaintOutline.setTextSize(textSize);
        mTextPaintOutline.setColor(Color.parseColor("#FFFFFF"));
        mTextPaintOutline.setStyle(Paint.Style.STROKE);
        mTextPaintOutline.setStrokeWidth(Util.convertDipsToPx(getContext(), TEXT_STROKE_WIDTH));
        mTextPaintOutline.setTextAlign(Paint.Align.CENTER);

        // 画竖线
        for (int index = 0; index < 4; index++) {
            // The last tick sits at the full padded width and is drawn whether or not it has a
            // label; its text is drawn only when the label is non-empty.
            if (index == 3) {
                int currentStep = (int) (maxPX);
                canvas.drawLine(currentStep + getPaddingLeft(), 0 + thumbOffset + getPaddingTop() - heightPX / 4, currentStep + getPaddingLeft(), 0 + thumbOffset + heightPX + getPaddingTop(), linePaint);

                mTextPaintOutline.setTextAlign(Paint.Align.CENTER);
                String sectionTime = mSectionTime == null ? "" : mSectionTime[index];
                if (sectionTime != null && !sectionTime.equals("")) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mSectionTime[index], currentStep + getPaddingLeft(), 0 + getPaddingTop() + textPaddingTopPx, textPaint);
                }
                continue;

            }
            // For ticks 0 to 2, a null or empty label skips both the line and the text.
            String sectionTime = mSectionTime == null ? "" : mSectionTime[index];
            if (sectionTime == null || sectionTime.equals("")) {
                continue;
            }
            int currentStep = (int) (totalStep * index);
            canvas.drawLine(currentStep + getPaddingLeft(), 0 + thumbOffset + getPaddingTop() - heightPX / 4, currentStep + getPaddingLeft(), 0 + thumbOffset + heightPX + getPaddingTop(), linePaint);

            // 画字体
            if (index == 0) {
                mTextPaintOutline.setTextAlign(Paint.Align.CENTER);

                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mSectionTime[index], currentStep + getPaddingLeft(), 0 + getPaddingTop() + textPaddingTopPx, textPaint);
            } else {
                mTextPaintOutline.setTextAlign(Paint.Align.CENTER);

                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mSectionTime[index], currentStep + getPaddingLeft(), 0 + getPaddingTop() + textPaddingTopPx, textPaint);
            }
        }

        // Drawing the thumb again after the ticks keeps it above the lines. The translation moves
        // the origin to the left padding, less the thumb offset, and to the top padding.
        if (getThumb() != null) {
            canvas.save();
            canvas.translate(getPaddingLeft() - getThumbOffset(), getPaddingTop());
            // On API 23 and up, the thumb's bounds are moved to start at y 0 with the same height,
            // so after the translation the thumb's top is at the top padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Rect rect = getThumb().copyBounds();
                getThumb().setBounds(rect.left, 0, rect.right, rect.bottom - rect.top);
            }
            getThumb().draw(canvas);
            canvas.restore();
        }
    }

    /*
     * Avoid invoking AppCompatSeekBar.onKeyDown when using leftRight arrow
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops AppCompatSeekBar from stepping the progress on left or right; all
        // other keys still reach it.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
