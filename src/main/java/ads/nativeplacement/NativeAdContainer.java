/*
 * Serves named ad components from a tree of native ad containers, each holding weak references to
 * its parent and to the ad session. A child takes its parent's session when it is built, and the
 * adapter is looked up again on every call by going from the session to its ad to that ad's
 * adapter. So once the session is garbage-collected or holds no ad, calls that need the adapter
 * return null or an empty set. Components the adapter creates are cached by name until release,
 * which releases each one and empties the cache.
 */
package ads.nativeplacement;

import android.content.Context;

import ads.AdComponent;
import ads.sdk.core.Logger;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class NativeAdContainer implements AdComponent {
    private static final Logger LOG = Logger.getInstance(NativeAdContainer.class);
    /**
     * Keyed by component name, and the first non-null component stored for a name is kept, because
     * cacheComponent never overwrites an entry.
     */
    private final Map<String, AdComponent> loadedComponents = new HashMap<>();
    public AdComponent delegate;
    private WeakReference<NativeAdSession> adSessionRef;

    private final WeakReference<NativeAdContainer> parentRef;

    public NativeAdContainer(NativeAdContainer parent, AdComponent adComponent) {
        parentRef = new WeakReference<>(parent);
        delegate = adComponent;

        // With a null parent no session is set, so getAdapter returns null until setSession is
        // called.
        if (parent != null) {
            setSession(parent.getSession());
        }
    }

    public JSONObject getComponentJson(String name) {
        if (getAdapter() == null) {
            return null;
        }

        return getAdapter().getComponentJson(this, name);
    }

    public AdComponent getLoadedComponent(String name) {
        return loadedComponents.get(name);
    }


    public NativePlacement getAdapter() {
        NativeAdSession adSession = getSession();
        // Returns null when the session has been collected or has no ad; otherwise the ad's
        // adapter is cast to NativePlacement.
        return ((adSession == null) || (adSession.getAd() == null)) ? null : (NativePlacement) adSession.getAd().getAdapter();
    }

    /** Returns the cached component with the given name, or creates it through the adapter. */
    public AdComponent loadComponent(String name) {
        AdComponent loadedComponent = getLoadedComponent(name);
        if (loadedComponent != null) {
            return loadedComponent;
        }

        NativePlacement adapter = getAdapter();
        // Creation waits until the session reports ready; before that callers get null, nothing is
        // cached, and a later call tries again.
        if ((adapter == null) || (!getSession().isReady())) {
            return null;
        }
        AdComponent createdComponent = adapter.createComponent(this, name);
        // A null result from the adapter is not cached, so the next loadComponent call asks the
        // adapter again.
        cacheComponent(name, createdComponent);
        return createdComponent;
    }

    public NativeAdContainer getParent() {
        return this.parentRef == null ? null : this.parentRef.get();
    }

    public void setSession(NativeAdSession adSession) {
        adSessionRef = new WeakReference<>(adSession);
    }

    public void cacheComponent(String name, AdComponent component) {
        // A name that is already cached keeps its first component, so a second one for the same
        // name is dropped without being released here.
        if ((component != null) && (!loadedComponents.containsKey(name))) {
            loadedComponents.put(name, component);
        }
    }

    public NativeAdSession getSession() {
        return this.adSessionRef == null ? null : this.adSessionRef.get();
    }

    public AdComponent getDelegate() {
        return delegate;
    }

    @Deprecated
    public AdComponent getComponentLegacy(Context context, String name) {
        return getComponent(name);
    }

    public AdComponent getComponent(String name) {
        return loadComponent(name);
    }

    @Override
    public void release() {
        LOG.d("Releasing loaded components");
        // Only the cached components are released; the delegate is left alone.
        for (AdComponent adComponent : loadedComponents.values()) {
            adComponent.release();
        }
        loadedComponents.clear();
    }

    public Set<String> getAvailableNames() {
        NativePlacement adapter = getAdapter();
        // Uses the same readiness check as loadComponent, so callers get an empty set rather than
        // null before the session is ready.
        if ((adapter == null) || (!getSession().isReady())) {
            return Collections.emptySet();
        }
        return adapter.getAssetNames(this);
    }

    public JSONObject getJson() {
        if (getAdapter() == null) {
            return null;
        }

        return getAdapter().getContainerJson(this);
    }
}
