/*
 * Keeps three page controllers (current, next and previous) bound to the current, next and
 * previous views of one DirectionalLayout, and moves playback between them. The constructor builds
 * only the current controller. When that page is not already playing, playCurrentPage prepares and
 * starts it, then asks the PlaybackNavigator for neighbor models and prepares them. navigate
 * rotates the slots: the controller on the far side is released, the current one is paused and
 * becomes the neighbor behind, and a fresh neighbor ahead is built and prepared. Each move reports
 * to the PageEventListener in the order navigated, abandoned, shown.
 */
package app.playback.pages;

import android.content.Context;

import com.snap.renbezo.internal.UnmatchedBranchException;
import com.snapchat.kit.sdk.playback.api.models.NavigateDirection;
import com.snapchat.kit.sdk.playback.api.ui.PageEventTrigger;
import com.snapchat.kit.sdk.playback.api.ui.PlaybackCoreConfiguration;
import com.snapchat.kit.sdk.playback.core.ui.DirectionalLayout;

import app.playback.model.PlaybackNavigator;
import app.playback.model.PlaybackPageModel;

import app.playback.api.DirectionalNavigationHelper;
import app.playback.api.MediaErrorListener;
import app.playback.listeners.MediaStateListener;
import app.playback.api.PageEventListener;

/**
 * Handles navigation logic within a DirectionalLayout and switches between the current,
 * next and previous pages.
 */
public final class DirectionalPageController implements DirectionalNavigationHelper{
    public static final Companion Companion = new Companion();
    public static final String TAG = "DirectionalLayoutController";

    public final PlaybackCoreConfiguration config;
    public final PlaybackNavigator dataSource;
    public final PageEventListener pageEventListener;
    public final MediaStateListener mediaStateListener;
    public final MediaErrorListener mediaErrorListener;

    /**
     * Never null once the constructor finishes, while the two neighbor slots are null whenever the
     * navigator has no page in that direction.
     */
    public PageViewController currentPageViewController;
    public PageViewController nextPageViewController;
    public PageViewController previousPageViewController;
    public DirectionalLayout directionalLayout;

    public static final class Companion {
        public Companion() {}
    }

    public DirectionalPageController(final Context context,
                              final PlaybackCoreConfiguration config,
                              final PlaybackNavigator dataSource,
                              final PageEventListener pageEventListener,
                              final MediaStateListener mediaStateListener,
                              final MediaErrorListener mediaErrorListener) {
        this.config = config;
        this.dataSource = dataSource;
        this.pageEventListener = pageEventListener;
        this.mediaStateListener = mediaStateListener;
        this.mediaErrorListener = mediaErrorListener;

        // Created before the first controller because that controller is bound to the layout's
        // current view.
        this.directionalLayout = new DirectionalLayout(context, null, 0, 6, null);

        // The initial model comes from the navigator's current position; neighbors are not built
        // until playCurrentPage or navigate runs.
        currentPageViewController = new PageViewController(config, directionalLayout.getCurrentView(),
                dataSource.getCurrentModel(), mediaStateListener, mediaErrorListener);
    }

    public final PageViewController getNextPageViewController() {
        return this.nextPageViewController;
    }

    public final PageViewController getPreviousPageViewController() {
        return this.previousPageViewController;
    }

    public final DirectionalLayout getDirectionalLayout() {
        return this.directionalLayout;
    }

    public final void navigate(final NavigateDirection direction,
                               final PageEventTrigger event,
                               final long eventTimestamp) {
        // Does nothing when the requested neighbor slot is empty, so a NEXT on the last page is a
        // no-op; any direction other than NEXT or PREVIOUS also has no effect.
        switch(direction) {
            case NEXT:
                final PageViewController next = this.nextPageViewController;
                if (next != null) {
                    // Fired before any slot changes, so the listener receives the outgoing page's
                    // model together with the target page's media state.
                    this.pageEventListener.onPageNavigated(this.currentPageViewController.getPageModel(),
                            next.getPageModel(), event, direction, next.getMediaState(),
                            eventTimestamp);
                    PageViewController previous = this.previousPageViewController;
                    if (previous != null) {
                            // The old previous page would be two steps behind after this move, so
                            // it is released before its slot is overwritten.
                            previous.release();
                        }
                        this.pauseCurrentPage(event);
                        this.previousPageViewController = this.currentPageViewController;
                        this.currentPageViewController = next;

                    this.directionalLayout.a();
                    this.startCurrentPage(event);
                    // Only the page ahead is rebuilt; the page behind is the controller that was
                    // just current, and it keeps its prepared, paused state.
                    this.prepareNextPage(this.currentPageViewController);
                }
                break;

            case PREVIOUS:
                final PageViewController prev = this.previousPageViewController;
                if (prev != null) {
                    this.pageEventListener.onPageNavigated(this.currentPageViewController.getPageModel(),
                            prev.getPageModel(), event, direction, prev.getMediaState(),
                            eventTimestamp);
                    PageViewController next_ = this.nextPageViewController;
                        if (next_ != null) {
                            // Mirrors the NEXT case: the page two steps ahead is released before
                            // the slots shift toward the start.
                            next_.release();
                        }
                        this.pauseCurrentPage(event);
                        this.nextPageViewController = this.currentPageViewController;
                        this.currentPageViewController = prev;

                    this.directionalLayout.b();
                    this.startCurrentPage(event);
                    // Only the page behind is rebuilt; the former current page now sits in the
                    // next slot as it was left after pausing.
                    this.preparePreviousPage(this.currentPageViewController);
                }
        }
    }

    @Override
    public boolean hasPageInDirection(NavigateDirection direction) {
        switch(direction) {
            case NEXT:
                return this.nextPageViewController != null;
            case PREVIOUS:
                return this.previousPageViewController != null;
            default:
                // Thrown for any direction value other than NEXT and PREVIOUS.
                throw new UnmatchedBranchException();
        }
    }

    /**
     * Controllers already built keep the views taken from the earlier layout; only pages prepared
     * afterward use views from this one.
     */
    public void setDirectionalLayout(DirectionalLayout directionalLayout) {
        this.directionalLayout = directionalLayout;
    }

    public void prepareNextPage(PageViewController basePageViewController) {
        // Cleared first so that when the navigator returns null for the base page,
        // hasPageInDirection(NEXT) reports false and navigate ignores NEXT.
        this.nextPageViewController = null;

        PlaybackPageModel nextModel = dataSource.navigate(basePageViewController.getPageModel(),
                NavigateDirection.NEXT);

        if (nextModel != null) {
            this.nextPageViewController = new PageViewController(this.config,
                    this.directionalLayout.getNextView(), nextModel, mediaStateListener, mediaErrorListener);
        }

        PageViewController nextPage = this.nextPageViewController;
        if (nextPage != null) {
            nextPage.prepare();
        }
    }

    public void preparePreviousPage(PageViewController basePageViewController) {
        // Cleared first for the same reason as in prepareNextPage, so the first page reports no
        // previous neighbor.
        this.previousPageViewController = null;

        PlaybackPageModel previousModel = dataSource.navigate(basePageViewController.getPageModel(),
                NavigateDirection.PREVIOUS);

        if (previousModel != null) {
            this.previousPageViewController = new PageViewController(config,
                    this.directionalLayout.getPreviousView(), previousModel, mediaStateListener, mediaErrorListener);
        }

        PageViewController previousPage = this.previousPageViewController;
        if (previousPage != null) {
            previousPage.prepare();
        }
    }

    /**
     * The media state passed to onPageShown is read before start is called on the controller.
     */
    private void startCurrentPage(PageEventTrigger trigger) {
        this.pageEventListener.onPageShown(this.currentPageViewController.getPageModel(),
                trigger, this.currentPageViewController.getMediaState());
        this.currentPageViewController.start();
    }

    /**
     * The controller is paused before onPageAbandoned is sent, so the reported media state is read
     * after the pause.
     */
    private void pauseCurrentPage(PageEventTrigger trigger) {
        this.currentPageViewController.pause();
        this.pageEventListener.onPageAbandoned(this.currentPageViewController.getPageModel(),
                trigger, this.currentPageViewController.getMediaState());
    }

    public void pauseFromTrigger(PageEventTrigger trigger) {
        this.pauseCurrentPage(trigger);
    }

    /**
     * Releases every controller that exists; the fields keep their references afterward.
     */
    public void releaseAll() {
        this.currentPageViewController.release();
        PageViewController previousPageViewController = this.previousPageViewController;
        if (previousPageViewController != null) {
            previousPageViewController.release();
        }
        PageViewController nextPageViewController = this.nextPageViewController;
        if (nextPageViewController != null) {
            nextPageViewController.release();
        }
    }

    public void playCurrentPage(PageEventTrigger trigger) {
        // An already playing page is only reported as shown and started again. Otherwise it is
        // prepared first, and both neighbors are rebuilt from the navigator around it.
        if (this.currentPageViewController.isPlaying()) {
            this.startCurrentPage(trigger);
        } else {
            this.currentPageViewController.prepare();
            this.startCurrentPage(trigger);
            this.prepareNextPage(this.currentPageViewController);
            this.preparePreviousPage(this.currentPageViewController);
        }

    }
}
