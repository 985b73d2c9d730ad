// Stand-in for the Streamroot DNA statistics callback.
package io.streamroot.dna.core;

public interface InformationCallback {
    void onInformation(State state, long totalCdnBytes, long totalPeerBytes, long totalUploadedBytes, int seedCount);
}
