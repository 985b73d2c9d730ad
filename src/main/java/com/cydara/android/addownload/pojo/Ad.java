package com.cydara.android.addownload.pojo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One entry of the ad list: the video file URL, its expiry ("yyyy-MM-dd'T'HH:mm:ss.SSS", local
 * time) and its type (HOUSE or another). dbId is the in_stream_ad row id and is not in the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "url",
        "end",
        "type",
        "active"
})
public class Ad {

    @JsonIgnore
    private int dbId;
    @JsonProperty("url")
    private String url;
    @JsonProperty("end")
    private String end;
    @JsonProperty("type")
    private String type;
    // An ad without the flag counts as active.
    @JsonProperty("active")
    private boolean active = true;

    public Ad() {
    }

    @JsonIgnore
    public int getDbId() {
        return dbId;
    }

    @JsonIgnore
    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    @JsonProperty("end")
    public String getEnd() {
        return end;
    }

    @JsonProperty("end")
    public void setEnd(String end) {
        this.end = end;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("active")
    public boolean isActive() {
        return active;
    }

    @JsonProperty("active")
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public String toString() {
        return "Ad{" +
                "dbId=" + dbId +
                ", url='" + url + '\'' +
                ", end='" + end + '\'' +
                ", type='" + type + '\'' +
                ", active=" + active +
                '}';
    }
}
