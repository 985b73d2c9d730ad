/*
 * Carries one tracking record between the app and JSON through Jackson. Five fields go over the
 * wire, written in the fixed order dfn, part_num, event_time, ad_type, action, and any of them
 * left null is dropped from the output. The other four fields stay local: the class-level ignore
 * list keeps them out of both reading and writing, so they are set and read only through their
 * accessors. Records sort by event time through compareTo.
 */
package com.cydara.timelogmanager.pojo;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.cydara.timelogmanager.TimeLogManager;

import java.util.HashMap;

/**
 * The ignore list uses the Java property names startTime, loadTime, type and additionalCustParam,
 * so incoming JSON keys with exactly those names are skipped rather than bound.
 */
@JsonIgnoreProperties({"startTime", "loadTime", "type", "additionalCustParam"})
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "dfn",
        "part_num",
        "event_time",
        "ad_type",
        "action"
})
public class Target implements Comparable<Target>{

    @JsonProperty("dfn")
    private String dfn;
    @JsonProperty("part_num")
    @JsonAlias({"part_num", "part_no"})
    private String partNum;
    // Boxed so that a missing event_time stays null and is then left out when writing; compareTo
    // needs it non-null.
    @JsonProperty("event_time")
    private Integer eventTime;
    @JsonProperty("ad_type")
    private String adType;
    @JsonProperty("action")
    private String action;
    private long startTime;
    private long loadTime;
    private TimeLogManager.UwallType type;
    private HashMap<String, String> additionalCustParam;

    /**
     * No args constructor for use in deserialization
     *
     */
    public Target() {
    }


    /**
     *
     * @return
     *     dfn
     */
    @JsonProperty("dfn")
    public String getDfn() {
        return dfn;
    }

    /**
     *
     * @param dfn
     *     dfn
     */
    @JsonProperty("dfn")
    public void setDfn(String dfn) {
        this.dfn = dfn;
    }

    /**
     *
     * @return
     *     partNum
     */
    @JsonProperty("part_num")
    public String getPartNum() {
        return partNum;
    }

    /**
     *
     * @param partNum
     *     partNum
     */
    @JsonProperty("part_num")
    public void setPartNum(String partNum) {
        this.partNum = partNum;
    }

    /**
     *
     * @return
     *     eventTime
     */
    @JsonProperty("event_time")
    public Integer getEventTime() {
        return eventTime;
    }

    /**
     *
     * @param eventTime
     *     eventTime
     */
    @JsonProperty("event_time")
    public void setEventTime(Integer eventTime) {
        this.eventTime = eventTime;
    }

    /**
     *
     * @return
     *     adType
     */
    @JsonProperty("ad_type")
    public String getAdType() {
        return adType;
    }

    /**
     *
     * @param adType
     *     adType
     */
    @JsonProperty("ad_type")
    public void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     *
     * @return
     *     action
     */
    @JsonProperty("action")
    public String getAction() {
        return action;
    }

    /**
     *
     * @param action
     *     action
     */
    @JsonProperty("action")
    public void setAction(String action) {
        this.action = action;
    }

    /**
     *
     * @return
     *     startTime
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     *
     * @param startTime
     *     startTime
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     *
     * @return
     *     loadTime
     */
    public long getLoadTime() {
        return loadTime;
    }

    /**
     *
     * @param loadTime
     *     loadTime
     */
    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public TimeLogManager.UwallType getType() {
        return type;
    }

    public void setType(TimeLogManager.UwallType type) {
        this.type = type;
    }

    /**
     *
     * @return
     *     additionalCustParam
     */
    public HashMap<String, String> getAdditionalCustParam() {
        // Hands back the stored map itself, so changes made through the result show up in this
        // record.
        return additionalCustParam;
    }

    /**
     *
     * @param additionalCustParam
     *     additionalCustParam
     */
    public void setAdditionalCustParam(HashMap<String, String> additionalCustParam) {
        this.additionalCustParam = additionalCustParam;
    }

    // The text shows every field except additionalCustParam.
    @Override
    public String toString() {
        return "Target{" +
                "dfn='" + dfn + '\'' +
                ", partNum='" + partNum + '\'' +
                ", eventTime=" + eventTime +
                ", adType='" + adType + '\'' +
                ", action='" + action + '\'' +
                ", startTime=" + startTime +
                ", loadTime=" + loadTime +
                ", type=" + type +
                '}';
    }

    // Sorts ascending by event time, so a record with 5 comes before one with 12, and equal times
    // compare as 0. Both records must have a non-null event time, because a null on either side
    // throws NullPointerException.
    @Override
    public int compareTo(Target target) {
        return this.getEventTime().compareTo(target.getEventTime());
    }
}
