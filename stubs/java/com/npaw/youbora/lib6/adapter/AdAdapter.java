// Stand-in for the Youbora lib6 (NPAW) ad adapter: only the members this project calls.
package com.npaw.youbora.lib6.adapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdAdapter<T> extends PlayerAdapter<T> {
    public enum AdPosition { UNKNOWN, PRE, MID, POST }

    public enum ManifestError { NO_RESPONSE, EMPTY_RESPONSE, WRONG_RESPONSE }

    private final PlaybackFlags adFlags = new PlaybackFlags();

    public AdAdapter(T player) {
        super(player);
    }

    public PlaybackFlags getAdFlags() { return adFlags; }

    public AdPosition getPosition() { return AdPosition.UNKNOWN; }
    public Integer getGivenBreaks() { return null; }
    public List<?> getBreaksTime() { return null; }
    public Integer getGivenAds() { return null; }
    public String getAdInsertionType() { return null; }
    public String getAdCreativeId() { return null; }
    public Boolean getIsAdSkippable() { return null; }
    public String getAdProvider() { return null; }

    @Override
    public void fireStart(Map<String, String> params) {
        if (!adFlags.isAdBreakStarted()) {
            adFlags.setAdBreakStarted(true);
            event("adBreakStart", new HashMap<String, String>());
        }
        super.fireStart(params);
    }

    public void fireClick(String url) {
        Map<String, String> params = new HashMap<>();
        if (url != null) params.put("adUrl", url);
        event("click", params);
    }

    public void fireQuartile(int quartile) {
        Map<String, String> params = new HashMap<>();
        params.put("quartile", String.valueOf(quartile));
        event("quartile", params);
    }

    public void fireSkip() {
        Map<String, String> params = new HashMap<>();
        params.put("skipped", "true");
        fireStop(params);
    }

    public void fireAdBreakStop() {
        if (adFlags.isAdBreakStarted()) {
            adFlags.setAdBreakStarted(false);
            event("adBreakStop", new HashMap<String, String>());
        }
    }

    public void fireManifest(ManifestError error, String message) {
        Map<String, String> params = new HashMap<>();
        params.put("errorType", String.valueOf(error));
        if (message != null) params.put("errorMessage", message);
        event("manifest", params);
    }
}
