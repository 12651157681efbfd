/*
 * Registers the native placement package with BaseAdapter by passing fixed metadata to its
 * constructor. Preparing and registering factories do nothing here, and isEnabled always returns
 * true.
 */
package ads.nativeplacement;

import android.content.Context;

import ads.sdk.core.BaseAdapter;
import ads.sdk.core.Logger;

import java.net.URI;
import java.net.URL;

public class NativePlacementAdapter extends BaseAdapter {
    private static final String PACKAGE_NAME = "com.verizon.ads.nativeplacement";
    private static final String VENDOR = "Verizon";
    private static final String DISPLAY_NAME = "Native Placement";
    private static final String VERSION_WITH_COMMIT = "1.10.0-c07ed54";
    private static final int VERSION_CODE = 1;
    private static final Logger LOG = Logger.getInstance(NativePlacementAdapter.class);
    /**
     * Both documentation links are null and passed on as they are.
     */
    private static final URL DOCUMENTATION_URL = null;
    private static final URI DOCUMENTATION_URI = null;

    public NativePlacementAdapter(Context context) {
        // Arguments follow BaseAdapter's constructor order, with the display name before the
        // version and vendor, and the URI before the URL.
        super(context, PACKAGE_NAME, DISPLAY_NAME, VERSION_WITH_COMMIT, VENDOR, DOCUMENTATION_URI,
                DOCUMENTATION_URL, VERSION_CODE);
    }

    @Override
    public void prepare() {

    }

    @Override
    public void registerFactories() {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

}
