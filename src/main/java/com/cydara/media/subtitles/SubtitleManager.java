package com.cydara.media.subtitles;

import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.view.controller.impl.SubtitleUIController;

/**
 * Keeps the sidecar subtitle chosen for a player that has no subtitle renderer of its own, and
 * clears the subtitle overlay when the subtitle changes or is cancelled.
 */
public class SubtitleManager {

    private final AdaptivePlayer player;

    private final SubtitleUIController subtitleUIController;

    private String subtitlePath;

    public SubtitleManager(AdaptivePlayer player, SubtitleUIController subtitleUIController) {
        this.player = player;
        this.subtitleUIController = subtitleUIController;
    }

    public void changeSubtitlePath(String subtitlePath) {
        this.subtitlePath = subtitlePath;
        if (subtitleUIController != null) {
            subtitleUIController.clearCaptionString();
        }
    }

    public void cancelSubtitle() {
        subtitlePath = null;
        if (subtitleUIController != null) {
            subtitleUIController.clearCaptionString();
        }
    }
}
