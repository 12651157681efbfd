/*
 * Parses a splice-insert command from a ByteReader into a mutable object. parseFromSection reads
 * the event id and the cancel flag, and stops early when the event is cancelled. It then reads the
 * flags that decide whether one programme-wide time or a list of per-component times follows, an
 * optional break duration, and three trailing ids. Splice times come from
 * TimeSignalCommand.parseSpliceTime, and the given TimeAdjuster turns them into playback
 * positions.
 */
package com.snap.renbezo.internal;

import ads.media.ByteReader;
import ads.media.TimeAdjuster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A splice-insert command (type 5): a splice of the whole programme or of some components, at a
 * time or at once, with an optional break duration.
 */
public final class SpliceInsertCommand extends SpliceCommand {
    /** The splice time of one component. */
    public static final class Component {
        public final int tag;
        public final long ptsTime;
        public final long playbackPositionUs;

        Component(int tag, long ptsTime, long playbackPositionUs) {
            this.tag = tag;
            this.ptsTime = ptsTime;
            this.playbackPositionUs = playbackPositionUs;
        }
    }

    public long spliceEventId;
    public boolean cancelled;
    public boolean outOfNetwork;
    public boolean programSplice;
    public boolean immediate;
    public long ptsTime = TimeAdjuster.TIME_UNSET;
    public long playbackPositionUs = TimeAdjuster.TIME_UNSET;
    public List<Component> components = Collections.emptyList();
    public boolean autoReturn;
    public long breakDurationUs = TimeAdjuster.TIME_UNSET;
    public int uniqueProgramId;
    public int availNum;
    public int availsExpected;

    public static SpliceInsertCommand parseFromSection(ByteReader reader, long ptsAdjustment, TimeAdjuster adjuster) {
        SpliceInsertCommand command = new SpliceInsertCommand();
        // The mask keeps the 32-bit id unsigned: a read of -1 becomes 4294967295.
        command.spliceEventId = reader.readInt() & 0xFFFFFFFFL;
        command.cancelled = (reader.readUnsignedByte() & 0x80) != 0;
        // A cancelled event carries no more fields, so every other field keeps its default:
        // TIME_UNSET times and an empty component list.
        if (command.cancelled) {
            return command;
        }
        int flags = reader.readUnsignedByte();
        command.outOfNetwork = (flags & 0x80) != 0;
        command.programSplice = (flags & 0x40) != 0;
        boolean durationFlag = (flags & 0x20) != 0;
        command.immediate = (flags & 0x10) != 0;
        // An immediate programme splice carries no time, so ptsTime and playbackPositionUs stay
        // TIME_UNSET.
        if (command.programSplice && !command.immediate) {
            command.ptsTime = TimeSignalCommand.parseSpliceTime(reader, ptsAdjustment);
            command.playbackPositionUs = adjuster.adjustTs(command.ptsTime);
        }
        if (!command.programSplice) {
            int count = reader.readUnsignedByte();
            command.components = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                int tag = reader.readUnsignedByte();
                // In an immediate component splice no time is read, and TIME_UNSET is passed to
                // adjustTs.
                long pts = command.immediate ? TimeAdjuster.TIME_UNSET : TimeSignalCommand.parseSpliceTime(reader, ptsAdjustment);
                command.components.add(new Component(tag, pts, adjuster.adjustTs(pts)));
            }
        }
        if (durationFlag) {
            long first = reader.readUnsignedByte();
            command.autoReturn = (first & 0x80) != 0;
            // The duration has 33 bits, bit 0 of the first byte above the next 32 bits. Because
            // first is a long, the shift by 32 keeps that bit.
            long duration90k = (first & 1) << 32 | reader.readInt() & 0xFFFFFFFFL;
            // Turns 90 kHz ticks into microseconds: 90000 ticks * 1000 / 90 = 1000000 µs, which is
            // one second. Multiplying first keeps whole ticks exact, so 45 ticks give 500 µs.
            command.breakDurationUs = duration90k * 1000 / 90;
        }
        // Two bytes, high byte first: 0x12 then 0x34 give 0x1234.
        command.uniqueProgramId = reader.readUnsignedByte() << 8 | reader.readUnsignedByte();
        command.availNum = reader.readUnsignedByte();
        command.availsExpected = reader.readUnsignedByte();
        return command;
    }
}
