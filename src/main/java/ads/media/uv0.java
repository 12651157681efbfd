package ads.media;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;

/**
 * A deferred computation of one value: nothing runs until blockingGet(), and each call runs it
 * again.
 */
public final class uv0<T> {
    private final Callable<T> source;
    private final Scheduler scheduler;

    private uv0(Callable<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    /** A computation that yields the given value. */
    public static <T> uv0<T> o(T value) {
        return new uv0<>(() -> value, null);
    }

    /** A computation that calls the source. */
    public static <T> uv0<T> fromCallable(Callable<T> source) {
        return new uv0<>(source, null);
    }

    /** The same computation, run on the scheduler. */
    public uv0<T> u(Scheduler on) {
        return new uv0<>(source, on);
    }

    /** The value passed through the function. */
    public <R> uv0<R> C(Function<? super T, ? extends R> mapper) {
        uv0<T> upstream = this;
        return new uv0<>(() -> mapper.apply(upstream.blockingGet()), null);
    }

    /** Runs the computation and waits for its value; its failure is thrown. */
    public T blockingGet() {
        try {
            if (scheduler == null) {
                return source.call();
            }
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
