/*
 * Protocol-buffer message for a DRM request. It carries byte fields such as blob, nonce, public
 * key and signature, a nested header, string fields naming the app, OS, device, session and
 * certificate, and two booleans. One bit of hasBits records whether each field other than the
 * header is present, and the header counts as present when it is non-null. writeTo,
 * computeSerializedSize and mergeFrom all share this bit mapping, so a new field needs the same
 * bit and field number in all three. clearFields returns every field and the bitmask to the empty
 * state.
 */
package ads.media;

import java.io.IOException;

public final class DrmRequestMessage extends ProtoMessage<DrmRequestMessage> {
    public String appName;
    public String appVersion;
    public byte[] blob;
    public HeaderMessage header;
    public byte[] nonce;
    public byte[] publicKey;
    public byte[] signature;
    public String sessionId;
    public String userAgent;
    public String deviceModel;
    public String osVersion;
    public String certificateName;
    public String osName;
    public String serverKey;
    public boolean enabled;
    public boolean verified;
    /**
     * Presence bitmask. blob (field 1) uses bit 1, and each field number n from 3 to 16 uses 1 <<
     * (n - 2); for example appName (3) is 2 and enabled (16) is 16384. A field whose bit is clear
     * is neither written nor sized, even if its value was assigned directly.
     */
    public int hasBits;

    /**
     * Starts from the cleared state, so a new message has no presence bits set and a cachedSize of
     * -1.
     */
    public DrmRequestMessage() {
        clearFields();
    }

    /**
     * Parses into a freshly constructed, cleared message, so nothing carries over from any other
     * instance.
     */
    public static DrmRequestMessage parseFrom(byte[] data) {
        return MessageCodec.mergeFrom(new DrmRequestMessage(), data);
    }

    @Override
    public void writeTo(ProtoWriter output) throws IOException {
        // Fields are written in ascending field-number order, each only when its presence bit is
        // set. The header is written whenever it is non-null, and the superclass writeTo runs
        // last.
        if ((this.hasBits & 1) != 0) {
            output.writeBytes(1, this.blob);
        }
        // Read into a local once, so the null check and the write use the same reference.
        HeaderMessage header = this.header;
        if (header != null) {
            output.writeMessage(2, header);
        }
        if ((this.hasBits & 2) != 0) {
            output.writeString(3, this.appName);
        }
        if ((this.hasBits & 4) != 0) {
            output.writeString(4, this.appVersion);
        }
        if ((this.hasBits & 8) != 0) {
            output.writeString(5, this.osName);
        }
        if ((this.hasBits & 16) != 0) {
            output.writeString(6, this.osVersion);
        }
        if ((this.hasBits & 32) != 0) {
            output.writeString(7, this.deviceModel);
        }
        if ((this.hasBits & 64) != 0) {
            output.writeString(8, this.sessionId);
        }
        if ((this.hasBits & 128) != 0) {
            output.writeString(9, this.userAgent);
        }
        if ((this.hasBits & 256) != 0) {
            output.writeString(10, this.serverKey);
        }
        if ((this.hasBits & 512) != 0) {
            output.writeBool(11, this.verified);
        }
        if ((this.hasBits & 1024) != 0) {
            output.writeBytes(12, this.nonce);
        }
        if ((this.hasBits & 2048) != 0) {
            output.writeBytes(13, this.publicKey);
        }
        if ((this.hasBits & 4096) != 0) {
            output.writeBytes(14, this.signature);
        }
        if ((this.hasBits & 8192) != 0) {
            output.writeString(15, this.certificateName);
        }
        if ((this.hasBits & 16384) != 0) {
            output.writeBool(16, this.enabled);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the superclass size and adds each field's encoded size under exactly the
        // conditions writeTo uses to write it.
        int size = super.computeSerializedSize();
        if ((this.hasBits & 1) != 0) {
            size += ProtoWriter.computeBytesSize(1, this.blob);
        }
        if (this.header != null) {
            size += ProtoWriter.computeMessageSize(2, this.header);
        }
        if ((this.hasBits & 2) != 0) {
            size += ProtoWriter.computeStringSize(3, this.appName);
        }
        if ((this.hasBits & 4) != 0) {
            size += ProtoWriter.computeStringSize(4, this.appVersion);
        }
        if ((this.hasBits & 8) != 0) {
            size += ProtoWriter.computeStringSize(5, this.osName);
        }
        if ((this.hasBits & 16) != 0) {
            size += ProtoWriter.computeStringSize(6, this.osVersion);
        }
        if ((this.hasBits & 32) != 0) {
            size += ProtoWriter.computeStringSize(7, this.deviceModel);
        }
        if ((this.hasBits & 64) != 0) {
            size += ProtoWriter.computeStringSize(8, this.sessionId);
        }
        if ((this.hasBits & 128) != 0) {
            size += ProtoWriter.computeStringSize(9, this.userAgent);
        }
        if ((this.hasBits & 256) != 0) {
            size += ProtoWriter.computeStringSize(10, this.serverKey);
        }
        if ((this.hasBits & 512) != 0) {
            size += ProtoWriter.computeBoolSize(11, this.verified);
        }
        if ((this.hasBits & 1024) != 0) {
            size += ProtoWriter.computeBytesSize(12, this.nonce);
        }
        if ((this.hasBits & 2048) != 0) {
            size += ProtoWriter.computeBytesSize(13, this.publicKey);
        }
        if ((this.hasBits & 4096) != 0) {
            size += ProtoWriter.computeBytesSize(14, this.signature);
        }
        if ((this.hasBits & 8192) != 0) {
            size += ProtoWriter.computeStringSize(15, this.certificateName);
        }
        // The last field, enabled, is handled inside the return expression rather than in a
        // separate if.
        return (this.hasBits & 16384) != 0 ? size + ProtoWriter.computeBoolSize(16, this.enabled) : size;
    }

    @Override
    public DrmRequestMessage mergeFrom(ProtoReader input) {
        while (true) {
            // Each tag is (field number << 3) | wire type. For example, 10 is field 1
            // length-delimited, 88 is field 11 varint and 128 is field 16 varint. Tag 0 marks the
            // end of the input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.blob = input.readBytes();
                    this.hasBits |= 1;
                    break;
                case 18:
                    // An existing header is reused, so a second field-2 record is read into the
                    // same object instead of a new one.
                    if (this.header == null) {
                        this.header = new HeaderMessage();
                    }
                    input.readMessage(this.header);
                    break;
                case 26:
                    this.appName = input.readString();
                    this.hasBits |= 2;
                    break;
                case 34:
                    this.appVersion = input.readString();
                    this.hasBits |= 4;
                    break;
                case 42:
                    this.osName = input.readString();
                    this.hasBits |= 8;
                    break;
                case 50:
                    this.osVersion = input.readString();
                    this.hasBits |= 16;
                    break;
                case 58:
                    this.deviceModel = input.readString();
                    this.hasBits |= 32;
                    break;
                case 66:
                    this.sessionId = input.readString();
                    this.hasBits |= 64;
                    break;
                case 74:
                    this.userAgent = input.readString();
                    this.hasBits |= 128;
                    break;
                case 82:
                    this.serverKey = input.readString();
                    this.hasBits |= 256;
                    break;
                case 88:
                    this.verified = input.readBool();
                    this.hasBits |= 512;
                    break;
                case 98:
                    this.nonce = input.readBytes();
                    this.hasBits |= 1024;
                    break;
                case 106:
                    this.publicKey = input.readBytes();
                    this.hasBits |= 2048;
                    break;
                case 114:
                    this.signature = input.readBytes();
                    this.hasBits |= 4096;
                    break;
                case 122:
                    this.certificateName = input.readString();
                    this.hasBits |= 8192;
                    break;
                case 128:
                    this.enabled = input.readBool();
                    this.hasBits |= 16384;
                    break;
                default:
                    // Unrecognised tags go to storeUnknownField. When it returns false, parsing
                    // stops and the message is returned as read so far.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public DrmRequestMessage clearFields() {
        this.hasBits = 0;
        // A single shared empty array is the default for blob, nonce, publicKey and signature.
        byte[] empty = WireFormat.EMPTY_BYTES;
        this.blob = empty;
        this.header = null;
        this.appName = "";
        this.appVersion = "";
        this.osName = "";
        this.osVersion = "";
        this.deviceModel = "";
        this.sessionId = "";
        this.userAgent = "";
        this.serverKey = "";
        this.verified = false;
        this.nonce = empty;
        this.publicKey = empty;
        this.signature = empty;
        this.certificateName = "";
        this.enabled = false;
        // Stored unknown fields and the cached size are reset as well, so a cleared message keeps
        // nothing from earlier parsing.
        this.unknownFields = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Getters ignore the presence bits, so an unset field returns its cleared default, such as an
     * empty string.
     */
    public String getServerKey() {
        return this.serverKey;
    }

    /**
     * Byte-array getters return the stored reference itself, so writes to the returned array
     * change this message.
     */
    public byte[] getSignature() {
        return this.signature;
    }

    public String getCertificateName() {
        return this.certificateName;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public byte[] getPublicKey() {
        return this.publicKey;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isVerified() {
        return this.verified;
    }

    public String getUserAgent() {
        return this.userAgent;
    }
}
