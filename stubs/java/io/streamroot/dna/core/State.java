// Stand-in for the Streamroot DNA client state.
package io.streamroot.dna.core;

public enum State { IDLE, STARTING, RUNNING, STOPPED }
