package com.cydara.media.info;

/**
 * One clickable interactive-live area over the video, placed by fractions of the player's width
 * and height, and the id reported when it is clicked.
 */
public class InteractiveLiveInfo {

    private final float x;

    private final float y;

    private final float width;

    private final float height;

    private final String id;

    public InteractiveLiveInfo(float x, float y, float width, float height, String id) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }
}
