package app.ads.network;

import ads.media.jq;
import okhttp3.ResponseBody;
import ads.media.uv0;

/**
 * HTTP interface that fetches a piece of media.
 */
public interface MediaDownloadService {
    uv0<ResponseBody> download(@jq String url);
}
