/*
 * Contract for building deep-link URIs from lens and creative details, either as a Uri or as a
 * string, and for converting a URL to a Uri.
 */
package ads.media;

import android.net.Uri;

public interface DeepLinkUriBuilder {

   Uri buildUri( String lensUuid, String lensName, String iconUrl, String cameraEntryPoint, String unifiedActionSuggestionsJson, String creativeOrigin);

   Uri toUri( String url);

   String buildUriString( String lensUuid, String lensName, String iconUrl, String cameraEntryPoint, String unifiedActionSuggestionsJson, String creativeOrigin);
}
