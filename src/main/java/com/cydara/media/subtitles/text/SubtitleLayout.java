package com.cydara.media.subtitles.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the current subtitle cues, one line of text each, at the bottom of the video.
 */
public class SubtitleLayout extends LinearLayout {

    public SubtitleLayout(Context context) {
        this(context, null);
    }

    public SubtitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Replaces the shown cues; null shows none.
     */
    public void setCues(List<Cue> cues) {
        removeAllViews();
        if (cues == null) {
            return;
        }
        for (Cue cue : cues) {
            TextView line = new TextView(getContext());
            line.setGravity(Gravity.CENTER);
            line.setText(cue.text);
            addView(line);
        }
    }
}
