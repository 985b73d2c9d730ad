package com.cydara.media.subtitles.text;

/**
 * One subtitle cue: the text shown while it is current.
 */
public class Cue {

    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
