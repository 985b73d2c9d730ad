package com.cydara.media.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button whose background fills from left to right as its progress runs towards the maximum
 * (the skip intro / outro countdown).
 */
public class ProgressButton extends Button {

    private final Paint progressPaint = new Paint();

    private int maxProgress = 100;

    private int progress = 0;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(Color.argb(0x66, 0xff, 0xff, 0xff));
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maxProgress > 0 && progress > 0) {
            canvas.drawRect(0, 0, getWidth() * (float) progress / maxProgress, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }
}
