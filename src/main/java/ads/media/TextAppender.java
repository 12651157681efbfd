/*
 * Helper that appends one value to an Appendable and chooses how to turn it into text.
 */
package ads.media;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public abstract class TextAppender {
   // Appends the transformed value, or the value's own text when no transform is given.
   public static final <T> void appendValue(Appendable appendable, T value, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        Object v;
        // A transform takes precedence over every type check, and its result is appended as is.
        if(transform != null) {
            v = transform.invoke(value);
        } else {
            v = value;
            if(value != null) {
                boolean isSequence = value instanceof CharSequence;
                if(isSequence) {
                    v = value;
                } else if(value instanceof Character) {
                    // A Character goes through the char overload and returns early.
                    appendable.append(((Character)value).charValue());
                    return;
                } else {
                    v = String.valueOf(value);
                }
            }
        }

        // A null value with no transform reaches here as null, and Appendable.append then appends
        // the text null.
        appendable.append((CharSequence)v);
    }
}
