/*
 * The per-platform source of the SDK centre, attachments factory and bridge; the nullable results
 * let a platform provide none of a part.
 */
package app.platform

import app.attachment.registry.AttachmentFactory
import app.bridge.Bridge
import app.bridge.config.BridgeConfig
import app.sdk.center.SdkCenter
import com.evdetia.eltedor.platform.PlatformType

/**
 * Creates the parts of the current platform.
 */
interface PlatformProvider {
    fun createSdkCenter(): SdkCenter?

    fun createAttachmentsFactory(): AttachmentFactory?

    fun getPlatformType(): PlatformType

    /**
     * The bridge alone takes configuration from the caller.
     */
    fun createBridge(bridgeConfigs: BridgeConfig): Bridge?
}
