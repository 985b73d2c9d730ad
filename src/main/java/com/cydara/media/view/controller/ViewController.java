package com.cydara.media.view.controller;

import android.view.View;
import android.view.ViewGroup;

import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;

/**
 * An overlay on the player: it owns a container view, reports user actions as {@link ViewEvent}s
 * to its {@link ViewEventListener} and is told back when an event has been handled.
 */
public interface ViewController {

    /**
     * Marker for the events a controller reports; each controller declares its own enum.
     */
    interface ViewEvent {
    }

    interface ViewEventListener {
        void onViewEvent(ViewEvent event, Object... args);
    }

    void setViewEventListener(ViewEventListener listener);

    View getContainerView();

    ViewGroup getLayoutContainer();

    View getViewById(int id);

    View getViewByTag(Object tag);

    void initialize();

    void onViewEventComplete(ViewEvent event, Object... args);

    <E extends ViewEvent> void setViewVisibility(E event, int visibility);

    void setViewStatus(VideoPlayerUIComponent component, DisplayStatus status);
}
