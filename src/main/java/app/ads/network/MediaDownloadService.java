package app.ads.network;

import ads.media.jq;
import ads.media.p70;
import ads.media.uv0;

/**
 * HTTP interface that fetches a piece of media.
 */
public interface MediaDownloadService {
    uv0<p70> download(@jq String url);
}
