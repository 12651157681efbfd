/*
 * A mutable record of one full-screen showing. It holds the ad model, the container the ad is
 * drawn in and that showing's lifecycle registry, plus the top-snap viewings and the bottom-snap
 * tracker. The id and the exit event can be set later, but the swipe state is fixed at
 * construction. getInteractionCount folds every top-snap viewing's own count into one total.
 */
package ads.session;

import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleRegistry;

import com.snap.renbezo.internal.ExitEvents;

import ads.media.AdEntity;
import ads.media.TopSnapInteraction;
import kotlin.jvm.internal.DefaultConstructorMarker;
import renbezo.playback.AdModel;

import java.util.List;

/**
 * One showing of a full-screen ad: its views, lifecycle, top-snap viewings and how it ended.
 */
public final class RenbeZoInteraction {
    private final AdModel adModel;
    private final AdEntity adEntity;
    private final FrameLayout adContainer;
    /**
     * Each interaction object carries its own registry instance, passed in by whoever builds it.
     */
    private final LifecycleRegistry lifecycleRegistry;
    private final List<TopSnapInteraction> topSnapInteractions;
    private int interactionId;
    private final BottomSnapInteraction bottomSnapInteraction;
    private ExitEvents exitEvent;
    private boolean adSwiped;
    private int swipeCount;

    public RenbeZoInteraction(AdModel adModel, AdEntity adEntity, FrameLayout adContainer, LifecycleRegistry lifecycleRegistry,
                              List<TopSnapInteraction> topSnapInteractions, int interactionId, BottomSnapInteraction bottomSnapInteraction,
                              ExitEvents exitEvent, boolean adSwiped, int swipeCount) {
        this.adModel = adModel;
        this.adEntity = adEntity;
        this.adContainer = adContainer;
        this.lifecycleRegistry = lifecycleRegistry;
        this.topSnapInteractions = topSnapInteractions;
        this.interactionId = interactionId;
        this.bottomSnapInteraction = bottomSnapInteraction;
        this.exitEvent = exitEvent;
        this.adSwiped = adSwiped;
        this.swipeCount = swipeCount;
    }

    // Each set bit in mask replaces the matching argument with its default: 128 the exit event
    // (null), 256 adSwiped (false), 512 the swipe count (0).
    public RenbeZoInteraction(AdModel adModel, AdEntity adEntity, FrameLayout adContainer, LifecycleRegistry lifecycleRegistry,
                              List<TopSnapInteraction> topSnapInteractions, int interactionId, BottomSnapInteraction bottomSnapInteraction,
                              ExitEvents exitEvent, boolean adSwiped, int swipeCount, int mask, DefaultConstructorMarker marker) {
        // For example, mask 384 (256 + 128) clears the exit event and forces adSwiped to false but
        // keeps swipeCount. The bits differ from BannerInteraction's, so masks cannot be reused
        // between the two classes.
        this(adModel, adEntity, adContainer, lifecycleRegistry, topSnapInteractions, interactionId, bottomSnapInteraction,
                (mask & 128) != 0 ? null : exitEvent, (mask & 256) == 0 && adSwiped, (mask & 512) != 0 ? 0 : swipeCount);
    }

    public AdModel getAdModel() {
        return adModel;
    }

    public AdEntity getAdEntity() {
        return adEntity;
    }

    public FrameLayout getAdContainer() {
        return adContainer;
    }

    public LifecycleRegistry getLifecycleRegistry() {
        return lifecycleRegistry;
    }

    /**
     * Returns the live list, not a copy; getInteractionCount sums whatever it holds at the time of
     * the call.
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

    /** The served ad this interaction is about. */
    public AdEntity getAdMetadata() {
        // Returns the same field as getAdEntity.
        return adEntity;
    }

    /** How many times the viewer interacted with the top snap, over all its viewings. */
    public int getInteractionCount() {
        // The sum starts at 0, so an empty list gives 0. Viewings with 2 and 3 interactions give
        // 5, and a viewing added later counts on the next call.
        int count = 0;
        for (TopSnapInteraction topSnapInteraction : topSnapInteractions) {
            count += topSnapInteraction.getInteractionCount();
        }
        return count;
    }
}
