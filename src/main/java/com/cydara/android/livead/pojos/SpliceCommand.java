package com.cydara.android.livead.pojos;

/**
 * The splice command of an SCTE-35 splice_info_section, with the section fields that apply to it.
 * Commands other than splice_insert are kept as this base type.
 */
public class SpliceCommand {
    public static final int TYPE_SPLICE_NULL = 0x00;
    public static final int TYPE_SPLICE_SCHEDULE = 0x04;
    public static final int TYPE_SPLICE_INSERT = 0x05;
    public static final int TYPE_TIME_SIGNAL = 0x06;
    public static final int TYPE_BANDWIDTH_RESERVATION = 0x07;
    public static final int TYPE_PRIVATE_COMMAND = 0xFF;

    private int spliceCommandType;
    private long ptsAdjustment;
    private int tier;

    public int getSpliceCommandType() {
        return spliceCommandType;
    }

    public void setSpliceCommandType(int spliceCommandType) {
        this.spliceCommandType = spliceCommandType;
    }

    /**
     * In 90 kHz ticks.
     */
    public long getPtsAdjustment() {
        return ptsAdjustment;
    }

    public void setPtsAdjustment(long ptsAdjustment) {
        this.ptsAdjustment = ptsAdjustment;
    }

    public int getTier() {
        return tier;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    @Override
    public String toString() {
        return "SpliceCommand{type=" + spliceCommandType + ", ptsAdjustment=" + ptsAdjustment + ", tier=" + tier + '}';
    }
}
