/*
 * Holds one message as a mutable bean that implements IMessage, with its text, author name, icon
 * id and URL, creation time, artist and self flags, and a colour code. The IMessage getters read
 * the same fields as the extra accessors. For example, setCreateAt feeds both getCreateAt and
 * getCreatedAt, and setUserName feeds getUserName. No method here assigns id, so getId returns
 * null on an object built with the empty constructor.
 */
package com.cydara.likesumshareui.model;

import java.util.Date;

public class Message implements IMessage {
    private String id;
    private String text;
    private String username;
    private String icon_id;
    private String iconUrl;
    /**
     * Creation time in milliseconds since the epoch, the unit Date(long) expects. It stays 0 until
     * setCreateAt is called.
     */
    private long create_at;
    private boolean is_artist;
    private boolean isSelf;
    private String messageColorCode;

    public Message() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getUserName() {
        return username;
    }

    @Override
    public Date getCreatedAt() {
        // Builds a new Date on each call, so changing the returned object does not alter
        // create_at. When create_at is unset (0), the result is the epoch instant itself.
        return new Date(create_at);
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Writes the username field, the same one getUserName returns, despite the different
     * capitalisation.
     */
    public void setUserName(String userName) {
        this.username = userName;
    }

    public String getIconId() {
        return icon_id;
    }

    public void setIconId(String iconId) {
        this.icon_id = iconId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getCreateAt() {
        return create_at;
    }

    public void setCreateAt(long create_at) {
        this.create_at = create_at;
    }

    public boolean isIsArtist() {
        return is_artist;
    }

    public void setIsArtist(boolean is_artist) {
        this.is_artist = is_artist;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public String getMessageColorCode() {
        return messageColorCode;
    }

    public void setMessageColorCode(String messageColorCode) {
        this.messageColorCode = messageColorCode;
    }

    @Override
    public String toString() {
        // Prints every field except iconUrl.
        return "Message{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", username='" + username + '\'' +
                ", icon_id='" + icon_id + '\'' +
                ", create_at=" + create_at +
                ", is_artist=" + is_artist +
                ", isSelf=" + isSelf +
                ", messageColorCode=" + messageColorCode +
                '}';
    }
}
