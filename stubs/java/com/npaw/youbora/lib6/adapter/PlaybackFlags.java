// Stand-in for the Youbora lib6 (NPAW) view state flags: only the members this project calls.
package com.npaw.youbora.lib6.adapter;

public class PlaybackFlags {
    private boolean started, joined, paused, buffering, seeking, adBreakStarted;

    public boolean isStarted() { return started; }
    public boolean isJoined() { return joined; }
    public boolean isPaused() { return paused; }
    public boolean isBuffering() { return buffering; }
    public boolean isSeeking() { return seeking; }
    public boolean isAdBreakStarted() { return adBreakStarted; }

    void setStarted(boolean v) { started = v; }
    void setJoined(boolean v) { joined = v; }
    void setPaused(boolean v) { paused = v; }
    void setBuffering(boolean v) { buffering = v; }
    void setSeeking(boolean v) { seeking = v; }
    void setAdBreakStarted(boolean v) { adBreakStarted = v; }

    void reset() {
        started = joined = paused = buffering = seeking = false;
    }
}
