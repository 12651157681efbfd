/*
 * Returns a new random UUID from UUID.randomUUID on each generate call.
 */
package app.renbezo.core.media;

import java.util.UUID;

/**
 * Makes random identifiers.
 */
public final class UuidGenerator {
    public UUID generate() {
        return UUID.randomUUID();
    }
}
