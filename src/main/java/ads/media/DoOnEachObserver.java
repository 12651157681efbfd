/*
 * Sits between upstream and a downstream observer and runs the parent's hooks for each event. The
 * onNext and onComplete hooks run before the event goes on, and their failure is turned into an
 * error. The onError hook runs before the error goes down, and the terminate hook runs after
 * either end. The done flag lets the stream end at most once: later values and completions are
 * dropped, and later errors go to GlobalErrorHandler.
 */
package ads.media;

/**
 * Runs the side effects of an ObservableDoOnEach around each event it passes downstream. An error
 * thrown by a side effect ends the stream with that error.
 */
public final class DoOnEachObserver<T> implements AdObserver<T>, AdDisposable {
    private final AdObserver<? super T> downstream;
    private final ObservableDoOnEach<T> parent;
    private AdDisposable upstream;
    private boolean done;

    public DoOnEachObserver(AdObserver<? super T> downstream, ObservableDoOnEach<T> parent) {
        this.downstream = downstream;
        this.parent = parent;
    }

    @Override
    public void onSubscribe(AdDisposable disposable) {
        try {
            // If this hook throws, the subscription is disposed and downstream still gets
            // onSubscribe before onError, keeping the required order of calls.
            parent.onSubscribeAction.accept(disposable);
        } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            disposable.dispose();
            done = true;
            // Set to the empty disposable so later dispose and isDisposed calls have something to
            // act on.
            upstream = com.snap.renbezo.internal.EmptyDisposable.INSTANCE;
            downstream.onSubscribe(this);
            downstream.onError(error);
            return;
        }
        upstream = disposable;
        downstream.onSubscribe(this);
    }

    @Override
    public void onNext(T value) {
        if (done) {
            return;
        }
        try {
            parent.onNextAction.accept(value);
        } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            // Upstream is disposed first so no more values arrive after the stream has ended.
            upstream.dispose();
            onError(error);
            return;
        }
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        if (done) {
            GlobalErrorHandler.onError(error);
            return;
        }
        // Set before the hook runs, so a failing or reentrant hook cannot deliver a second
        // terminal event.
        done = true;
        try {
            parent.onErrorAction.accept(error);
        } catch (Throwable inner) {
            FatalErrors.throwIfFatal(inner);
            // Both failures are kept: the hook's error in the message and the original error as
            // the cause.
            error = new RuntimeException("Both the error and the onError side effect failed: " + inner, error);
        }
        downstream.onError(error);
        runAfter(parent.onTerminateAction);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        try {
            // Unlike onError, done is set only after this hook succeeds, so a failing hook goes
            // through onError and its hooks.
            parent.onCompleteAction.run();
        } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            onError(error);
            return;
        }
        done = true;
        downstream.onComplete();
        runAfter(parent.onTerminateAction);
    }

    @Override
    public void dispose() {
        // The dispose hook runs first; its failure goes to the global handler and does not stop
        // the disposal.
        runAfter(parent.onDisposeAction);
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    /** Runs an action after the event went downstream; its failure goes to the global handler. */
    private static void runAfter(AdAction action) {
        try {
            action.run();
        } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            GlobalErrorHandler.onError(error);
        }
    }
}
