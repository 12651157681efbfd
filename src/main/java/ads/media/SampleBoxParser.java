package ads.media;

import com.snap.renbezo.internal.PrivateCommand;
import com.snap.renbezo.internal.SpliceCommand;
import com.snap.renbezo.internal.SpliceInsertCommand;
import com.snap.renbezo.internal.SpliceNullCommand;
import com.snap.renbezo.internal.SpliceScheduleCommand;
import com.snap.renbezo.internal.TimeSignalCommand;
import com.snap.renbezo.internal.SpliceMetadata;

import java.nio.ByteBuffer;

/**
 * Parses one buffered section per call into a SpliceMetadata, carrying offset state across calls in
 * decoderState.
 */
public final class SampleBoxParser implements SampleDecoder {
    public TimeAdjuster decoderState;
    public final ByteReader inputBuffer = new ByteReader();
    public final BitReader bitReader = new BitReader();

    @Override
    public SpliceMetadata decode(DecoderInput input) {
        ByteBuffer buffer = Checks.checkNotNull(input.data);
        // Timing state is rebuilt on the first call or whenever the input's subsample offset no
        // longer matches the stored one; otherwise the earlier adjuster is reused.
        if (this.decoderState == null || input.subsampleOffset != this.decoderState.getOffset()) {
            this.decoderState = new TimeAdjuster(input.time);
            this.decoderState.adjust(input.time - input.subsampleOffset);
        }
        byte[] array = buffer.array();
        int limit = buffer.limit();
        // Both readers wrap the same backing array and limit; the bit reader reads the header
        // while the byte reader starts 14 bytes in.
        this.inputBuffer.reset(array, limit);
        this.bitReader.reset(array, limit);
        this.bitReader.skipBits(39);
        // 33-bit value: one high bit followed by 32 low bits, the low bits read as unsigned
        long adjustment = ((long) this.bitReader.readBits(1) << 32) | (this.bitReader.readBits(32) & 0xFFFFFFFFL);
        this.bitReader.skipBits(20);
        int commandLength = this.bitReader.readBits(12);
        int commandType = this.bitReader.readBits(8);
        this.inputBuffer.skipBytes(14);
        // Type 0 yields an empty SpliceNullCommand and 4, 5, 6 and 255 have their own parsers. Any other type
        // gives null, which becomes a SpliceMetadata with no command.
        SpliceCommand command = commandType != 0 ? commandType != 255 ? commandType != 4 ? commandType != 5 ? commandType != 6 ? null : TimeSignalCommand.parseFromSection(this.inputBuffer, adjustment, this.decoderState) : SpliceInsertCommand.parseFromSection(this.inputBuffer, adjustment, this.decoderState) : SpliceScheduleCommand.parseFromSection(this.inputBuffer) : PrivateCommand.parseFromSection(this.inputBuffer, commandLength, adjustment) : new SpliceNullCommand();
        return command == null ? new SpliceMetadata() : new SpliceMetadata(command);
    }
}
