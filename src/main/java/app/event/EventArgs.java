/*
 * Carries an event's name and a private copy of its parameters, with typed getters that never
 * throw for absent keys. Handlers answer through the single Reply, which reply(), result() and
 * getCallback() all return. Every value set is appended to results in order, while getValue keeps
 * only the last. send() posts the event on EventBus and returns that same Reply.
 */
package app.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An event on the bus: a name, its parameters, and the replies its handlers set.
 */
public class EventArgs {

    /** One reply slot; every value set is also kept in the event's results. */
    public class Reply {
        private Object value;
        private boolean set;

        public void set(Object value) {
            this.value = value;
            this.set = true;
            // Two handlers replying true and then false leave getValue false and results [true,
            // false].
            results.add(value);
        }

        public void resolve(Object value) {
            set(value);
        }

        public Object getValue() {
            return value;
        }

        /** Whether a handler replied at all. */
        public boolean isSuccess() {
            return set;
        }

        public boolean asBoolean() {
            // Only a Boolean true counts; the string "true" gives false.
            return value instanceof Boolean && (Boolean) value;
        }
    }

    private final String name;
    private final HashMap<String, Object> params;
    private final List<Object> results = new ArrayList<>();
    private final Reply reply = new Reply();

    public EventArgs(String name) {
        this(name, null);
    }

    public EventArgs(String name, Map<String, ?> params) {
        this.name = name;
        // Copied, so later changes to the caller's map do not reach the event; null gives an empty
        // map.
        this.params = params != null ? new HashMap<>(params) : new HashMap<>();
    }

    public String getName() {
        return name;
    }

    public String name() {
        return name;
    }

    public String getEventName() {
        return name;
    }

    public String eventName() {
        return name;
    }

    /**
     * The live map, so changes made through it are seen by every getter.
     */
    public HashMap<String, Object> getParams() {
        return params;
    }

    public Object get(String key) {
        return params.get(key);
    }

    public Object findParam(String key) {
        return params.get(key);
    }

    public Object value(String key) {
        return params.get(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = params.get(key);
        // The cast is unchecked; a value of the wrong type fails only where the caller uses it.
        return value != null ? (T) value : defaultValue;
    }

    /** The parameter as text, "" when absent. */
    public String getString(String key) {
        Object value = params.get(key);
        return value != null ? value.toString() : "";
    }

    public boolean getBoolean(String key) {
        Object value = params.get(key);
        // An absent key reads as "null" and gives false; "TRUE" gives true, since parseBoolean
        // ignores case.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    public int getInt(String key) {
        Object value = params.get(key);
        // 3.9 gives 3, "12" gives 12, and an absent or non-numeric value gives 0.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Reply reply() {
        return reply;
    }

    public Reply result() {
        return reply;
    }

    public Reply getCallback() {
        return reply;
    }

    /** Every value the handlers replied with, in order. */
    public List<Object> results() {
        return results;
    }

    /** Posts this event on the bus and gives its reply. */
    public Reply send() {
        EventBus.INSTANCE.post(this);
        // Read after post returns, so it holds only the replies set by then.
        return reply;
    }

    @Override
    public String toString() {
        return "EventArgs{name=" + name + ", params=" + params + "}";
    }
}
