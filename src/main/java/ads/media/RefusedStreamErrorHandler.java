/*
 * Fails every stream it is applied to with the HTTP/2 REFUSED_STREAM error code.
 */
package ads.media;

public final class RefusedStreamErrorHandler extends ConnectionListener {

    @Override
    public void apply(StreamHandle input) {
        input.fail(com.snap.renbezo.internal.Http2ErrorCode.REFUSED_STREAM);
    }

}
