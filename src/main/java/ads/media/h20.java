package ads.media;

/**
 * An issue-register request, already encoded as protobuf bytes.
 */
public final class h20 {
    private final byte[] encoded;

    public h20(byte[] encoded) {
        this.encoded = encoded.clone();
    }

    public byte[] toByteArray() {
        return encoded.clone();
    }
}
