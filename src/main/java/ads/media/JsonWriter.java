/*
 * Writes JSON text straight to the Writer with no buffering of its own. A stack holds one flag per
 * open array or object, telling whether it holds a value yet; beforeValue reads it to place
 * commas. afterName lets the value that follows a name skip the comma.
 */
package ads.media;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes JSON values to a character stream: plain values, and arrays and objects of them (an
 * object's values each after its name). Commas between values are written as needed.
 */
public class JsonWriter {
    private final Writer out;
    /** Per open array or object: whether it holds a value yet. */
    private final Deque<Boolean> scopes = new ArrayDeque<>();
    /**
     * Set by name so the next value follows the colon directly.
     */
    private boolean afterName;

    public JsonWriter(Writer out) {
        this.out = out;
    }

    /** Writes the string as a JSON string, or null for null. */
    public JsonWriter value(String value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        beforeValue();
        string(value);
        return this;
    }

    public JsonWriter nullValue() throws IOException {
        beforeValue();
        out.write("null");
        return this;
    }

    public JsonWriter value(boolean value) throws IOException {
        beforeValue();
        out.write(value ? "true" : "false");
        return this;
    }

    /** Writes the boolean, or null for null. */
    public JsonWriter value(Boolean value) throws IOException {
        return value == null ? nullValue() : value(value.booleanValue());
    }

    public JsonWriter value(long value) throws IOException {
        beforeValue();
        out.write(Long.toString(value));
        return this;
    }

    /** Writes the number, or null for null; NaN and infinities are not JSON and are refused. */
    public JsonWriter value(Number value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        String text = value.toString();
        // Checks the toString text, which covers Double and Float; e.g. 1.5 writes 1.5, while
        // Double.NaN throws before anything is written.
        if (text.equals("NaN") || text.equals("Infinity") || text.equals("-Infinity")) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
        }
        beforeValue();
        out.write(text);
        return this;
    }

    public JsonWriter beginArray() throws IOException {
        return open('[');
    }

    public JsonWriter endArray() throws IOException {
        return close(']');
    }

    public JsonWriter beginObject() throws IOException {
        return open('{');
    }

    public JsonWriter endObject() throws IOException {
        return close('}');
    }

    /** The name of the next value of the open object. */
    public JsonWriter name(String name) throws IOException {
        beforeValue();
        string(name);
        out.write(':');
        afterName = true;
        return this;
    }

    private JsonWriter open(char bracket) throws IOException {
        beforeValue();
        out.write(bracket);
        // A new scope starts without values, so its first entry writes no comma.
        scopes.push(false);
        return this;
    }

    private JsonWriter close(char bracket) throws IOException {
        // Closing with nothing open throws instead of writing a stray bracket.
        if (scopes.isEmpty()) {
            throw new IllegalStateException("Nesting problem: nothing open to close with " + bracket);
        }
        scopes.pop();
        out.write(bracket);
        return this;
    }

    private void beforeValue() throws IOException {
        // The name already placed any comma and marked the scope, so its value adds none.
        if (afterName) {
            afterName = false;
            return;
        }
        if (!scopes.isEmpty()) {
            // Popping and pushing again sets the flag to true. Writing 1 then 2 into an array
            // gives "[1,2]": the first value sees false and writes no comma, the second sees true.
            if (scopes.pop()) {
                out.write(',');
            }
            scopes.push(true);
        }
    }

    private void string(String value) throws IOException {
        out.write('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                out.write('\\');
                out.write(c);
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                out.write(String.format("\\u%04x", (int) c));
            } else {
                out.write(c);
            }
        }
        out.write('"');
    }
}
