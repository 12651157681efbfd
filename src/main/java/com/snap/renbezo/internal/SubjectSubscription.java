/*
 * Tracks one subscriber of a ReplaySubject: its observer, how far its replay has come, and whether
 * it was cancelled. dispose marks it cancelled and asks the subject to remove it. The inherited
 * AtomicInteger value is never read or written in this class.
 */
package com.snap.renbezo.internal;

import ads.media.AdDisposable;
import ads.media.AdObserver;
import ads.media.ReplaySubject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One subscriber of a replaying subject, with how far its replay has come. The count it holds
 * makes replays to one subscriber run one at a time.
 */
public final class SubjectSubscription<T> extends AtomicInteger implements AdDisposable {
    public final AdObserver<? super T> downstream;
    public final ReplaySubject<T> subject;
    /** The index of the next buffered event to hand over. */
    public int index;
    public volatile boolean cancelled;

    public SubjectSubscription(AdObserver<? super T> downstream, ReplaySubject<T> subject) {
        this.downstream = downstream;
        this.subject = subject;
    }

    @Override
    public void dispose() {
        // A repeated dispose does nothing, so subject.remove runs once on that path.
        if (!cancelled) {
            cancelled = true;
            subject.remove(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }
}
