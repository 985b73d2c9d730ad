// Stand-in for the NexPlayer SDK content information: only the fields this project reads.
package com.nexstreaming.nexplayerengine;

public class NexContentInformation {
    public int mVideoWidth;
    public int mVideoHeight;
    public NexStreamInformation[] mArrStreamInformation = new NexStreamInformation[0];
}
