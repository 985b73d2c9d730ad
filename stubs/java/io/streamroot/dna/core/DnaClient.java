// Stand-in for the Streamroot DNA (P2P delivery) client: only the member this project calls.
package io.streamroot.dna.core;

public interface DnaClient {
    void fetchStats(InformationCallback callback);
}
