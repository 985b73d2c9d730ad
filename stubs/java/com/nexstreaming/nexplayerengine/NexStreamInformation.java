// Stand-in for the NexPlayer SDK stream information: only the fields this project reads.
package com.nexstreaming.nexplayerengine;

public class NexStreamInformation {
    public int mType;
    public int mCurrTrackID = -1;
    public NexTrackInformation[] mArrTrackInformation = new NexTrackInformation[0];
}
