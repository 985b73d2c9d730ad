// Stand-in for the NexPlayer SDK track information: only the fields this project reads.
package com.nexstreaming.nexplayerengine;

public class NexTrackInformation {
    public int mTrackID;
    public int mBandWidth;
}
