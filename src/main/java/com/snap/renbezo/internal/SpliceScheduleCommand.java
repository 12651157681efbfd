/*
 * Parses a splice-schedule command: a count byte, then that many events, each read field by field
 * into an Event. Unlike the insert command, times here are 32-bit UTC seconds read as they stand,
 * with no PTS adjustment and no playback position. A cancelled event stops after its flag byte and
 * keeps its defaults, but it is still added, so the list size always equals the count.
 */
package com.snap.renbezo.internal;

import ads.media.ByteReader;
import ads.media.TimeAdjuster;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A splice schedule (type 4): splice events at wall-clock (UTC seconds) times.
 */
public final class SpliceScheduleCommand extends SpliceCommand {
    /** One scheduled splice event. */
    public static final class Event {
        public long spliceEventId;
        public boolean cancelled;
        public boolean outOfNetwork;
        public boolean programSplice;
        public long utcSpliceTime;
        /** Component tag to its UTC splice time, for a component splice. */
        public final Map<Integer, Long> componentTimes = new LinkedHashMap<>();
        public boolean autoReturn;
        public long breakDurationUs = TimeAdjuster.TIME_UNSET;
        public int uniqueProgramId;
        public int availNum;
        public int availsExpected;
    }

    public final List<Event> events;

    public SpliceScheduleCommand(List<Event> events) {
        this.events = events;
    }

    public static SpliceScheduleCommand parseFromSection(ByteReader reader) {
        // A count of 0 gives an empty list and reads nothing more.
        int count = reader.readUnsignedByte();
        List<Event> events = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            Event event = new Event();
            event.spliceEventId = reader.readInt() & 0xFFFFFFFFL;
            event.cancelled = (reader.readUnsignedByte() & 0x80) != 0;
            if (!event.cancelled) {
                int flags = reader.readUnsignedByte();
                event.outOfNetwork = (flags & 0x80) != 0;
                event.programSplice = (flags & 0x40) != 0;
                boolean durationFlag = (flags & 0x20) != 0;
                if (event.programSplice) {
                    // Read as unsigned 32-bit seconds, so a value with the top bit set stays
                    // positive.
                    event.utcSpliceTime = reader.readInt() & 0xFFFFFFFFL;
                } else {
                    int components = reader.readUnsignedByte();
                    for (int c = 0; c < components; c++) {
                        int tag = reader.readUnsignedByte();
                        // A repeated tag overwrites the earlier time but keeps that tag's first
                        // position in the map.
                        event.componentTimes.put(tag, reader.readInt() & 0xFFFFFFFFL);
                    }
                }
                if (durationFlag) {
                    long first = reader.readUnsignedByte();
                    event.autoReturn = (first & 0x80) != 0;
                    // The same 33-bit 90 kHz duration as in the insert command. first is a long,
                    // so bit 32 survives the shift, and 90 ticks become 1000 µs.
                    event.breakDurationUs = ((first & 1) << 32 | reader.readInt() & 0xFFFFFFFFL) * 1000 / 90;
                }
                // Two bytes, high byte first: 0x01 then 0x02 give 258.
                event.uniqueProgramId = reader.readUnsignedByte() << 8 | reader.readUnsignedByte();
                event.availNum = reader.readUnsignedByte();
                event.availsExpected = reader.readUnsignedByte();
            }
            events.add(event);
        }
        return new SpliceScheduleCommand(events);
    }
}
