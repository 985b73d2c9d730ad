package com.cydara.android.livead.pojos;

/**
 * SCTE-35 splice_insert(). Times and durations are 90 kHz ticks; -1 when the cue carries none.
 */
public class SpliceInsert extends SpliceCommand {
    private int spliceEventID;
    private boolean spliceEventCancelIndicator;
    private boolean outOfNetworkIndicator;
    private boolean programSpliceFlag;
    private boolean durationFlag;
    private boolean spliceImmediateFlag;
    private long spliceTime = -1;
    private boolean autoReturn;
    private long breakDuration = -1;
    private int uniqueProgramID;
    private int availNum;
    private int availsExpected;

    public SpliceInsert() {
        setSpliceCommandType(TYPE_SPLICE_INSERT);
    }

    public int getSpliceEventID() {
        return spliceEventID;
    }

    public void setSpliceEventID(int spliceEventID) {
        this.spliceEventID = spliceEventID;
    }

    public boolean isSpliceEventCancelIndicator() {
        return spliceEventCancelIndicator;
    }

    public void setSpliceEventCancelIndicator(boolean spliceEventCancelIndicator) {
        this.spliceEventCancelIndicator = spliceEventCancelIndicator;
    }

    public boolean isOutOfNetworkIndicator() {
        return outOfNetworkIndicator;
    }

    public void setOutOfNetworkIndicator(boolean outOfNetworkIndicator) {
        this.outOfNetworkIndicator = outOfNetworkIndicator;
    }

    public boolean isProgramSpliceFlag() {
        return programSpliceFlag;
    }

    public void setProgramSpliceFlag(boolean programSpliceFlag) {
        this.programSpliceFlag = programSpliceFlag;
    }

    public boolean isDurationFlag() {
        return durationFlag;
    }

    public void setDurationFlag(boolean durationFlag) {
        this.durationFlag = durationFlag;
    }

    public boolean isSpliceImmediateFlag() {
        return spliceImmediateFlag;
    }

    public void setSpliceImmediateFlag(boolean spliceImmediateFlag) {
        this.spliceImmediateFlag = spliceImmediateFlag;
    }

    public long getSpliceTime() {
        return spliceTime;
    }

    public void setSpliceTime(long spliceTime) {
        this.spliceTime = spliceTime;
    }

    public boolean isAutoReturn() {
        return autoReturn;
    }

    public void setAutoReturn(boolean autoReturn) {
        this.autoReturn = autoReturn;
    }

    public long getBreakDuration() {
        return breakDuration;
    }

    public void setBreakDuration(long breakDuration) {
        this.breakDuration = breakDuration;
    }

    public int getUniqueProgramID() {
        return uniqueProgramID;
    }

    public void setUniqueProgramID(int uniqueProgramID) {
        this.uniqueProgramID = uniqueProgramID;
    }

    public int getAvailNum() {
        return availNum;
    }

    public void setAvailNum(int availNum) {
        this.availNum = availNum;
    }

    public int getAvailsExpected() {
        return availsExpected;
    }

    public void setAvailsExpected(int availsExpected) {
        this.availsExpected = availsExpected;
    }

    @Override
    public String toString() {
        return "SpliceInsert{" +
                "spliceEventID=" + spliceEventID +
                ", cancel=" + spliceEventCancelIndicator +
                ", outOfNetwork=" + outOfNetworkIndicator +
                ", programSplice=" + programSpliceFlag +
                ", immediate=" + spliceImmediateFlag +
                ", spliceTime=" + spliceTime +
                ", autoReturn=" + autoReturn +
                ", breakDuration=" + breakDuration +
                ", uniqueProgramID=" + uniqueProgramID +
                ", availNum=" + availNum +
                ", availsExpected=" + availsExpected +
                '}';
    }
}
