/*
 * Holds one playable stream's fields, turns integer codes into flags where 1 means yes, and gives
 * breakpoint times in milliseconds.
 */
package com.cydara.mytvsuper.atv.player;

import java.util.ArrayList;
import java.util.Map;

public class VideoPath {
    public String video_path;
    public String drm_type;
    public ArrayList<Map> breakpoints = new ArrayList<>();
    public long duration;
    public String protocol;
    public Object content_id;
    public String video_stage;
    public String quality;
    public String qualityLabel;
    public int is_4k;
    public boolean is_preview;
    public int is_pay;
    public String disclaimer_image;
    public int timeshift;
    public int has_flash_sync_u_wall;
    public boolean is_drm;
    public ArrayList<SponsoredADBreakpoints> sponsored_ad_breakpoints;
    public Map subtitle;
    public Integer call_ad;
    public String traffic_log_url;
    private final int IS_CALL_AD_VALUE = 1;
    public String dtt;

    public boolean isTimeShiftAvailable() {
        return this.timeshift > 0;
    }

    public boolean is4k() {
        return is_4k == 1;
    }

    public boolean hasFlashSyncUWall() {
        return has_flash_sync_u_wall == 1;
    }

    public String getResolutionStr() {
        if (is4k()) {
            return "4k";
        }
        return "others";
    }

    /**
     * Converts each breakpoint's "time" in seconds to whole milliseconds, so 12.3456 becomes
     * 12345. Entries without "time" are skipped, and the value must be a Double. Zero is appended
     * last if absent, so the list always holds a start point but is not sorted.
     */
    public ArrayList<Integer> getBreakPointsInMs() {
        ArrayList<Integer> bpInMs = new ArrayList<>();

        for (Map breakPoint: breakpoints) {
            if (breakPoint.containsKey("time")) {
                double timeInDouble = (double) breakPoint.get("time");
                int timeInMs = (int) (timeInDouble * 1000);
                bpInMs.add(timeInMs);
            }
        }

        if (!bpInMs.contains(0)) {
            bpInMs.add(0);
        }

        return bpInMs;
    }

    public double getDuration() {
        return this.duration;
    }

    /**
     * A null call_ad counts as 1, so ads are called unless the field holds another value.
     */
    public Integer getCallAd() {
        if(this.call_ad ==null)
            return IS_CALL_AD_VALUE;
        return this.call_ad;
    }
    public boolean isCallAd() {
        return this.getCallAd() == IS_CALL_AD_VALUE;
    }

    public static class SponsoredADBreakpoints {
        public double time;
        public String action;
    }
}
