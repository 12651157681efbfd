/*
 * Exercises the reactive stream types: replay and publish subjects, a side-effect operator,
 * subscribe-on scheduling, a mapped completion source that stores a cookie, a view-click stream
 * and a looper-backed message handler. Recorder and CompletionRecorder turn each callback into a
 * string, so a whole event sequence is checked in one assertion. QueueScheduler holds work until
 * runAll, letting tests see state both before and after scheduled tasks run. Errors a subject can
 * no longer deliver are gathered by the uncaught-exception handler installed before each test, and
 * the shared component is reset after each test.
 */
package ads.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ad.kit.media.AdAction;
import ad.kit.media.SkipAction;
import app.renbezo.di.RenbeZoApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StreamsTest {
    /**
     * Filled by the handler set in catchUncaught; tests read index 0 to see an error sent after a
     * subject had already terminated.
     */
    private final List<Throwable> uncaught = new ArrayList<>();

    @Before
    public void catchUncaught() {
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
    }

    @After
    public void reset() {
        // Clears any component built by initRenbeZo so the next test starts from a fresh one.
        RenbeZoApplication.resetRenbeZo();
    }

    /** Writes each event as text: values, "E:message", "C", and "S" for the subscription. */
    static final class Recorder<T> implements AdObserver<T> {
        final List<String> events = new ArrayList<>();
        /**
         * Kept so a test can cancel the subscription from outside the stream.
         */
        AdDisposable disposable;

        @Override
        public void onSubscribe(AdDisposable disposable) {
            this.disposable = disposable;
            events.add("S");
        }

        @Override
        public void onNext(T value) {
            events.add(String.valueOf(value));
        }

        @Override
        public void onError(Throwable error) {
            events.add("E:" + error.getMessage());
        }

        @Override
        public void onComplete() {
            events.add("C");
        }
    }

    /** Runs work only when told to. */
    static final class QueueScheduler extends Scheduler {
        /**
         * Pending work in arrival order; a task leaves the list when it is run or disposed.
         */
        final List<Runnable> queue = new ArrayList<>();

        @Override
        public AdDisposable schedule(Runnable work) {
            queue.add(work);
            return new AdDisposable() {
                @Override
                public void dispose() {
                    queue.remove(work);
                }

                @Override
                public boolean isDisposed() {
                    // Reports disposed both after cancellation and after the task has run, because
                    // runAll empties the queue.
                    return !queue.contains(work);
                }
            };
        }

        void runAll() {
            // Snapshot then clear, so work scheduled while these tasks run waits for the next
            // runAll instead of changing the list being iterated.
            List<Runnable> now = new ArrayList<>(queue);
            queue.clear();
            now.forEach(Runnable::run);
        }
    }

    @Test
    public void componentSubjectsCarryAdActions() {
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        EventSubject<AdAction> subject = RenbeZoApplication.getRenbezoComponent().getAdActionSubject();
        List<AdAction> seen = new ArrayList<>();
        // Sent before anyone subscribes, so with no replay this first action is lost and only the
        // second reaches seen.
        subject.onNext(SkipAction.INSTANCE);
        subject.subscribe(seen::add);
        subject.onNext(SkipAction.INSTANCE);
        assertTrue(subject instanceof PublishSubject);
        assertEquals(1, seen.size());
    }

    @Test
    public void replaySubjectReplaysToLateSubscribersAndReportsSecondTerminal() {
        ReplaySubject<Integer> subject = ReplaySubject.create();
        Recorder<Integer> early = new Recorder<>();
        subject.subscribe(early);
        subject.onNext(1);
        subject.onNext(2);
        Recorder<Integer> late = new Recorder<>();
        subject.subscribe(late);
        subject.onNext(3);
        subject.onComplete();
        // Ignored because the subject has already completed.
        subject.onNext(4);
        Recorder<Integer> afterEnd = new Recorder<>();
        // Subscribing after completion still replays all three values and the completion.
        subject.subscribe(afterEnd);
        // A second terminal event is not delivered to subscribers; it surfaces through the
        // uncaught-exception handler instead.
        subject.onError(new IllegalStateException("second"));

        assertEquals(List.of("S", "1", "2", "3", "C"), early.events);
        assertEquals(List.of("S", "1", "2", "3", "C"), late.events);
        assertEquals(List.of("S", "1", "2", "3", "C"), afterEnd.events);
        assertEquals("second", uncaught.get(0).getMessage());
        // Null values are rejected with an exception rather than stored.
        assertThrows(NullPointerException.class, () -> subject.onNext(null));
    }

    @Test
    public void replaySubjectStopsAtDisposal() {
        ReplaySubject<String> subject = ReplaySubject.create();
        Recorder<String> recorder = new Recorder<>();
        subject.subscribe(recorder);
        subject.onNext("a");
        recorder.disposable.dispose();
        subject.onNext("b");
        assertEquals(List.of("S", "a"), recorder.events);
        // Disposal removes the recorder from the subject's subscriber array, not only silences it.
        assertEquals(0, subject.subscribers.get().length);
    }

    @Test
    public void publishSubjectIsLiveOnly() {
        PublishSubject<String> subject = PublishSubject.create();
        Recorder<String> first = new Recorder<>();
        subject.subscribe(first);
        subject.onNext("a");
        Recorder<String> second = new Recorder<>();
        // Subscribing mid-stream yields only later values, so second never sees a.
        subject.subscribe(second);
        subject.onNext("b");
        first.disposable.dispose();
        subject.onNext("c");
        subject.onError(new RuntimeException("boom"));
        subject.onError(new RuntimeException("again"));
        // A subscriber arriving after the error gets only the stored error, without any earlier
        // values.
        Recorder<String> late = new Recorder<>();
        subject.subscribe(late);

        assertEquals(List.of("S", "a", "b"), first.events);
        assertEquals(List.of("S", "b", "c", "E:boom"), second.events);
        assertEquals(List.of("S", "E:boom"), late.events);
        assertEquals("again", uncaught.get(0).getMessage());
    }

    @Test
    public void doOnEachRunsSideEffectsAndTurnsTheirFailureIntoAnError() {
        PublishSubject<String> source = PublishSubject.create();
        List<String> effects = new ArrayList<>();
        // Callbacks in order: subscribe, next, error, complete, terminate, then a final action
        // given as a NoOpAction.
        ObservableDoOnEach<String> peeked = new ObservableDoOnEach<>(source, d -> effects.add("subscribe"), value -> {
            if (value.equals("bad")) {
                throw new IllegalArgumentException("bad value");
            }
            effects.add("next " + value);
        }, error -> effects.add("error " + error.getMessage()), () -> effects.add("complete"), () -> effects.add("terminate"), new NoOpAction());
        Recorder<String> recorder = new Recorder<>();
        peeked.subscribe(recorder);
        source.onNext("a");
        // The next callback throws here. That exception takes the value's place, runs the error
        // and terminate callbacks, and reaches the recorder as an error.
        source.onNext("bad");
        // Never seen, because the failing value cancelled the upstream subscription, as the empty
        // subscriber array below confirms.
        source.onNext("b");

        assertEquals(List.of("subscribe", "next a", "error bad value", "terminate"), effects);
        assertEquals(List.of("S", "a", "E:bad value"), recorder.events);
        assertEquals(0, source.subscribers.get().length);
        assertEquals("EmptyAction", new NoOpAction().toString());
    }

    @Test
    public void subscribeOnSubscribesInTheScheduledTask() {
        QueueScheduler scheduler = new QueueScheduler();
        ReplaySubject<String> source = ReplaySubject.create();
        source.onNext("kept");
        Recorder<String> recorder = new Recorder<>();
        // onSubscribe arrives at once, but subscribing to source happens only inside the queued
        // task, so the replayed value waits for runAll.
        new SubscribeOnSource<>(source, scheduler).subscribe(recorder);
        assertEquals(List.of("S"), recorder.events);
        scheduler.runAll();
        assertEquals(List.of("S", "kept"), recorder.events);

        Recorder<String> disposed = new Recorder<>();
        new SubscribeOnSource<>(source, scheduler).subscribe(disposed);
        // Disposing before the task runs removes it from the queue, so the source never gains a
        // second subscriber and keeps only the first.
        disposed.disposable.dispose();
        assertTrue(scheduler.queue.isEmpty());
        assertEquals(1, source.subscribers.get().length);
    }

    @Test
    public void observeOnDeliversTheValueThroughTheScheduler() {
        QueueScheduler scheduler = new QueueScheduler();
        List<String> got = new ArrayList<>();
        // The supplier's value is delivered only once the scheduler runs the queued task.
        new SubscribeOnObservable<>(AsyncValue.fromSupplier(() -> "v"), scheduler).subscribe(new ValueObserver<String>() {
            @Override
            public void onSubscribe(AdDisposable disposable) {
            }

            @Override
            public void onSuccess(String value) {
                got.add(value);
            }

            @Override
            public void onError(Throwable error) {
                got.add("E");
            }
        });
        assertTrue(got.isEmpty());
        scheduler.runAll();
        assertEquals(List.of("v"), got);
    }

    static final class CompletionRecorder implements CompletionObserver {
        final List<String> events = new ArrayList<>();

        @Override
        public void onSubscribe(AdDisposable disposable) {
        }

        @Override
        public void onComplete() {
            events.add("C");
        }

        @Override
        public void onError(Throwable error) {
            events.add("E:" + error.getMessage());
        }
    }

    @Test
    public void trackingCookieIsStoredAndTheStreamCompletes() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("cookies", Context.MODE_PRIVATE);
        AdsClock clock = new AdsClock() {
            @Override
            public long currentTimeMillis() {
                return 1_000L;
            }
        };
        // The clock fixes now at 1,000 ms and the supplier gives a lifetime of 86,400,000 ms, one
        // day.
        CookieService service = new CookieService(clock, () -> 86_400_000L, new CookieRepository(preferences));
        CompletionRecorder recorder = new CompletionRecorder();
        // The mapper stores the cookie for domain ads.example and returns a completion source that
        // completes.
        new MappedSource<>(AsyncValue.fromSupplier(() -> new CookieInfo("sc", "abc")), new MapTransform<CookieInfo, CompletionSource>(service, "ads.example")).subscribe(recorder);

        assertEquals(List.of("C"), recorder.events);
        // Stored under name@domain, with an Expires attribute formatting the expiry of 86,401,000
        // ms, one day and one second after the epoch, as an HTTP date.
        assertEquals("sc=abc; Expires=Fri, 02 Jan 1970 00:00:01 GMT", preferences.getString("sc@ads.example", null));
        // Expiry in milliseconds, 1,000 + 86,400,000 = 86,401,000, kept under the same key with
        // the .expiresAt suffix.
        assertEquals(86_401_000L, preferences.getLong("sc@ads.example.expiresAt", 0));

        CompletionRecorder failing = new CompletionRecorder();
        // A mapper that throws ends the stream with onError carrying its exception.
        new MappedSource<>(AsyncValue.fromSupplier(() -> "x"), value -> {
            throw new IllegalStateException("no completion");
        }).subscribe(failing);
        assertEquals(List.of("E:no completion"), failing.events);
    }

    @Test
    public void clicksAreAStreamUntilDisposed() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<Object> clicks = new ArrayList<>();
        ViewClickSubscription subscription = new ViewClickSubscription(view, new ValueObserver<AdRequestMode>() {
            @Override
            public void onSubscribe(AdDisposable disposable) {
            }

            @Override
            public void onSuccess(AdRequestMode value) {
                clicks.add(value);
            }

            @Override
            public void onError(Throwable error) {
            }
        });
        // The subscription is itself the click listener; each click delivers
        // AdRequestMode.INSTANCE.
        view.setOnClickListener(subscription);
        view.performClick();
        view.performClick();
        // Dispose detaches the listener, so the third click reaches nothing.
        subscription.dispose();
        view.performClick();

        assertEquals(List.of(AdRequestMode.INSTANCE, AdRequestMode.INSTANCE), clicks);
        assertFalse(view.hasOnClickListeners());
    }

    @Test
    public void messagesReachTheDispatcherOnTheLoopersThread() throws InterruptedException {
        HandlerThread thread = new HandlerThread("dispatch");
        thread.start();
        List<Object> seen = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // The dispatcher records the message code and the thread it runs on, then releases the
        // latch.
        Handler handler = new ThreadMessageHandler(message -> {
            seen.add(message.what);
            seen.add(Thread.currentThread());
            done.countDown();
        }, thread.getLooper());
        handler.sendMessage(Message.obtain(handler, 7));
        // Robolectric does not run this looper by itself, so idle drains pending messages; the
        // latch then allows up to five seconds.
        shadowOf(thread.getLooper()).idle();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        thread.quit();
        assertEquals(7, seen.get(0));
        // Delivery happened on the handler thread, not on the test thread.
        assertSame(thread, seen.get(1));
    }
}
