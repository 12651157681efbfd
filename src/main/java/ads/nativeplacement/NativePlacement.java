package ads.nativeplacement;

import android.content.Context;
import android.view.ViewGroup;

import ads.AdComponent;
import ads.sdk.core.AdError;
import ads.AdapterLifecycle;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/** An interface for native placement adapters. */
public interface NativePlacement extends AdapterLifecycle {

    /** Initializes the native placement adapter with the given context. */
    void init(Context context);

    /**
     * Readies the adapter for use. An implementation with nothing to set up may leave this empty.
     */
    void prepare();

    /**
     * Returns the name of this placement adapter.
     */
    String getName();

    /**
     * Requests ads for a native placement.
     *
     * @param clearAssets Whether assets should be cleared.
     * @param numberOfAssets The number of assets to request.
     * @param callback The callback for returning the result of the request.
     */
    void requestAd(boolean clearAssets, int numberOfAssets, NativeRequestCallback callback);

    /**
     * Creates and returns an AdComponent with the given name.
     *
     * @param parent The parent container of the created AdComponent.
     * @param name The name of the AdComponent
     * @return An AdComponent of the given name, or null.
     */
    AdComponent createComponent(NativeAdContainer parent, String name);

    /**
     * Shows the ad for this native placement in the supplied view.
     *
     * @param adContainer The container view that will hold the ad container view.
     * @return true if the ad was shown, false otherwise
     */
    boolean showInView(ViewGroup adContainer);

    /**
     * Binds a Context to an existing placement.
     *
     * @param activityContext The new activityContext.
     */
    void bind(Context activityContext);

    /**
     * Returns the JsonObject for the given container.
     *
     * @return The JsonObject for the container
     */
    JSONObject getContainerJson(NativeAdContainer adContainer);

    /**
     * Returns the JsonObject for the specified component
     *
     * @param parent The parent AdContainer
     * @param name The name of the AdComponent.
     * @return The JsonObject for the specified AdComponent
     */
    JSONObject getComponentJson(NativeAdContainer parent, String name);

    /**
     * Returns the names of the assets in the given container.
     *
     * @return The Set of asset names
     */
    Set<String> getAssetNames(NativeAdContainer container);

    /**
     * Returns the root NativeAdContainer of this placement.
     *
     * @return The root NativeAdContainer
     */
    NativeAdContainer getContainer();

    /**
     * Returns the component names for the whole placement, whereas getAssetNames is scoped to one
     * container. NativeAdContainer uses getAssetNames for its available names and does not call
     * this method.
     */
    Set<String> getComponentNames();

    /** Release any resources held by this adapter */
    void release();

    /** Sets the listener that receives events */
    void setListener(NativePlacementListener listener);

    /**
     * Receives load, event and close notifications from a placement once it is set through
     * setListener. onLoaded passes the root component of the loaded ad, and onEvent identifies
     * events by sender name and event ID.
     */
    interface NativePlacementListener {
        /** Indicates that loading has started. */
        void onLoadStarted();

        /** Indicates that the native ad is loaded. */
        void onLoaded(AdComponent rootAdComponent);

        /**
         * Notifies the listener of an event.
         *
         * @param sender The name of the event sender.
         * @param eventId The ID of the event.
         * @param args The arguments associated with the event.
         */
        void onEvent(String sender, String eventId, Map<String, Object> args);

        /** Indicates that the native placement closed. */
        void onClosed();
    }

    /** A callback to notify the adapter implementation that a request has failed. */
    interface NativeRequestCallback {

        /**
         * Called to notify the adapter implementation if a request for an ad has failed.
         *
         * @param errorInfo A {@link AdError} instance containing details about the error.
         */
        void onFailed(AdError errorInfo);
    }
}
