package com.cydara.android.livead;

import android.text.TextUtils;
import android.util.Base64;

import com.cydara.android.livead.pojos.SpliceCommand;
import com.cydara.android.livead.pojos.SpliceInsert;

import java.util.Date;

/**
 * Decodes an SCTE-35 splice_info_section. A cue may be given as bytes, as hexadecimal text (with
 * or without "0x", as the playlist parsers write it) or as Base64. splice_insert() gives a
 * SpliceInsert; any other command gives a plain SpliceCommand. Encrypted, truncated or otherwise
 * unreadable cues give null.
 *
 * The channel's cues carry the programme in splice_insert(): unique_program_id is the programme's
 * DFN, avail_num its part number and avails_expected the revert-program flag (1 = the break does
 * not return to the programme).
 */
public class Scte35Decoder {

    private static final int TABLE_ID = 0xFC;

    public static SpliceCommand decode(String cue) {
        if (TextUtils.isEmpty(cue)) {
            return null;
        }
        byte[] bytes = toBytes(cue.trim());
        return bytes == null ? null : decode(bytes);
    }

    public static SpliceCommand decode(byte[] section) {
        if (section == null || section.length < 14 || (section[0] & 0xFF) != TABLE_ID) {
            return null;
        }
        try {
            BitReader r = new BitReader(section);
            r.skip(8);                      // table_id
            r.skip(4);                      // section_syntax_indicator, private_indicator, sap_type
            int sectionLength = (int) r.read(12);
            if (sectionLength + 3 > section.length) {
                return null;
            }
            r.skip(8);                      // protocol_version
            boolean encrypted = r.read(1) == 1;
            r.skip(6);                      // encryption_algorithm
            long ptsAdjustment = r.read(33);
            r.skip(8);                      // cw_index
            int tier = (int) r.read(12);
            r.skip(12);                     // splice_command_length
            int commandType = (int) r.read(8);
            if (encrypted) {
                return null;
            }

            SpliceCommand command;
            if (commandType == SpliceCommand.TYPE_SPLICE_INSERT) {
                command = readSpliceInsert(r);
            } else {
                command = new SpliceCommand();
            }
            command.setSpliceCommandType(commandType);
            command.setPtsAdjustment(ptsAdjustment);
            command.setTier(tier);
            return command;
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    private static SpliceInsert readSpliceInsert(BitReader r) {
        SpliceInsert insert = new SpliceInsert();
        insert.setSpliceEventID((int) r.read(32));
        insert.setSpliceEventCancelIndicator(r.read(1) == 1);
        r.skip(7);
        if (insert.isSpliceEventCancelIndicator()) {
            return insert;
        }
        insert.setOutOfNetworkIndicator(r.read(1) == 1);
        insert.setProgramSpliceFlag(r.read(1) == 1);
        insert.setDurationFlag(r.read(1) == 1);
        insert.setSpliceImmediateFlag(r.read(1) == 1);
        r.skip(4);
        if (insert.isProgramSpliceFlag()) {
            if (!insert.isSpliceImmediateFlag()) {
                insert.setSpliceTime(readSpliceTime(r));
            }
        } else {
            int componentCount = (int) r.read(8);
            for (int i = 0; i < componentCount; i++) {
                r.skip(8);                  // component_tag
                if (!insert.isSpliceImmediateFlag()) {
                    readSpliceTime(r);
                }
            }
        }
        if (insert.isDurationFlag()) {
            insert.setAutoReturn(r.read(1) == 1);
            r.skip(6);
            insert.setBreakDuration(r.read(33));
        }
        insert.setUniqueProgramID((int) r.read(16));
        insert.setAvailNum((int) r.read(8));
        insert.setAvailsExpected((int) r.read(8));
        return insert;
    }

    private static long readSpliceTime(BitReader r) {
        if (r.read(1) == 1) {
            r.skip(6);
            return r.read(33);
        }
        r.skip(7);
        return -1;
    }

    /**
     * Null for a cancelled event, which names no programme.
     */
    public static LiveAdDecodeResult getDfnAndPartNumber(SpliceInsert insert) {
        if (insert == null || insert.isSpliceEventCancelIndicator()) {
            return null;
        }
        LiveAdDecodeResult result = new LiveAdDecodeResult();
        result.setDfn((long) insert.getUniqueProgramID());
        result.setPartNumber(insert.getAvailNum());
        result.setRevertProgram(insert.getAvailsExpected());
        return result;
    }

    private static byte[] toBytes(String cue) {
        String hex = cue.startsWith("0x") || cue.startsWith("0X") ? cue.substring(2) : cue;
        if (hex.length() > 0 && hex.length() % 2 == 0 && hex.matches("[0-9a-fA-F]+")) {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            return bytes;
        }
        try {
            return Base64.decode(cue, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static class BitReader {
        private final byte[] data;
        private int bit;

        BitReader(byte[] data) {
            this.data = data;
        }

        long read(int bits) {
            long value = 0;
            for (int i = 0; i < bits; i++, bit++) {
                int b = data[bit >> 3] & 0xFF;
                value = (value << 1) | ((b >> (7 - (bit & 7))) & 1);
            }
            return value;
        }

        void skip(int bits) {
            if (((bit + bits - 1) >> 3) >= data.length) {
                throw new IndexOutOfBoundsException();
            }
            bit += bits;
        }
    }

    /**
     * The programme a cue names: DFN, part number and revert-program flag; the end date is set by
     * the caller before the result is passed on.
     */
    public static class LiveAdDecodeResult {
        private Long dfn;
        private Integer partNumber;
        private int revertProgram;
        private Date endProgramDate;

        public Long getDfn() {
            return dfn;
        }

        public void setDfn(Long dfn) {
            this.dfn = dfn;
        }

        public Integer getPartNumber() {
            return partNumber;
        }

        public void setPartNumber(Integer partNumber) {
            this.partNumber = partNumber;
        }

        public int getRevertProgram() {
            return revertProgram;
        }

        public void setRevertProgram(int revertProgram) {
            this.revertProgram = revertProgram;
        }

        public Date getEndProgramDate() {
            return endProgramDate;
        }

        public void setEndProgramDate(Date endProgramDate) {
            this.endProgramDate = endProgramDate;
        }

        @Override
        public String toString() {
            return "LiveAdDecodeResult{" +
                    "dfn=" + dfn +
                    ", partNumber=" + partNumber +
                    ", revertProgram=" + revertProgram +
                    ", endProgramDate=" + endProgramDate +
                    '}';
        }
    }
}
