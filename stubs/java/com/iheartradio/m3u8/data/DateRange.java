// Stand-in for open-m3u8 (fork with EXT-X-DATERANGE): one EXT-X-DATERANGE tag. Durations are in
// milliseconds, -1 when absent; SCTE-35 values are the bytes of the hexadecimal attribute.
package com.iheartradio.m3u8.data;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DateRange {
    private final String id;
    private final String classAttribute;
    private final Date startDate;
    private final Date endDate;
    private final long duration;
    private final long plannedDuration;
    private final List<Byte> scte35Cmd;
    private final List<Byte> scte35Out;
    private final List<Byte> scte35In;
    private final boolean endOnNext;
    private final Map<String, String> clientAttributes;

    public DateRange(String id, String classAttribute, Date startDate, Date endDate, long duration, long plannedDuration,
                     List<Byte> scte35Cmd, List<Byte> scte35Out, List<Byte> scte35In, boolean endOnNext,
                     Map<String, String> clientAttributes) {
        this.id = id;
        this.classAttribute = classAttribute;
        this.startDate = startDate;
        this.endDate = endDate;
        this.duration = duration;
        this.plannedDuration = plannedDuration;
        this.scte35Cmd = scte35Cmd;
        this.scte35Out = scte35Out;
        this.scte35In = scte35In;
        this.endOnNext = endOnNext;
        this.clientAttributes = clientAttributes;
    }

    public String getID() { return id; }
    public String getClassAttribute() { return classAttribute; }
    public boolean hasStartDate() { return startDate != null; }
    public Date getStartDate() { return startDate; }
    public boolean hasEndDate() { return endDate != null; }
    public Date getEndDate() { return endDate; }
    public long getDuration() { return duration; }
    public long getPlannedDuration() { return plannedDuration; }
    public boolean hasScte35Cmd() { return scte35Cmd != null; }
    public List<Byte> getScte35Cmd() { return scte35Cmd; }
    public boolean hasScte35Out() { return scte35Out != null; }
    public List<Byte> getScte35Out() { return scte35Out; }
    public boolean hasScte35In() { return scte35In != null; }
    public List<Byte> getScte35In() { return scte35In; }
    public boolean isEndOnNext() { return endOnNext; }
    public Map<String, String> getClientAttributes() { return clientAttributes; }

    @Override
    public String toString() {
        return "DateRange{id='" + id + "', start=" + startDate + ", end=" + endDate + ", duration=" + duration
                + ", plannedDuration=" + plannedDuration + ", scte35Out=" + (scte35Out != null) + ", scte35In=" + (scte35In != null) + '}';
    }
}
