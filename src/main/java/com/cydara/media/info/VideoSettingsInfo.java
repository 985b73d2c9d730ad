package com.cydara.media.info;

import java.io.Serializable;
import java.util.List;

/**
 * The choices offered by the settings overlay (bundle key "video_settings_info"): qualities and
 * subtitles.
 */
public class VideoSettingsInfo implements Serializable {

    private List<String> qualityList;

    private List<Subtitle> subtitleList;

    public List<String> getQualityList() {
        return qualityList;
    }

    public void setQualityList(List<String> qualityList) {
        this.qualityList = qualityList;
    }

    public List<Subtitle> getSubtitleList() {
        return subtitleList;
    }

    public void setSubtitleList(List<Subtitle> subtitleList) {
        this.subtitleList = subtitleList;
    }

    /**
     * A subtitle choice: its language and where it is read from.
     */
    public static class Subtitle implements Serializable {

        private final String language;

        private final String path;

        public Subtitle(String language, String path) {
            this.language = language;
            this.path = path;
        }

        public String getLanguage() {
            return language;
        }

        public String getPath() {
            return path;
        }
    }
}
