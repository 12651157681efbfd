/*
 * Builds a fresh map on every call, holding one header with the SDK version from RenbeZoConstants,
 * so a caller may add to it without affecting other requests.
 */
package app.ads.kit.media;

import app.renbezo.config.RenbeZoConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers every ad request carries.
 */
public class AdRequestHeaderInjector {
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-RenbeZo-Sdk-Version", RenbeZoConstants.RENBEZO_SDK_VERSION);
        return headers;
    }
}
