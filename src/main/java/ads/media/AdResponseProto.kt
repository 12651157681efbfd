/*
 * Hand-written protobuf parsers for the ad response and its nested messages. Each class's
 * mergeFrom reads tags until the reader returns 0 or an unknown field cannot be stored. It assigns
 * scalars, appends to the public lists for repeated fields, and merges singular sub-messages into
 * the existing instance or a new one. parseFrom on AdResponseProto and TopSnapContentProto runs
 * that loop over a whole byte array through MessageCodec. Instances are mutable and never reset by
 * mergeFrom, so merging twice into one object accumulates list entries.
 */
package ads.media

/*
 * The messages of an ad response as the server sends them. Field numbers, by message:
 * AdResponseProto: 1 ad type, 2 message id, 3 bottom text, 4 user info, 5 items, 6 entries,
 * 7 categories, 8 tags. AdItemProto: 1 message id, 2 ad type, 3 top text, 4 bottom text,
 * 5 options, 6 bottom snap, 7 assets, 8 disclosure, 9 top-snap content, 10 attachment type,
 * 11 call to action, 12 deep link, 13 impression URL.
 */

/** An ad response: its type and ids, the user it is from, its items and labels. */
class AdResponseProto : ProtoMessage<AdResponseProto>() {
    /**
     * Kept as the raw int so values with no enum constant survive parsing; ProtoEnums.toAdType
     * maps it, with out-of-range values giving NO_FILL.
     */
    private var adType = 0
    /**
     * Kept as bytes rather than a string; IdDecoder.decode reads such bytes as UTF-8.
     */
    private var messageId = WireFormat.EMPTY_BYTES
    private var bottomText = WireFormat.EMPTY_BYTES
    /**
     * Null until field 4 appears, so callers of userInfo() must handle a response without one.
     */
    private var userInfo: UserInfoProto? = null
    /**
     * Public mutable lists: mergeFrom appends one element per occurrence of the repeated field, in
     * wire order.
     */
    val items = ArrayList<AdItemProto>()
    val entries = ArrayList<String>()
    val categories = ArrayList<String>()
    val tags = ArrayList<TagProto>()

    fun adTypeValue() = adType
    fun messageId() = messageId
    fun bottomText() = bottomText
    fun userInfo() = userInfo

    /**
     * Each tag is the field number shifted left three bits plus the wire type: 8 is field 1 as a
     * varint (1*8+0), 18 is field 2 length-delimited (2*8+2), and 66 is field 8 length-delimited
     * (8*8+2).
     */
    override fun mergeFrom(input: ProtoReader): AdResponseProto {
        // Unknown tags go to storeUnknownField; when it returns false, the loop stops and returns
        // the message as parsed so far.
        while (true) {
            when (val tag = input.readTag()) {
                // A tag of 0 means the reader has no more input for this message.
                0 -> return this
                // Scalar fields keep the last value read when a field repeats on the wire.
                8 -> adType = input.readInt32()
                18 -> messageId = input.readBytes()
                26 -> bottomText = input.readBytes()
                // A second occurrence of field 4 merges into the same UserInfoProto instead of
                // replacing it, so its scalars are overwritten and its lists appended, as protobuf
                // merging does for singular messages.
                34 -> input.readMessage(userInfo ?: UserInfoProto().also { userInfo = it })
                // Each occurrence is a separate item: a new AdItemProto is filled by readMessage
                // and only then appended.
                42 -> items.add(AdItemProto().also { input.readMessage(it) })
                50 -> entries.add(input.readString())
                58 -> categories.add(input.readString())
                66 -> tags.add(TagProto().also { input.readMessage(it) })
                else -> if (!storeUnknownField(input, tag)) return this
            }
        }
    }

    companion object {
        /**
         * Starts from a new, empty message, so nothing from earlier parses carries over.
         */
        @JvmStatic
        fun parseFrom(data: ByteArray): AdResponseProto = MessageCodec.mergeFrom(AdResponseProto(), data)
    }
}

/** One ad of a response. */
class AdItemProto : ProtoMessage<AdItemProto>() {
    /**
     * Defaults hold until their tag appears (empty bytes, 0 and empty strings), so an absent field
     * reads the same as one sent with its default value.
     */
    private var messageId = WireFormat.EMPTY_BYTES
    private var adType = 0
    private var topText = ""
    private var bottomText = ""
    /**
     * Unlike the other sub-messages, options always exists, so options.productId() is 0 when field
     * 5 is absent.
     */
    var options = AdOptionsProto()
    var bottomSnap: BottomSnapProto? = null
    val assets = ArrayList<AdAssetProto>()
    var disclosure: DisclosureProto? = null
    var topSnapContent: TopSnapContentProto? = null
    private var attachmentType = 0
    private var callToAction = ""
    private var deepLinkUrl = ""
    private var impressionUrl = ""

    fun messageId() = messageId
    fun adTypeValue() = adType
    fun topText() = topText
    fun bottomText() = bottomText
    fun attachmentTypeValue() = attachmentType
    fun callToAction() = callToAction
    fun deepLinkUrl() = deepLinkUrl
    fun impressionUrl() = impressionUrl

    override fun mergeFrom(input: ProtoReader): AdItemProto {
        while (true) {
            when (val tag = input.readTag()) {
                0 -> return this
                10 -> messageId = input.readBytes()
                // Tag 16 is field 2 as a varint; tag 26 is field 3 length-delimited, read as a
                // UTF-8 string.
                16 -> adType = input.readInt32()
                26 -> topText = input.readString()
                34 -> bottomText = input.readString()
                42 -> input.readMessage(options)
                50 -> input.readMessage(bottomSnap ?: BottomSnapProto().also { bottomSnap = it })
                58 -> assets.add(AdAssetProto().also { input.readMessage(it) })
                66 -> input.readMessage(disclosure ?: DisclosureProto().also { disclosure = it })
                74 -> input.readMessage(topSnapContent ?: TopSnapContentProto().also { topSnapContent = it })
                // Tag 80 is field 10 as a varint; ProtoEnums.toAttachmentType maps the raw value,
                // with out-of-range values giving NONE.
                80 -> attachmentType = input.readInt32()
                90 -> callToAction = input.readString()
                98 -> deepLinkUrl = input.readString()
                // Tag 106 is field 13 length-delimited (13*8+2).
                106 -> impressionUrl = input.readString()
                else -> if (!storeUnknownField(input, tag)) return this
            }
        }
    }
}

/** An ad's options: 1 the product id. */
class AdOptionsProto : ProtoMessage<AdOptionsProto>() {
    /**
     * Read with readInt64 from tag 8; 0 is also the value that ResponseValidator treats as no
     * product.
     */
    private var productId = 0L

    fun productId() = productId

    override fun mergeFrom(input: ProtoReader): AdOptionsProto {
        while (true) {
            when (val tag = input.readTag()) {
                0 -> return this
                8 -> productId = input.readInt64()
                else -> if (!storeUnknownField(input, tag)) return this
            }
        }
    }
}

/** What shows below the top snap: 1 its content. */
class BottomSnapProto : ProtoMessage<BottomSnapProto>() {
    /**
     * Only the content's size is exposed, through contentSize(); an absent field gives 0.
     */
    private var content = WireFormat.EMPTY_BYTES

    fun contentSize() = content.size

    override fun mergeFrom(input: ProtoReader): BottomSnapProto {
        while (true) {
            when (val tag = input.readTag()) {
                0 -> return this
                10 -> content = input.readBytes()
                else -> if (!storeUnknownField(input, tag)) return this
            }
        }
    }
}

/** An extra asset: 1 its type, 2 its formats. */
class AdAssetProto : ProtoMessage<AdAssetProto>() {
    private var type = 0
    /**
     * Each tag 18 appends one AdFormatProto; FormatResolver takes the first whose type matches.
     */
    val formats = ArrayList<AdFormatProto>()

    fun typeValue() = type

    override fun mergeFrom(input: ProtoReader): AdAssetProto {
        while (true) {
            when (val tag = input.readTag()) {
                0 -> return this
                8 -> type = input.readInt32()
                18 -> formats.add(AdFormatProto().also { input.readMessage(it) })
                else -> if (!storeUnknownField(input, tag)) return this
            }
        }
    }
}

/** One format of an asset: 1 its type (an AdditionalFormatType ordinal), 2 its URL. */
class AdFormatProto : ProtoMessage<AdFormatProto>() {
    /**
     * FormatResolver compares this with AdditionalFormatType ordinals, so the wire numbering has
     * to follow the enum's order.
     */
    private var type = 0
    private var url = ""

    fun typeValue() = type
    fun url() = url

    override fun mergeFrom(input: ProtoReader): AdFormatProto {
        while (true) {
            when (val tag = input.readTag()) {
                0 -> return this
                8 -> type = input.readInt32()
                18 -> url = input.readString()
                else -> if (!storeUnknownField(input, tag)) return this
            }
        }
    }
}

/** A disclosure: 1 its text. */
class DisclosureProto : ProtoMessage<DisclosureProto>() {
    private var text = ""

    fun text() = text

    override fun mergeFrom(input: ProtoReader): DisclosureProto {
        while (true) {
            when (val tag = input.readTag()) {
                0 -> return this
                10 -> text = input.readString()
                else -> if (!storeUnknownField(input, tag)) return this
            }
        }
    }
}

/** The top snap's media: 1 the base URL, 2 the entries. */
class TopSnapContentProto : ProtoMessage<TopSnapContentProto>() {
    private var baseUrl = ""
    /**
     * One entry per occurrence of field 2, in wire order.
     */
    val entries = ArrayList<MediaEntryProto>()

    fun baseUrl() = baseUrl

    override fun mergeFrom(input: ProtoReader): TopSnapContentProto {
        while (true) {
            when (val tag = input.readTag()) {
                0 -> return this
                10 -> baseUrl = input.readString()
                18 -> entries.add(MediaEntryProto().also { input.readMessage(it) })
                else -> if (!storeUnknownField(input, tag)) return this
            }
        }
    }

    companion object {
        /**
         * Lets top-snap content be parsed on its own from bytes, starting from an empty message.
         */
        @JvmStatic
        fun parseFrom(data: ByteArray): TopSnapContentProto = MessageCodec.mergeFrom(TopSnapContentProto(), data)
    }
}

/**
 * One media entry: 1 URL, 2 whether the URL is fully qualified, 3 width, 4 height, 5 duration in
 * milliseconds, 6 kind (1 political).
 */
class MediaEntryProto : ProtoMessage<MediaEntryProto>() {
    private var url = ""
    /**
     * Booleans are varints on the wire (tag 16 is field 2), and any nonzero value reads as true.
     */
    private var fullyQualified = false
    private var width = 0
    private var height = 0
    /**
     * Duration is a 64-bit varint (tag 40, field 5); width and height are 32-bit (tags 24 and 32).
     */
    private var duration = 0L
    /**
     * Kind stays the raw int and is 0 when absent.
     */
    private var kind = 0

    fun url() = url
    fun isFullyQualified() = fullyQualified
    fun width() = width
    fun height() = height
    fun duration() = duration
    fun kind() = kind

    override fun mergeFrom(input: ProtoReader): MediaEntryProto {
        while (true) {
            when (val tag = input.readTag()) {
                0 -> return this
                10 -> url = input.readString()
                16 -> fullyQualified = input.readBool()
                24 -> width = input.readInt32()
                32 -> height = input.readInt32()
                40 -> duration = input.readInt64()
                48 -> kind = input.readInt32()
                else -> if (!storeUnknownField(input, tag)) return this
            }
        }
    }
}

/**
 * The user an ad is from: 1 base URL, 2 profile path, 3 story path, 4 name, 5 icon id,
 * 6 blacklisted, 7 default snap image.
 */
class UserInfoProto : ProtoMessage<UserInfoProto>() {
    private var baseUrl = ""
    private var profilePath = ""
    private var storyPath = ""
    private var userName = ""
    /**
     * The icon id is kept as raw bytes, read from tag 42 (field 5, length-delimited).
     */
    private var iconId = WireFormat.EMPTY_BYTES
    private var blackListed = false
    private var defaultSnapImage = false

    fun baseUrl() = baseUrl
    fun profilePath() = profilePath
    fun storyPath() = storyPath
    fun userName() = userName
    fun iconId() = iconId
    fun isBlackListed() = blackListed
    fun isDefaultSnapImage() = defaultSnapImage

    override fun mergeFrom(input: ProtoReader): UserInfoProto {
        while (true) {
            when (val tag = input.readTag()) {
                0 -> return this
                10 -> baseUrl = input.readString()
                18 -> profilePath = input.readString()
                26 -> storyPath = input.readString()
                34 -> userName = input.readString()
                42 -> iconId = input.readBytes()
                // Tags 48 and 56 are fields 6 and 7 as varints, read as booleans that default to
                // false.
                48 -> blackListed = input.readBool()
                56 -> defaultSnapImage = input.readBool()
                else -> if (!storeUnknownField(input, tag)) return this
            }
        }
    }
}

/** A label of a response: 1 its value. */
class TagProto : ProtoMessage<TagProto>() {
    private var value = ""

    fun value() = value

    override fun mergeFrom(input: ProtoReader): TagProto {
        while (true) {
            when (val tag = input.readTag()) {
                0 -> return this
                // Tag 10 is field 1 length-delimited; if it repeats, the last value is kept.
                10 -> value = input.readString()
                else -> if (!storeUnknownField(input, tag)) return this
            }
        }
    }
}
