// Stand-in for the Verizon native controller's adapter (the NativePlacement implementation the
// SDK hands a loaded native ad to; not served by Maven Central). It reads the ad's JSON: a
// container's object lists its components under "components"; a component holding "components"
// is itself a container.
package com.verizon.ads.nativeplacement;

import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import ads.AdComponent;
import ads.nativeplacement.NativeAdContainer;
import ads.nativeplacement.NativePlacement;
import ads.sdk.core.AdError;

public class JsonNativeAdapter implements NativePlacement {
    private static final String COMPONENTS = "components";
    private final Map<NativeAdContainer, JSONObject> containerJson = new WeakHashMap<>();
    private final NativeAdContainer root = new NativeAdContainer(null, null);
    private final JSONObject content;
    private Context context;
    private NativePlacementListener listener;

    public JsonNativeAdapter(JSONObject content) {
        this.content = content;
        containerJson.put(root, content);
    }

    /** A leaf component: its JSON. */
    public static final class JsonComponent implements AdComponent {
        public JSONObject json;

        JsonComponent(JSONObject json) {
            this.json = json;
        }

        @Override
        public void release() {
            json = null;
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void prepare() {
    }

    @Override
    public String getName() {
        return "json";
    }

    @Override
    public void requestAd(boolean clearAssets, int numberOfAssets, NativeRequestCallback callback) {
        if (content.optJSONObject(COMPONENTS) == null) {
            callback.onFailed(new AdError(getClass().getName(), "The ad has no components", -1));
        }
    }

    @Override
    public AdComponent createComponent(NativeAdContainer parent, String name) {
        JSONObject json = getComponentJson(parent, name);
        if (json == null) {
            return null;
        }
        if (!json.has(COMPONENTS)) {
            return new JsonComponent(json);
        }
        NativeAdContainer child = new NativeAdContainer(parent, null);
        containerJson.put(child, json);
        return child;
    }

    @Override
    public boolean showInView(ViewGroup adContainer) {
        // The app lays out the components itself.
        return false;
    }

    @Override
    public void bind(Context activityContext) {
        context = activityContext;
    }

    @Override
    public JSONObject getContainerJson(NativeAdContainer adContainer) {
        return containerJson.get(adContainer);
    }

    @Override
    public JSONObject getComponentJson(NativeAdContainer parent, String name) {
        JSONObject json = containerJson.get(parent);
        JSONObject components = json == null ? null : json.optJSONObject(COMPONENTS);
        return components == null ? null : components.optJSONObject(name);
    }

    @Override
    public Set<String> getAssetNames(NativeAdContainer container) {
        JSONObject json = containerJson.get(container);
        JSONObject components = json == null ? null : json.optJSONObject(COMPONENTS);
        if (components == null) {
            return Collections.emptySet();
        }
        Set<String> names = new LinkedHashSet<>();
        for (Iterator<String> keys = components.keys(); keys.hasNext(); ) {
            names.add(keys.next());
        }
        return names;
    }

    @Override
    public NativeAdContainer getContainer() {
        return root;
    }

    @Override
    public Set<String> getComponentNames() {
        return getAssetNames(root);
    }

    @Override
    public void release() {
        root.release();
        if (listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public void setListener(NativePlacementListener listener) {
        this.listener = listener;
    }
}
