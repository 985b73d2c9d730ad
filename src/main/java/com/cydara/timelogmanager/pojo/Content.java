package com.cydara.timelogmanager.pojo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * The ad list itself: the ad targets and the per-dfn settings. Either list may be absent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "target",
        "general"
})
public class Content {

    @JsonProperty("target")
    private List<Target> target;
    @JsonProperty("general")
    private List<General> general;

    public Content() {
    }

    @JsonProperty("target")
    public List<Target> getTarget() {
        return target;
    }

    @JsonProperty("target")
    public void setTarget(List<Target> target) {
        this.target = target;
    }

    @JsonProperty("general")
    public List<General> getGeneral() {
        return general;
    }

    @JsonProperty("general")
    public void setGeneral(List<General> general) {
        this.general = general;
    }

    @Override
    public String toString() {
        return "Content{" +
                "target=" + target +
                ", general=" + general +
                '}';
    }
}
