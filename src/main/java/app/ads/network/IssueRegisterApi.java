package app.ads.network;

import ads.media.Body;
import ads.media.CallResponse;
import ads.media.EncodedRequest;
import ads.media.HeaderMap;
import ads.media.Headers;
import ads.media.Post;
import ads.media.Single;
import ads.media.Url;

import java.util.Map;

import okhttp3.ResponseBody;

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
    @Headers({"Accept: application/x-protobuf", "Content-Type: application/x-protobuf"})
    @Post
    Single<CallResponse<ResponseBody>> issueRegisterRequest(
            @Url String url,
            @HeaderMap Map<String, String> customHeaders,
            @Body EncodedRequest request);

}
