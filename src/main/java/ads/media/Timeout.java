/*
 * throwIfReached is the check that I/O code calls. It fails on interruption even without a
 * deadline, and on the deadline once one is set. NONE ignores deadlineNanoTime, so the shared
 * instance never gets a deadline.
 */
package ads.media;

import java.io.InterruptedIOException;

/**
 * How long an I/O operation may take: a deadline, if set (System.nanoTime). NONE sets no limit.
 */
public class Timeout {
    public static final Timeout NONE = new Timeout() {
        @Override
        public Timeout deadlineNanoTime(long deadlineNanoTime) {
            return this;
        }
    };

    private boolean hasDeadline;
    private long deadlineNanoTime;

    /** Sets the deadline; I/O checked after it fails. */
    public Timeout deadlineNanoTime(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    /** InterruptedIOException when the thread is interrupted or the deadline has passed. */
    public void throwIfReached() throws InterruptedIOException {
        if (Thread.interrupted()) {
            // Thread.interrupted clears the flag, so the flag is set again before throwing and
            // code further up still sees the interrupt.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
        // Testing the difference against zero, not comparing the two values, keeps the check right
        // when nanoTime wraps past Long.MAX_VALUE.
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
