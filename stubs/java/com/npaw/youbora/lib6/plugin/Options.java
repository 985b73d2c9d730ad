// Stand-in for the Youbora lib6 (NPAW) options: only the setters this project calls; values are
// kept so the plugin can read them.
package com.npaw.youbora.lib6.plugin;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class Options {
    private String accountCode;
    private boolean enabled = true;
    private boolean autoDetectBackground = true;
    private boolean httpSecure = true;
    private String host;
    private String username;
    private String contentResource;
    private Boolean contentIsLive;
    private String contentTitle;
    private String contentPlaybackType;
    private String contentDrm;
    private String program;
    private String deviceCode;
    private String deviceType;
    private Bundle contentMetadata;
    private final Map<Integer, String> customDimensions = new HashMap<>();

    public String getAccountCode() { return accountCode; }
    public void setAccountCode(String accountCode) { this.accountCode = accountCode; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isAutoDetectBackground() { return autoDetectBackground; }
    public void setAutoDetectBackground(boolean autoDetectBackground) { this.autoDetectBackground = autoDetectBackground; }
    public boolean isHttpSecure() { return httpSecure; }
    public void setHttpSecure(boolean httpSecure) { this.httpSecure = httpSecure; }
    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getContentResource() { return contentResource; }
    public void setContentResource(String contentResource) { this.contentResource = contentResource; }
    public Boolean getContentIsLive() { return contentIsLive; }
    public void setContentIsLive(Boolean contentIsLive) { this.contentIsLive = contentIsLive; }
    public String getContentTitle() { return contentTitle; }
    public void setContentTitle(String contentTitle) { this.contentTitle = contentTitle; }
    public String getContentPlaybackType() { return contentPlaybackType; }
    public void setContentPlaybackType(String contentPlaybackType) { this.contentPlaybackType = contentPlaybackType; }
    public String getContentDrm() { return contentDrm; }
    public void setContentDrm(String contentDrm) { this.contentDrm = contentDrm; }
    public String getProgram() { return program; }
    public void setProgram(String program) { this.program = program; }
    public String getDeviceCode() { return deviceCode; }
    public void setDeviceCode(String deviceCode) { this.deviceCode = deviceCode; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public Bundle getContentMetadata() { return contentMetadata; }
    public void setContentMetadata(Bundle contentMetadata) { this.contentMetadata = contentMetadata; }

    public String getContentCustomDimension(int index) { return customDimensions.get(index); }
    public void setContentCustomDimension1(String v) { customDimensions.put(1, v); }
    public void setContentCustomDimension2(String v) { customDimensions.put(2, v); }
    public void setContentCustomDimension3(String v) { customDimensions.put(3, v); }
    public void setContentCustomDimension4(String v) { customDimensions.put(4, v); }
    public void setContentCustomDimension5(String v) { customDimensions.put(5, v); }
    public void setContentCustomDimension6(String v) { customDimensions.put(6, v); }
    public void setContentCustomDimension7(String v) { customDimensions.put(7, v); }
    public void setContentCustomDimension8(String v) { customDimensions.put(8, v); }
    public void setContentCustomDimension9(String v) { customDimensions.put(9, v); }
    public void setContentCustomDimension10(String v) { customDimensions.put(10, v); }
    public void setContentCustomDimension11(String v) { customDimensions.put(11, v); }
    public void setContentCustomDimension12(String v) { customDimensions.put(12, v); }
}
