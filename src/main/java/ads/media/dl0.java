package ads.media;

import ad.kit.core.common.ValueSubject;

/**
 * The value subject as the dependency modules hand it out.
 */
public class dl0<T> extends ValueSubject<T> {
    public dl0(T initialValue) {
        super(initialValue);
    }
}
