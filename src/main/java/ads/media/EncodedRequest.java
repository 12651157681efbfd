/*
 * Copies in the constructor and again in toByteArray, so no caller can change the stored bytes.
 */
package ads.media;

/**
 * An issue-register request, already encoded as protobuf bytes.
 */
public final class EncodedRequest {
    private final byte[] encoded;

    public EncodedRequest(byte[] encoded) {
        this.encoded = encoded.clone();
    }

    public byte[] toByteArray() {
        return encoded.clone();
    }
}
