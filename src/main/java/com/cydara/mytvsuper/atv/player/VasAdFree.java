/*
 * Groups ad-free settings into live, VOD and display parts.
 */
package com.cydara.mytvsuper.atv.player;

public class VasAdFree {
    public VasAdFreeItem live;
    public VasAdFreeItem vod;
    public VasAdFreeDisplay display;
}
