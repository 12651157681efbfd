package ads.media;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * A stream of events: each onNext goes to every subscriber. A replaying subject also hands the
 * events sent so far to each new subscriber.
 */
public class EventSubject<T> {
    private final boolean replay;
    private final List<T> history = new ArrayList<>();
    private final CopyOnWriteArrayList<Consumer<? super T>> subscribers = new CopyOnWriteArrayList<>();

    public EventSubject(boolean replay) {
        this.replay = replay;
    }

    public void onNext(T event) {
        if (replay) {
            synchronized (history) {
                history.add(event);
            }
        }
        for (Consumer<? super T> subscriber : subscribers) {
            subscriber.accept(event);
        }
    }

    public void subscribe(Consumer<? super T> subscriber) {
        if (replay) {
            List<T> past;
            synchronized (history) {
                past = new ArrayList<>(history);
            }
            for (T event : past) {
                subscriber.accept(event);
            }
        }
        subscribers.add(subscriber);
    }
}
