/*
 * Parses an elementary stream whose emitted format is video/avc, split at NAL start codes. consume
 * passes every byte to the output, then for each start code appends the preceding bytes to the
 * SPS, PPS, SEI and sample-reader buffers, ends the previous unit and starts the new one. The
 * first completed SPS and PPS pair yields the track format, and later ones update the sample
 * reader; completed SEI units go unescaped to the SEI consumer. createTracks must run before seek
 * or consume, because it creates the output and the sample reader.
 */
package ads.media;

import com.snap.renbezo.internal.TrackFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class H265Reader implements StreamReader {
    public final SeiConsumer seiReader;
    public final boolean allowNonIdrKeyframes;
    public final boolean detectAccessUnits;
    public final boolean[] prefixFlags;
    public final TargetNalBuffer sps;
    public final TargetNalBuffer pps;
    public final TargetNalBuffer sei;
    public final ByteReader seiWrapper;
    public String formatId;
    public SampleOutput output;
    public AvcSampleReader sampleReader;
    public long totalBytesWritten;
    public long pesTimeUs;
    public boolean hasOutputFormat;
    public boolean randomAccessIndicator;

    public H265Reader(SeiConsumer seiReader, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.seiReader = seiReader;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
        this.prefixFlags = new boolean[3];
        this.sps = new TargetNalBuffer(7, 128);
        this.pps = new TargetNalBuffer(8, 128);
        this.sei = new TargetNalBuffer(6, 128);
        this.seiWrapper = new ByteReader();
    }

    @Override
    public void seek() {
        NalUtil.clearPrefixFlags(this.prefixFlags);
        this.sps.reset();
        this.pps.reset();
        this.sei.reset();
        this.sampleReader.reset();
        this.totalBytesWritten = 0;
        // hasOutputFormat survives a seek, so no second format is emitted.
        this.randomAccessIndicator = false;
    }

    @Override
    public void packetStarted(long timeUs, int flags) {
        this.pesTimeUs = timeUs;
        // Bit 2 of the packet flags is OR-ed in and stays set until the sample reader reports the
        // end of a sample.
        this.randomAccessIndicator |= (flags & 2) != 0;
    }

    @Override
    public void createTracks(TrackFactory trackFactory, TrackIdSource idSource) {
        idSource.generateNewId();
        this.formatId = idSource.getFormatId();
        SampleOutput trackOutput = trackFactory.track(idSource.getTrackId(), 2);
        this.output = trackOutput;
        this.sampleReader = new AvcSampleReader(trackOutput, this.allowNonIdrKeyframes, this.detectAccessUnits);
        this.seiReader.createTracks(trackFactory, idSource);
    }

    @Override
    public void packetFinished() {
    }

    @Override
    public void consume(ByteReader data) {
        int offset = data.getPosition();
        int limit = data.limit();
        byte[] dataArray = data.data;
        this.totalBytesWritten += (long) data.bytesLeft();
        this.output.sampleData(data, data.bytesLeft());
        while (true) {
            int nalUnitOffset = NalUtil.findNalUnit(dataArray, offset, limit, this.prefixFlags);
            if (nalUnitOffset == limit) {
                break;
            }
            int nalUnitType = NalUtil.getNalUnitType(dataArray, nalUnitOffset);
            int lengthToNalUnit = nalUnitOffset - offset;
            // Only bytes after offset are appended. A unit found before offset started in data
            // appended earlier, which the negative distance below accounts for.
            if (lengthToNalUnit > 0) {
                nalUnitData(dataArray, offset, nalUnitOffset);
            }
            // For example, totalBytesWritten 5000, limit 1200 and a unit at 200 give 1000 bytes
            // past it and an absolute position of 4000.
            int bytesWrittenPastPosition = limit - nalUnitOffset;
            long absolutePosition = this.totalBytesWritten - ((long) bytesWrittenPastPosition);
            // The previous unit is ended before the new one starts, at the same position, with the
            // magnitude of a negative distance passed as the bytes to discard.
            endNalUnit(absolutePosition, bytesWrittenPastPosition, lengthToNalUnit < 0 ? -lengthToNalUnit : 0, this.pesTimeUs);
            startNalUnit(absolutePosition, nalUnitType, this.pesTimeUs);
            offset = nalUnitOffset + 3;
        }
        nalUnitData(dataArray, offset, limit);
    }

    public final void endNalUnit(long position, int offset, int discardPadding, long timeUs) {
        // After the format exists, SPS and PPS are still collected only while the sample reader
        // needs them.
        if (!this.hasOutputFormat || this.sampleReader.needsSpsPps()) {
            this.sps.endNalUnit(discardPadding);
            this.pps.endNalUnit(discardPadding);
            if (!this.hasOutputFormat) {
                // The format waits for both sets. Their copies become initialization data in SPS,
                // PPS order, and both parsers start at offset 3.
                if (this.sps.isCompleted() && this.pps.isCompleted()) {
                    List<byte[]> initializationData = new ArrayList<>();
                    TargetNalBuffer spsBuffer = this.sps;
                    initializationData.add(Arrays.copyOf(spsBuffer.nalData, spsBuffer.nalLength));
                    TargetNalBuffer ppsBuffer = this.pps;
                    initializationData.add(Arrays.copyOf(ppsBuffer.nalData, ppsBuffer.nalLength));
                    TargetNalBuffer spsSource = this.sps;
                    SpsInfo spsInfo = NalUtil.parseSps(spsSource.nalData, 3, spsSource.nalLength);
                    TargetNalBuffer ppsSource = this.pps;
                    PpsInfo ppsInfo = NalUtil.parsePps(ppsSource.nalData, 3, ppsSource.nalLength);
                    this.output.format(TrackFormat.createVideoFormat(this.formatId, "video/avc", CodecStrings.buildAvcCodecString(spsInfo.profileIdc, spsInfo.constraintFlags, spsInfo.levelIdc), -1, -1, spsInfo.width, spsInfo.height, -1.0f, initializationData, -1, spsInfo.pixelAspectRatio, null));
                    this.hasOutputFormat = true;
                    this.sampleReader.putSps(spsInfo);
                    this.sampleReader.putPps(ppsInfo);
                    // Clearing both buffers lets later parameter sets be collected as updates.
                    this.sps.reset();
                    this.pps.reset();
                }
            } else if (this.sps.isCompleted()) {
                TargetNalBuffer spsSource = this.sps;
                this.sampleReader.putSps(NalUtil.parseSps(spsSource.nalData, 3, spsSource.nalLength));
                this.sps.reset();
            } else if (this.pps.isCompleted()) {
                TargetNalBuffer ppsSource = this.pps;
                this.sampleReader.putPps(NalUtil.parsePps(ppsSource.nalData, 3, ppsSource.nalLength));
                this.pps.reset();
            }
        }
        if (this.sei.endNalUnit(discardPadding)) {
            TargetNalBuffer seiBuffer = this.sei;
            this.seiWrapper.reset(seiBuffer.nalData, NalUtil.unescapeStream(seiBuffer.nalData, seiBuffer.nalLength));
            this.seiWrapper.setPosition(4);
            this.seiReader.consume(timeUs, this.seiWrapper);
        }
        // A true result clears the random-access flag, so a later sample needs a new flagged
        // packet to get it.
        if (this.sampleReader.endNalUnit(position, offset, this.hasOutputFormat, this.randomAccessIndicator)) {
            this.randomAccessIndicator = false;
        }
    }

    public final void startNalUnit(long position, int nalUnitType, long timeUs) {
        // This gate matches the ones in endNalUnit and nalUnitData, so the SPS and PPS buffers see
        // a unit's start, data and end under the same condition.
        if (!this.hasOutputFormat || this.sampleReader.needsSpsPps()) {
            this.sps.startNalUnit(nalUnitType);
            this.pps.startNalUnit(nalUnitType);
        }
        this.sei.startNalUnit(nalUnitType);
        this.sampleReader.startNalUnit(position, nalUnitType, timeUs);
    }

    public final void nalUnitData(byte[] dataArray, int offset, int limit) {
        if (!this.hasOutputFormat || this.sampleReader.needsSpsPps()) {
            this.sps.appendToNalUnit(dataArray, offset, limit);
            this.pps.appendToNalUnit(dataArray, offset, limit);
        }
        this.sei.appendToNalUnit(dataArray, offset, limit);
        // The sample reader receives the bytes of every unit, whatever the other buffers skip.
        this.sampleReader.appendToNalUnit(dataArray, offset, limit);
    }
}
