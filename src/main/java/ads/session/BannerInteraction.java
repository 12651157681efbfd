/*
 * A mutable record of one banner showing, built with its view, ad, top-snap list and bottom-snap
 * tracker and then updated as the showing runs. The id and the exit event can be set later, and
 * ended always starts false. The second constructor fills defaults chosen by a bit mask and then
 * delegates to the first.
 */
package ads.session;

import android.view.View;

import com.snap.renbezo.internal.ExitEvents;

import ads.media.AdEntity;
import ads.media.TopSnapInteraction;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * One showing of a banner ad: its view, top-snap viewings and how it ended.
 */
public final class BannerInteraction {
    private final View view;
    private final AdEntity adEntity;
    private final List<TopSnapInteraction> topSnapInteractions;
    /**
     * Not final, because setInteractionId can renumber the interaction after construction.
     */
    private int interactionId;
    private final BottomSnapInteraction bottomSnapInteraction;
    private ExitEvents exitEvent;
    /**
     * The swiped flag and the swipe count are fixed at construction; no setter changes them.
     */
    private boolean adSwiped;
    private int swipeCount;
    /**
     * Not a constructor argument, so every interaction starts out not ended, and only setEnded
     * changes that.
     */
    private boolean ended;

    public BannerInteraction(View view, AdEntity adEntity, List<TopSnapInteraction> topSnapInteractions, int interactionId,
                             BottomSnapInteraction bottomSnapInteraction, ExitEvents exitEvent, boolean adSwiped, int swipeCount) {
        this.view = view;
        this.adEntity = adEntity;
        this.topSnapInteractions = topSnapInteractions;
        this.interactionId = interactionId;
        this.bottomSnapInteraction = bottomSnapInteraction;
        this.exitEvent = exitEvent;
        this.adSwiped = adSwiped;
        this.swipeCount = swipeCount;
    }

    // Each set bit in mask replaces the matching argument with its default: 32 the exit event
    // (null), 64 adSwiped (false), 128 the swipe count (0).
    public BannerInteraction(View view, AdEntity adEntity, List<TopSnapInteraction> topSnapInteractions, int interactionId,
                             BottomSnapInteraction bottomSnapInteraction, ExitEvents exitEvent, boolean adSwiped, int swipeCount,
                             int mask, DefaultConstructorMarker marker) {
        // For example, mask 160 (128 + 32) sets the exit event to null and the swipe count to 0
        // but keeps adSwiped. Any other bit, such as 1 or 16, has no effect here, and the first
        // five arguments are always passed through.
        this(view, adEntity, topSnapInteractions, interactionId, bottomSnapInteraction, (mask & 32) != 0 ? null : exitEvent,
                (mask & 64) == 0 && adSwiped, (mask & 128) != 0 ? 0 : swipeCount);
    }

    public View getView() {
        return view;
    }

    public AdEntity getAdEntity() {
        return adEntity;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it show in this interaction.
     */
    public List<TopSnapInteraction> getTopSnapInteractions() {
        return topSnapInteractions;
    }

    public int getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(int interactionId) {
        this.interactionId = interactionId;
    }

    public BottomSnapInteraction getBottomSnapInteraction() {
        return bottomSnapInteraction;
    }

    public ExitEvents getExitEvent() {
        return exitEvent;
    }

    public void setExitEvent(ExitEvents exitEvent) {
        this.exitEvent = exitEvent;
    }

    public boolean getAdSwiped() {
        return adSwiped;
    }

    public int getSwipeCount() {
        return swipeCount;
    }

    public boolean isEnded() {
        return ended;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    /** The served ad this interaction is about. */
    public AdEntity getAdMetadata() {
        // Returns the same field as getAdEntity.
        return adEntity;
    }
}
