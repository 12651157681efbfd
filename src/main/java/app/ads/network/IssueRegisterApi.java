package app.ads.network;

import ads.media.h20;
import ads.media.hl;
import ads.media.jq;
import ads.media.nm;
import okhttp3.ResponseBody;
import ads.media.sn;
import ads.media.uv0;
import ads.media.vl0;
import ads.media.wi;

import java.util.Map;

/**
 * HTTP interface for sending issue register requests as protobuf.
 */
public interface IssueRegisterApi {

    /**
     * Sends an issue register request.
     *
     * @param url           the endpoint url
     * @param customHeaders the headers to add to the request
     * @param request       the request body
     */
    @nm({"Accept: application/x-protobuf", "Content-Type: application/x-protobuf"})
    @sn
    uv0<vl0<ResponseBody>> issueRegisterRequest(
            @jq String url,
            @hl Map<String, String> customHeaders,
            @wi h20 request);

}
