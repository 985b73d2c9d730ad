// Stand-in for the Youbora lib6 (NPAW) player adapter: only the members this project calls.
// It keeps the view state (flags, chronos, last events) locally and sends nothing anywhere.
package com.npaw.youbora.lib6.adapter;

import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.plugin.Plugin;

import java.util.HashMap;
import java.util.Map;

public class PlayerAdapter<T> {
    private T player;
    private Plugin plugin;
    private final PlaybackFlags flags = new PlaybackFlags();
    private final PlaybackChronos chronos = new PlaybackChronos();
    private Map<String, String> lastEventParams = new HashMap<>();
    private String lastEvent;

    /** Stores the player; listeners are attached by setPlayer or by the subclass. */
    public PlayerAdapter(T player) {
        this.player = player;
    }

    public T getPlayer() { return player; }

    /** Detaches listeners from the previous player and attaches them to the new one. */
    public void setPlayer(T player) {
        if (this.player != null) unregisterListeners();
        this.player = player;
        if (player != null) registerListeners();
    }

    public void registerListeners() { }
    public void unregisterListeners() { }
    public void dispose() { unregisterListeners(); player = null; }

    public Plugin getPlugin() { return plugin; }
    public void setPlugin(Plugin plugin) { this.plugin = plugin; }
    public PlaybackFlags getFlags() { return flags; }
    public PlaybackChronos getChronos() { return chronos; }
    public String getLastEvent() { return lastEvent; }
    public Map<String, String> getLastEventParams() { return lastEventParams; }

    // Getters the plugin reads; null means unknown.
    public String getVersion() { return "6.0.0-stand-in"; }
    public String getPlayerName() { return null; }
    public String getPlayerVersion() { return null; }
    public Double getDuration() { return null; }
    public Double getPlayhead() { return null; }
    public Long getBitrate() { return null; }
    public String getRendition() { return null; }
    public String getResource() { return null; }
    public Long getThroughput() { return null; }
    public Double getFramesPerSecond() { return null; }
    public String getTitle() { return null; }
    public Long getP2PTraffic() { return null; }
    public Long getCdnTraffic() { return null; }
    public Long getUploadTraffic() { return null; }
    public Boolean getIsP2PEnabled() { return null; }

    protected void event(String name, Map<String, String> params) {
        lastEvent = name;
        lastEventParams = params == null ? new HashMap<String, String>() : params;
        YouboraLog.debug(name + " " + lastEventParams);
    }

    public void fireStart() { fireStart(new HashMap<String, String>()); }
    public void fireStart(Map<String, String> params) {
        if (!flags.isStarted()) {
            flags.setStarted(true);
            chronos.getJoin().start();
            event("start", params);
        }
    }

    public void fireJoin() { fireJoin(new HashMap<String, String>()); }
    public void fireJoin(Map<String, String> params) {
        if (flags.isStarted() && !flags.isJoined()) {
            flags.setJoined(true);
            event("join", params);
        }
    }

    public void firePause() { firePause(new HashMap<String, String>()); }
    public void firePause(Map<String, String> params) {
        if (flags.isJoined() && !flags.isPaused()) {
            flags.setPaused(true);
            chronos.getPause().start();
            event("pause", params);
        }
    }

    public void fireResume() { fireResume(new HashMap<String, String>()); }
    public void fireResume(Map<String, String> params) {
        if (flags.isJoined() && flags.isPaused()) {
            flags.setPaused(false);
            event("resume", params);
        }
    }

    public void fireBufferBegin() { fireBufferBegin(false, new HashMap<String, String>()); }
    public void fireBufferBegin(boolean fromPlayer, Map<String, String> params) {
        if (flags.isJoined() && !flags.isBuffering()) {
            flags.setBuffering(true);
            chronos.getBuffer().start();
            event("bufferBegin", params);
        }
    }

    public void fireBufferEnd() { fireBufferEnd(new HashMap<String, String>()); }
    public void fireBufferEnd(Map<String, String> params) {
        if (flags.isBuffering()) {
            flags.setBuffering(false);
            event("bufferEnd", params);
        }
    }

    public void fireSeekBegin() { fireSeekBegin(new HashMap<String, String>()); }
    public void fireSeekBegin(Map<String, String> params) {
        if (flags.isJoined() && !flags.isSeeking()) {
            flags.setSeeking(true);
            chronos.getSeek().start();
            event("seekBegin", params);
        }
    }

    public void fireSeekEnd() { fireSeekEnd(new HashMap<String, String>()); }
    public void fireSeekEnd(Map<String, String> params) {
        if (flags.isSeeking()) {
            flags.setSeeking(false);
            event("seekEnd", params);
        }
    }

    public void fireStop() { fireStop(new HashMap<String, String>()); }
    public void fireStop(Map<String, String> params) {
        if (flags.isStarted()) {
            event("stop", params);
            flags.reset();
            chronos.reset();
        }
    }

    public void fireError() { fireError(null, null, null); }
    public void fireError(String message, String code) { fireError(code, message, null); }
    public void fireError(String code, String message, String errorMetadata) {
        Map<String, String> params = new HashMap<>();
        if (code != null) params.put("errorCode", code);
        if (message != null) params.put("errorMsg", message);
        if (errorMetadata != null) params.put("errorMetadata", errorMetadata);
        event("error", params);
    }

    public void fireFatalError(String code, String message, String errorMetadata) {
        fireError(code, message, errorMetadata);
        fireStop();
    }
}
