package com.cydara.timelogmanager.pojo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Map;

/**
 * An ad list wrapped with a header; only the content is used.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "header",
        "content"
})
public class LogSheet {

    @JsonProperty("header")
    private Map<String, Object> header;
    @JsonProperty("content")
    private Content content;

    public LogSheet() {
    }

    @JsonProperty("header")
    public Map<String, Object> getHeader() {
        return header;
    }

    @JsonProperty("header")
    public void setHeader(Map<String, Object> header) {
        this.header = header;
    }

    @JsonProperty("content")
    public Content getContent() {
        return content;
    }

    @JsonProperty("content")
    public void setContent(Content content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "LogSheet{" +
                "header=" + header +
                ", content=" + content +
                '}';
    }
}
