/*
 * Holds advertising settings as public mutable fields and has no logic of its own. The Map fields
 * are raw, so callers must cast their keys and values. ad_free_time and
 * planned_duration_adjustment_time are boxed Integers that can be null, while the int fields
 * default to 0.
 */
package com.cydara.mytvsuper.atv.player;

import java.util.ArrayList;
import java.util.Map;

public class AdConfig {

    public ArrayList<Integer> live_gis;
    public ArrayList<Integer> live_liveroll;
    public ArrayList<Integer> live_midroll;
    public Map live_offroll;
    public ArrayList<Integer> live_preroll;
    public Map live_uwall;
    public ArrayList<Integer> epgskin_block;
    public ArrayList<String> mai_ch;
    public Map spotx_ch;
    public String adNetworkCode;
    public VasAdFree vasAdFree;
    public int skins;
    public int cmsid;
    public int scte_offset;
    public int uwall;
    public int adbkctrl_threshold;
    public String adsite;
    public String smart;
    public String nt_domain;
    public String ppid;
    public String instream_qr_url;
    public int instream_qr_sec;
    public boolean rdid;
    public Map cust_params;
    public Map ad_path_patterns;
    public ArrayList<Integer> uWallTimeoutInit;
    public ArrayList<String> special_prog;
    public String adsVolumeControl;
    public Integer ad_free_time;
    public Integer planned_duration_adjustment_time;
}
