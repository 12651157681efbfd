/*
 * Collects up to three creators through chained setters, then build hands the ones set to the
 * factory under this platform type. Setting a creator twice keeps the last; build can run on
 * several factories or again on the same one.
 */
package app.platform

import app.attachment.registry.AttachmentFactory
import app.bridge.Bridge
import app.sdk.center.SdkCenter
import com.evdetia.eltedor.platform.PlatformType

/**
 * Collects one platform's creators and registers them in a [PlatformFactory].
 */
class PlatformBuilder(private val platformType: PlatformType) {
    private var sdkCenter: PlatformFactory.Creator<SdkCenter>? = null
    private var bridge: PlatformFactory.Creator<Bridge>? = null
    private var attachments: PlatformFactory.Creator<AttachmentFactory>? = null

    /**
     * Returns this builder so calls chain: PlatformBuilder(type).sdkCenter(a).bridge(b).build(f).
     */
    fun sdkCenter(creator: PlatformFactory.Creator<SdkCenter>) = apply { sdkCenter = creator }

    fun bridge(creator: PlatformFactory.Creator<Bridge>) = apply { bridge = creator }

    fun attachments(creator: PlatformFactory.Creator<AttachmentFactory>) = apply { attachments = creator }

    /** Registers only the creators that were given. */
    fun build(factory: PlatformFactory) {
        sdkCenter?.let { factory.registerSdkCenter(platformType, it) }
        bridge?.let { factory.registerBridge(platformType, it) }
        attachments?.let { factory.registerAttachmentsFactory(platformType, it) }
    }
}
