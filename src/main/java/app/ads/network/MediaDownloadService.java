/*
 * The full media URL is passed on each call through @Url, and the result is a Single of the raw
 * response body.
 */
package app.ads.network;

import ads.media.Single;
import ads.media.Url;

import okhttp3.ResponseBody;

/**
 * HTTP interface that fetches a piece of media.
 */
public interface MediaDownloadService {
    Single<ResponseBody> download(@Url String url);
}
