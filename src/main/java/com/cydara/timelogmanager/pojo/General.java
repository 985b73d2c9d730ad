package com.cydara.timelogmanager.pojo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;

/**
 * Per-programme settings of the ad list: the custom targeting parameters of one dfn.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "dfn",
        "cust_param"
})
public class General {

    @JsonProperty("dfn")
    private String dfn;
    @JsonProperty("cust_param")
    private HashMap<String, String> custParam;

    public General() {
    }

    @JsonProperty("dfn")
    public String getDfn() {
        return dfn;
    }

    @JsonProperty("dfn")
    public void setDfn(String dfn) {
        this.dfn = dfn;
    }

    @JsonProperty("cust_param")
    public HashMap<String, String> getCustParam() {
        return custParam;
    }

    @JsonProperty("cust_param")
    public void setCustParam(HashMap<String, String> custParam) {
        this.custParam = custParam;
    }

    @Override
    public String toString() {
        return "General{" +
                "dfn='" + dfn + '\'' +
                ", custParam=" + custParam +
                '}';
    }
}
