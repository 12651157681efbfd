/*
 * Immutable result record holding a kind code and start and end longs. The factories fix the kind:
 * 0 for ofOffset, -1 for ofSpan, -2 for ofRetry and -3 for UNKNOWN.
 */
package ads.media;

public final class Outcome {

    public static final Outcome UNKNOWN =
            new Outcome(-3, -9223372036854775807L, -1L);

    public final int kind;
    public final long start;
    public final long end;

    public static int getKind(Outcome outcome) {
        return outcome.kind;
    }

    public Outcome(int kind, long start, long end) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    public static Outcome ofOffset(long offset) {
        // Start gets the same constant as UNKNOWN, -9223372036854775807 (Long.MIN_VALUE + 1); only
        // end carries the offset.
        return new Outcome(0, -9223372036854775807L, offset);
    }

    public static Outcome ofSpan(long start, long end) {
        return new Outcome(-1, start, end);
    }

    public static long getStart(Outcome outcome) {
        return outcome.start;
    }

    public static Outcome ofRetry(long start, long end) {
        return new Outcome(-2, start, end);
    }

    public static long getEnd(Outcome outcome) {
        return outcome.end;
    }

}
