/*
 * Describes the video player component to BaseAdapter with fixed identity values. When
 * registerFactories is called, it adds a VerizonVideoPlayer.b_2 instance to ModuleRegistry under
 * the key video/player-v2. It reports itself as always enabled and does nothing on unload.
 */
package d.n.a.videoplayer;

import android.content.Context;

import com.verizon.ads.videoplayer.VerizonVideoPlayer;

import ads.sdk.core.BaseAdapter;
import ads.sdk.core.ModuleRegistry;

import java.net.URI;
import java.net.URL;

/**
 * Module descriptor that registers the video player component.
 */
public class VideoPlayerModule extends BaseAdapter {
    private static final String MODULE_ID = "com.verizon.ads.videoplayer";
    private static final String MODULE_NAME = "VideoPlayer";
    private static final String MODULE_VERSION = "1.6.0-fb2b0d7";
    private static final String MODULE_PUBLISHER = "Verizon";
    private static final URI INFO_URI = null;
    private static final URL INFO_URL = null;

    /**
     * The same type value that the WebView module passes to BaseAdapter.
     */
    private static final int MODULE_TYPE = 1;

    public VideoPlayerModule(final Context context) {
        super(context, MODULE_ID, MODULE_NAME, MODULE_VERSION, MODULE_PUBLISHER,
                INFO_URI, INFO_URL, MODULE_TYPE);
    }

    @Override
    public boolean isEnabled() {
        // No condition is checked; the module is always enabled.
        return true;
    }

    @Override
    public void registerFactories() {
        // Each call creates a fresh VerizonVideoPlayer.b_2 instance and registers it under this
        // fixed key.
        ModuleRegistry.register("video/player-v2", new VerizonVideoPlayer.b_2());
    }

    /**
     * Unloading releases nothing, because the module keeps no reference to what it registered.
     */
    @Override
    public void onUnload() {}
}
