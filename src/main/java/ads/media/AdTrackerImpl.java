/*
 * Sends one tracking report per engagement. track returns a single that, on each subscribe, asks
 * the request factory for a TrackRequest, encodes it by hand into protobuf bytes, and sends it as
 * a POST through the ad request API, blocking until the response arrives. The helpers encode,
 * mediaInfo, message and field build the bytes. message sizes the output in one pass and writes it
 * in a second.
 */
package ads.media;

import com.snap.renbezo.internal.HttpMethod;
import com.snap.renbezo.internal.AdRequestType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Tracks an engagement with an ad: builds its track request (the device, the time, the
 * engagement's media item and the app's ad settings) and posts it as protobuf to the track
 * endpoint through the ad request API. The single gives whether the server took it (a 2xx status).
 */
public final class AdTrackerImpl implements AdTracker {
    private final AdRequestFactory requestFactory;
    private final BaseAdRequestApi adRequestApi;
    /** The ad server's track endpoint; whoever knows the server sets it before ads are tracked. */
    public volatile String endpoint;

    public AdTrackerImpl(AdRequestFactory requestFactory, BaseAdRequestApi adRequestApi) {
        this.requestFactory = requestFactory;
        this.adRequestApi = adRequestApi;
    }

    @Override
    public AdTrackSingle<Boolean> track(AdSnapEngagement engagement) {
        // Nothing is requested until the returned single is subscribed, and each subscribe builds
        // and sends a new request.
        return AdTrackSingle.create(observer -> requestFactory.loadAds(engagement).subscribe(new ValueObserver<TrackRequest>() {
            @Override
            public void onSubscribe(AdDisposable disposable) {
            }

            @Override
            public void onSuccess(TrackRequest request) {
                CallResponse<ResponseBody> response;
                try {
                    // The endpoint is read here, at send time, through the volatile field, so the
                    // latest value set from any thread is used. The request goes out as TRACK over
                    // POST, and blockingGet waits for its response.
                    response = adRequestApi.sendRequest(AdRequestType.TRACK, HttpMethod.POST, endpoint, new EncodedRequest(encode(request)), 0).blockingGet();
                    // Closing the body releases the HTTP connection. It happens inside the try, so
                    // a failure to close is reported as an error too.
                    response.body().close();
                } catch (Exception e) {
                    observer.onError(e);
                    return;
                }
                // Only a response that arrived and closed without an exception reaches here. The
                // boolean is whether its status was successful, so a 4xx still gives
                // onSuccess(false) rather than an error.
                observer.onSuccess(response.isSuccessful());
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        }));
    }

    /** The request as protobuf, its fields numbered in the order the request models declare them. */
    private static byte[] encode(TrackRequest request) {
        // Fields alternate number and value. A null value, or a type that field() does not handle,
        // adds nothing, so absent request fields are simply left out.
        List<Object> fields = new ArrayList<>(Arrays.asList(1, request.osVersion, 2, request.deviceModel, 3, request.locale,
                4, request.appId, 5, request.advertisingId, 6, request.limitAdTracking, 7, request.timestamp, 8, request.requestType));
        // Each item becomes one repeated field 9, a nested message encoded as bytes, in list
        // order.
        for (MediaItem item : request.items) {
            fields.addAll(Arrays.asList(9, message(1, item.encodedAdId, 2, mediaInfo(item.mediaInfo), 3, item.sessionId, 4, item.viewSource)));
        }
        AdRequestInfo info = request.adRequestInfo;
        // Field 10 is written only when the request has ad request info.
        if (info != null) {
            fields.addAll(Arrays.asList(10, message(1, info.getAdsDisabled(), 2, info.getEndCardAffordance(), 3, mediaInfo(info.mediaInfo))));
        }
        return message(fields.toArray());
    }

    private static byte[] mediaInfo(MediaInfo info) {
        // A null media info gives null, which leaves its enclosing field out; a null dismiss delay
        // likewise leaves field 5 or 6 out.
        return info == null ? null : message(1, info.adIndex, 2, info.mediaIndex, 3, info.mediaType, 4, info.getDismissDelayEnabled(),
                5, info.dismissDelay == null ? null : info.dismissDelay.getValue(),
                6, info.endCardDismissDelay == null ? null : info.endCardDismissDelay.getValue());
    }

    /** A message of (field number, value) pairs: a null value is a field not set, bytes are bytes or a nested message. */
    private static byte[] message(Object... fields) {
        // First pass: field() with no writer only sums sizes, so the array can be allocated
        // exactly. Example: message(1, 5) is one tag byte plus one varint byte, 2 bytes.
        int size = 0;
        // fields must hold an even number of entries with Integer field numbers; an odd count
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            size += field(null, (Integer) fields[i], fields[i + 1]);
        }
        byte[] bytes = new byte[size];
        ProtoWriter out = new ProtoWriter(bytes);
        // The second pass writes into that array. It has to see the same values in the same order,
        // or the bytes written would not match the size allocated.
        for (int i = 0; i < fields.length; i += 2) {
            field(out, (Integer) fields[i], fields[i + 1]);
        }
        return bytes;
    }

    /** The field's encoded size; it is written too when out is given. */
    private static int field(ProtoWriter out, int field, Object value) {
        if (value instanceof String) {
            // Strings become their UTF-8 bytes first and then take the bytes branch, so a string
            // and its bytes encode identically.
            value = ((String) value).getBytes(StandardCharsets.UTF_8);
        }
        if (value instanceof byte[]) {
            if (out != null) {
                out.writeBytes(field, (byte[]) value);
            }
            // A length-delimited field is a tag, a length varint and the bytes: three bytes as
            // field 1 take 1 + 1 + 3 = 5.
            return ProtoWriter.computeBytesSize(field, (byte[]) value);
        }
        if (value instanceof Boolean) {
            if (out != null) {
                out.writeBool(field, (Boolean) value);
            }
            return ProtoWriter.computeBoolSize(field, (Boolean) value);
        }
        if (value instanceof Long) {
            if (out != null) {
                out.writeInt64(field, (Long) value);
            }
            return ProtoWriter.computeInt64Size(field, (Long) value);
        }
        if (value instanceof Integer) {
            if (out != null) {
                out.writeInt32(field, (Integer) value);
            }
            return ProtoWriter.computeInt32Size(field, (Integer) value);
        }
        // Anything else, null included, costs 0 bytes and writes nothing.
        return 0;
    }
}
