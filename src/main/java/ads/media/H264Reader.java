/*
 * Splits an elementary stream whose emitted format is video/mpeg2 into samples by scanning for
 * start codes. consume passes every byte to the output first, then walks the start codes. Until a
 * format exists it buffers header bytes and parses frame size, pixel aspect ratio and frame
 * duration from them. Codes 0 and 179 close the pending sample and open the next one, and 184
 * marks it as a keyframe; with a user-data consumer, units opened by 178 are unescaped and
 * forwarded. createTracks must run before consume, since it creates the output.
 */
package ads.media;

import android.util.Pair;

import com.snap.renbezo.internal.TrackFormat;

import java.util.Arrays;
import java.util.Collections;

public final class H264Reader implements StreamReader {
    /**
     * The table is indexed by the low four bits of byte 7 minus one. For example, a nibble of 4
     * selects 29.97, giving a duration of 33366 us.
     */
    public static final double[] FRAME_RATE_VALUES = {23.976023976023978d, 24.0d, 25.0d, 29.97002997002997d, 30.0d, 50.0d, 59.94005994005994d, 60.0d};
    public final UserDataConsumer userDataReader;
    public final boolean[] prefixFlags;
    public final NalUnitBuffer csdBuffer;
    public final TargetNalBuffer userData;
    public final ByteReader userDataParsable;
    public String formatId;
    public SampleOutput output;
    public boolean hasOutputFormat;
    public long frameDurationUs;
    public long totalBytesWritten;
    public boolean startedFirstSample;
    public long pesTimeUs;
    public long samplePosition;
    public long sampleTimeUs;
    public boolean sampleIsKeyframe;
    public boolean sampleHasPicture;

    public H264Reader() {
        this(null);
    }

    @Override
    public void seek() {
        // hasOutputFormat and frameDurationUs survive a seek, so the format is not parsed or
        // emitted again.
        NalUtil.clearPrefixFlags(this.prefixFlags);
        this.csdBuffer.reset();
        if (this.userDataReader != null) {
            this.userData.reset();
        }
        this.totalBytesWritten = 0;
        this.startedFirstSample = false;
    }

    @Override
    public void packetStarted(long timeUs, int flags) {
        this.pesTimeUs = timeUs;
    }

    @Override
    public void createTracks(TrackFactory trackFactory, TrackIdSource idSource) {
        idSource.generateNewId();
        this.formatId = idSource.getFormatId();
        this.output = trackFactory.track(idSource.getTrackId(), 2);
        UserDataConsumer userDataReader = this.userDataReader;
        if (userDataReader != null) {
            userDataReader.createTracks(trackFactory, idSource);
        }
    }

    // Reads frame size, pixel aspect ratio and frame duration from the buffered sequence header.
    public static Pair<TrackFormat, Long> parseCsdBuffer(NalUnitBuffer nalUnitBuffer, String formatId) {
        NalUnitBuffer csd = nalUnitBuffer;
        byte[] csdData = Arrays.copyOf(csd.buffer, csd.length);
        int firstByte = csdData[4] & 255;
        int secondByte = csdData[5] & 255;
        int thirdByte = csdData[6] & 255;
        // Width and height take 12 bits each from bytes 4 to 6. For example, bytes 0x2D, 0x01 and
        // 0xE0 give width 45<<4 = 720 and height 1<<8 | 224 = 480.
        int width = (firstByte << 4) | (secondByte >> 4);
        int height = ((secondByte & 15) << 8) | thirdByte;
        int aspectRatioCode = (csdData[7] & 240) >> 4;
        float pixelWidthHeightRatio = 1.0f;
        // The high nibble of byte 7 picks the ratio: codes 2, 3 and 4 scale height/width by 4/3,
        // 16/9 and 121/100, and any other code keeps 1.0. For 720x480 with code 3, 480*16/(720*9)
        // is about 1.185.
        if (aspectRatioCode != 2) {
            if (aspectRatioCode != 3) {
                if (aspectRatioCode == 4) {
                    pixelWidthHeightRatio = ((float) (height * 121)) / ((float) (width * 100));
                }
            } else {
                pixelWidthHeightRatio = ((float) (height * 16)) / ((float) (width * 9));
            }
        } else {
            pixelWidthHeightRatio = ((float) (height * 4)) / ((float) (width * 3));
        }
        TrackFormat format = TrackFormat.createVideoFormat(formatId, "video/mpeg2", null, -1, -1, width, height, -1.0f, Collections.singletonList(csdData), -1, pixelWidthHeightRatio, null);
        // A zero nibble gives index -1, and nibbles 9 to 15 run past the table; both leave the
        // duration at 0.
        int frameRateIndex = (csdData[7] & 15) - 1;
        long frameDurationUs = 0;
        if (frameRateIndex >= 0) {
            double[] frameRates = FRAME_RATE_VALUES;
            if (frameRateIndex < frameRates.length) {
                double frameRate = frameRates[frameRateIndex];
                // A 2-bit n and a 5-bit d from byte prefixCount + 9 scale the rate by (n+1)/(d+1)
                // when they differ. For example, n = 1 and d = 0 turn 25 into 50, giving a
                // duration of 20000 us.
                int frameRateExtensionN = (csdData[csd.prefixCount + 9] & 96) >> 5;
                int frameRateExtensionD = csdData[csd.prefixCount + 9] & 31;
                if (frameRateExtensionN != frameRateExtensionD) {
                    frameRate *= ((double) (frameRateExtensionN + 1)) / ((double) (frameRateExtensionD + 1));
                }
                frameDurationUs = (long) (1000000.0d / frameRate);
            } else {
                frameDurationUs = 0;
            }
        }
        return Pair.create(format, Long.valueOf(frameDurationUs));
    }

    /**
     * A sample's metadata is not written at packet end; it waits for the next 0 or 179 start code.
     */
    @Override
    public void packetFinished() {
    }

    /**
     * The user-data buffer and reader exist only when a consumer is given, and every later use
     * checks userDataReader first.
     */
    public H264Reader(UserDataConsumer userDataReader) {
        this.userDataReader = userDataReader;
        this.prefixFlags = new boolean[4];
        this.csdBuffer = new NalUnitBuffer(128);
        if (userDataReader != null) {
            this.userData = new TargetNalBuffer(178, 128);
            this.userDataParsable = new ByteReader();
            return;
        }
        this.userDataParsable = null;
        this.userData = null;
    }

    @Override
    public void consume(ByteReader data) {
        int offset = data.getPosition();
        int limit = data.limit();
        byte[] dataArray = data.data;
        // Every byte is counted and written before parsing, so sample positions are derived
        // backwards from totalBytesWritten.
        this.totalBytesWritten += (long) data.bytesLeft();
        this.output.sampleData(data, data.bytesLeft());
        while (true) {
            // prefixFlags keep start-code state between calls (seek clears them); the result
            // equals limit when no start code is found.
            int startCodeOffset = NalUtil.findNalUnit(dataArray, offset, limit, this.prefixFlags);
            if (startCodeOffset == limit) {
                break;
            }
            int startCodeValueOffset = startCodeOffset + 3;
            int startCodeValue = data.data[startCodeValueOffset] & 255;
            // A negative distance means the start code began before offset, in bytes already
            // appended, and its size is passed on as the count of bytes to drop.
            int lengthToStartCode = startCodeOffset - offset;
            if (!this.hasOutputFormat) {
                if (lengthToStartCode > 0) {
                    this.csdBuffer.append(dataArray, offset, startCodeOffset);
                }
                if (this.csdBuffer.parseNal(startCodeValue, lengthToStartCode < 0 ? -lengthToStartCode : 0)) {
                    Pair<TrackFormat, Long> result = parseCsdBuffer(this.csdBuffer, this.formatId);
                    this.output.format(result.first);
                    this.frameDurationUs = result.second.longValue();
                    this.hasOutputFormat = true;
                }
            }
            if (this.userDataReader != null) {
                int bytesAlreadyPassed;
                if (lengthToStartCode > 0) {
                    this.userData.appendToNalUnit(dataArray, offset, startCodeOffset);
                    bytesAlreadyPassed = 0;
                } else {
                    bytesAlreadyPassed = -lengthToStartCode;
                }
                if (this.userData.endNalUnit(bytesAlreadyPassed)) {
                    TargetNalBuffer userData = this.userData;
                    int unescapedLength = NalUtil.unescapeStream(userData.nalData, userData.nalLength);
                    this.userDataParsable.reset(this.userData.nalData, unescapedLength);
                    this.userDataReader.consume(this.sampleTimeUs, this.userDataParsable);
                }
                // A user-data unit opens only for code 178 whose byte at startCodeOffset + 2 is 1;
                // every start code first ends any open unit.
                if (startCodeValue == 178 && data.data[startCodeOffset + 2] == 1) {
                    this.userData.startNalUnit(startCodeValue);
                }
            }
            // Codes 0 and 179 end the pending sample; its metadata is written only if it held a
            // code 0 unit and the format is already out.
            if (startCodeValue == 0 || startCodeValue == 179) {
                int bytesWrittenPastStartCode = limit - startCodeOffset;
                if (this.startedFirstSample && this.sampleHasPicture && this.hasOutputFormat) {
                    int flags = this.sampleIsKeyframe ? 1 : 0;
                    // For example, if the sample began at byte 100, totalBytesWritten is 1000 and
                    // 200 bytes run from this start code to limit, then size = 1000 - 100 - 200 =
                    // 700, and 200 is passed as the trailing offset.
                    int size = (int) (this.totalBytesWritten - this.samplePosition) - bytesWrittenPastStartCode;
                    this.output.sampleMetadata(this.sampleTimeUs, flags, size, bytesWrittenPastStartCode, null);
                }
                boolean startedFirstSample = this.startedFirstSample;
                // A sample with no code 0 unit stays open, so following header bytes join it and
                // its position and time stay the same.
                if (!startedFirstSample || this.sampleHasPicture) {
                    this.samplePosition = this.totalBytesWritten - ((long) bytesWrittenPastStartCode);
                    long timeUs = this.pesTimeUs;
                    // -9223372036854775807L marks an unset time
                    if (timeUs == -9223372036854775807L) {
                        // Without a packet time, the sample follows the previous one by one frame
                        // duration, for example 40000 + 33366 = 73366; the first sample starts at
                        // 0.
                        if (startedFirstSample) {
                            timeUs = this.sampleTimeUs + this.frameDurationUs;
                        } else {
                            timeUs = 0;
                        }
                    }
                    this.sampleTimeUs = timeUs;
                    this.sampleIsKeyframe = false;
                    // The packet time is used only once, so later samples in the same packet get
                    // extrapolated times.
                    this.pesTimeUs = -9223372036854775807L;
                    this.startedFirstSample = true;
                }
                this.sampleHasPicture = startCodeValue == 0;
            } else if (startCodeValue == 184) {
                this.sampleIsKeyframe = true;
            }
            offset = startCodeValueOffset;
        }
        // Bytes after the last start code stay pending until a later call finds the end of their
        // unit.
        if (!this.hasOutputFormat) {
            this.csdBuffer.append(dataArray, offset, limit);
        }
        UserDataConsumer userDataReader = this.userDataReader;
        if (userDataReader != null) {
            this.userData.appendToNalUnit(dataArray, offset, limit);
        }
    }
}
