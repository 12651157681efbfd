/*
 * Wraps a Callable so that blockingGet runs it, on a Scheduler if one was given, and returns its
 * value to the calling thread. subscribeOn and map build new Single objects around the same source
 * and leave this one unchanged.
 */
package ads.media;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;

/**
 * A deferred computation of one value: nothing runs until blockingGet(), and each call runs it
 * again.
 */
public final class Single<T> {
    private final Callable<T> source;
    /**
     * When this is null, the source runs on the thread that calls blockingGet; otherwise this
     * scheduler runs it while the caller waits.
     */
    private final Scheduler scheduler;

    private Single(Callable<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    /** A computation that yields the given value. */
    public static <T> Single<T> just(T value) {
        return new Single<>(() -> value, null);
    }

    /** A computation that calls the source. */
    public static <T> Single<T> fromCallable(Callable<T> source) {
        return new Single<>(source, null);
    }

    /** The same computation, run on the scheduler. */
    public Single<T> subscribeOn(Scheduler on) {
        return new Single<>(source, on);
    }

    /** The value passed through the function. */
    public <R> Single<R> map(Function<? super T, ? extends R> mapper) {
        Single<T> upstream = this;
        // The mapped Single has no scheduler, so the mapper runs on the caller's thread after the
        // upstream's own blockingGet, which still uses the upstream's scheduler.
        return new Single<>(() -> mapper.apply(upstream.blockingGet()), null);
    }

    /** Runs the computation and waits for its value; its failure is thrown. */
    public T blockingGet() {
        try {
            if (scheduler == null) {
                return source.call();
            }
            // The future carries the value or the error from the scheduler's thread back to this
            // one, which blocks in get until it is set.
            CompletableFuture<T> future = new CompletableFuture<>();
            scheduler.schedule(() -> {
                try {
                    future.complete(source.call());
                } catch (Throwable error) {
                    future.completeExceptionally(error);
                }
            });
            return future.get();
        } catch (ExecutionException e) {
            throw sneaky(e.getCause());
        } catch (Exception e) {
            throw sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneaky(Throwable error) throws E {
        throw (E) error;
    }
}
