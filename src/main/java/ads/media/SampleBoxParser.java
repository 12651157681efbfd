package ads.media;

import com.snap.renbezo.internal.J5;
import com.snap.renbezo.internal.K5;
import com.snap.renbezo.internal.O5;
import com.snap.renbezo.internal.P5;
import com.snap.renbezo.internal.T5;
import com.snap.renbezo.internal.U5;
import com.snap.renbezo.internal.f5;

import java.nio.ByteBuffer;

/**
 * Parses one buffered section per call into an f5, carrying offset state across calls in
 * decoderState.
 */
public final class SampleBoxParser implements SampleDecoder {
    public TimeAdjuster decoderState;
    public final ByteReader inputBuffer = new ByteReader();
    public final BitReader bitReader = new BitReader();

    @Override
    public f5 decode(DecoderInput input) {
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
        // Type 0 yields an empty P5 and 4, 5, 6 and 255 have their own parsers. Any other type
        // gives null, which becomes an f5 with no command.
        K5 command = commandType != 0 ? commandType != 255 ? commandType != 4 ? commandType != 5 ? commandType != 6 ? null : U5.b(this.inputBuffer, adjustment, this.decoderState) : O5.a(this.inputBuffer, adjustment, this.decoderState) : T5.a(this.inputBuffer) : J5.a(this.inputBuffer, commandLength, adjustment) : new P5();
        return command == null ? new f5() : new f5(command);
    }
}
