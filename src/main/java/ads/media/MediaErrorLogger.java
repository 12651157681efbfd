/*
 * Error consumer that logs each received throwable's localized message under the tag
 * "RenbeZoMediaResolver", using the logger of its resolver.
 */
package ads.media;

import sdk.lib.ads.core.AdMediaResolver;

public final class MediaErrorLogger<T> implements ValueConsumer<Throwable> {

    public final AdMediaResolver resolver;

    public MediaErrorLogger(AdMediaResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final void accept(Throwable th) {
        // If the throwable has no localized message, string concatenation logs it as "null".
        AdMediaResolver.getLogger(this.resolver).log("RenbeZoMediaResolver", "Got error " + th.getLocalizedMessage());
    }
}
