package com.cydara.media.config;

import java.io.Serializable;
import java.util.Map;

/**
 * Settings of the like-sum-share chat overlay of a live channel, given to the player fragment in
 * its bundle ("like_sum_share_config") or later through updateLSSConfig.
 */
public class LikeSumShareConfig implements Serializable {

    private String connectionUrl;

    private String liveChatDeepLink;

    private String userToken;

    private String channelNo;

    private String platform;

    private String profileName;

    private String profileIconId;

    private Map<String, String> profileIconList;

    private Map<String, String> artistProfileIconList;

    private long timeIntervalBtwSendIconEvent;

    public String getConnectionUrl() {
        return connectionUrl;
    }

    public void setConnectionUrl(String connectionUrl) {
        this.connectionUrl = connectionUrl;
    }

    public String getLiveChatDeepLink() {
        return liveChatDeepLink;
    }

    public void setLiveChatDeepLink(String liveChatDeepLink) {
        this.liveChatDeepLink = liveChatDeepLink;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getProfileIconId() {
        return profileIconId;
    }

    public void setProfileIconId(String profileIconId) {
        this.profileIconId = profileIconId;
    }

    public Map<String, String> getProfileIconList() {
        return profileIconList;
    }

    public void setProfileIconList(Map<String, String> profileIconList) {
        this.profileIconList = profileIconList;
    }

    public Map<String, String> getArtistProfileIconList() {
        return artistProfileIconList;
    }

    public void setArtistProfileIconList(Map<String, String> artistProfileIconList) {
        this.artistProfileIconList = artistProfileIconList;
    }

    public long getTimeIntervalBtwSendIconEvent() {
        return timeIntervalBtwSendIconEvent;
    }

    public void setTimeIntervalBtwSendIconEvent(long timeIntervalBtwSendIconEvent) {
        this.timeIntervalBtwSendIconEvent = timeIntervalBtwSendIconEvent;
    }
}
