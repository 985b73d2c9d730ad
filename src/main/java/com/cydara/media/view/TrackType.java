/*
 * Constants that name the audio, subtitle and quality track kinds, for marking methods, fields and
 * parameters.
 */
package com.cydara.media.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface TrackType {
    int TRACK_AUDIO = 0;
    int TRACK_SUBTITLE = 1;
    int TRACK_QUALITY = 2;
}
