package com.cydara.media.view.controller.model;

/**
 * An icon offered in the like-sum-share overlay: its image URL and the id sent when it is picked.
 */
public class IconItem {

    private final String image;

    private final String iconId;

    public IconItem(String image, String iconId) {
        this.image = image;
        this.iconId = iconId;
    }

    public String getImage() {
        return image;
    }

    public String getIconId() {
        return iconId;
    }
}
