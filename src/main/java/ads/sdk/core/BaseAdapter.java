/*
 * Holds a module's fixed description and the hooks ModuleRegistry calls. isEnabled decides whether
 * the module loads; then prepare runs, the module is stored, and registerFactories runs, and
 * onUnload runs when the module is removed. Only the id has a getter, and the other descriptive
 * fields feed toString.
 */
package ads.sdk.core;

import android.content.Context;

import java.net.URI;
import java.net.URL;

/**
 * A plug-in module of the ad kit: its description, and the steps ModuleRegistry takes when it
 * loads and unloads the module.
 */
public abstract class BaseAdapter {
    private final Context context;
    private final String id;
    private final String name;
    private final String version;
    private final String vendor;
    private final URI infoUri;
    private final URL infoUrl;
    private final int type;

    /**
     * Every descriptive field is fixed here, and subclasses pass all of them up.
     */
    protected BaseAdapter(Context context, String id, String name, String version, String vendor,
            URI infoUri, URL infoUrl, int type) {
        this.context = context;
        this.id = id;
        this.name = name;
        this.version = version;
        this.vendor = vendor;
        this.infoUri = infoUri;
        this.infoUrl = infoUrl;
        this.type = type;
    }

    /**
     * The id is the key ModuleRegistry stores modules under and uses to catch repeats.
     */
    public String getId() {
        return id;
    }

    /** A disabled module is not loaded. */
    public abstract boolean isEnabled();

    /** Runs before the module is registered. */
    public void prepare() {
    }

    /** Registers the factories of the module's components with ModuleRegistry. */
    public abstract void registerFactories();

    /** Runs when the module is unloaded. */
    public void onUnload() {
    }

    @Override
    public String toString() {
        // A null info URI or URL is left out. For example, name "Ads", version "1.0", id "a",
        // vendor "v" and type 2 with neither link gives "Ads 1.0 (a, v, type 2)".
        return name + " " + version + " (" + id + ", " + vendor + ", type " + type
                + (infoUri != null ? ", " + infoUri : "") + (infoUrl != null ? ", " + infoUrl : "") + ")";
    }
}
