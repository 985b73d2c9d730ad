package com.cydara.media.subtitles;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Subtitle text view; its window color is painted behind the text.
 */
public class StrokeTextView extends TextView {

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWindowColor(int color) {
        setBackgroundColor(color);
    }
}
