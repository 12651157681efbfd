/*
 * Pairs a session id with one AtomicInteger. The getter hands out that same counter, so every
 * caller that increments it advances one shared count.
 */
package ads.session;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One run of the ad kit: its id and the counter that numbers its interactions.
 */
public final class RenbeZoSessionData {
    private final String sessionId;
    /**
     * Passed in rather than created here, so two session objects given the same instance share
     * their numbering.
     */
    private final AtomicInteger interactionIdCounter;

    public RenbeZoSessionData(String sessionId, AtomicInteger interactionIdCounter) {
        this.sessionId = sessionId;
        this.interactionIdCounter = interactionIdCounter;
    }

    public String getSessionId() {
        return sessionId;
    }

    public AtomicInteger getInteractionIdCounter() {
        return interactionIdCounter;
    }
}
