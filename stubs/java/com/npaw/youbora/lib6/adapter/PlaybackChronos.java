// Stand-in for the Youbora lib6 (NPAW) chronometers: only the members this project calls.
package com.npaw.youbora.lib6.adapter;

public class PlaybackChronos {
    public static class Chrono {
        private long startTime = -1;
        private long offset = 0;

        public void start() { startTime = System.currentTimeMillis(); }
        public long getDeltaTime() { return startTime < 0 ? -1 : System.currentTimeMillis() - startTime + offset; }
        public long getOffset() { return offset; }
        public void setOffset(long offset) { this.offset = offset; }
        public void reset() { startTime = -1; offset = 0; }
    }

    private final Chrono join = new Chrono();
    private final Chrono seek = new Chrono();
    private final Chrono pause = new Chrono();
    private final Chrono buffer = new Chrono();

    public Chrono getJoin() { return join; }
    public Chrono getSeek() { return seek; }
    public Chrono getPause() { return pause; }
    public Chrono getBuffer() { return buffer; }

    void reset() { join.reset(); seek.reset(); pause.reset(); buffer.reset(); }
}
