/*
 * Application for the XbApkWz platform. Its init block registers creators on the inherited
 * platform factory before onCreate runs: a full SDK center, the platform bridge and a URL-loading
 * attachment factory. The base class then takes its SDK center from them during initializeSdk.
 */
package app.eltedor

import app.attachment.registry.AttachmentFactory
import app.attachment.registry.UrlLoadingAttachmentFactory
import app.bridge.Bridge
import app.platform.PlatformBuilder
import app.platform.PlatformFactory
import app.bridge.advertise2.PlatformBridge
import app.sdk.center.FullSdkCenter
import app.sdk.center.SdkCenter
import com.evdetia.eltedor.platform.PlatformType

open class XbApkWzApp: ElteDorApp() {

    init {
        configure(
            PlatformBuilder(PlatformType.XbApkWz)
                .sdkCenter(SdkCenterFactory)
                .bridge(BridgeFactory)
                .attachments(AttachmentFactoryCreator)
        )
    }

    /**
     * Each create call returns a new FullSdkCenter.
     */
    object SdkCenterFactory: PlatformFactory.Creator<SdkCenter> {
        override fun create(): SdkCenter {
            return FullSdkCenter()
        }
    }

    object BridgeFactory: PlatformFactory.Creator<Bridge> {
        override fun create(): Bridge {
            return PlatformBridge()
        }
    }

    object AttachmentFactoryCreator: PlatformFactory.Creator<AttachmentFactory> {
        override fun create(): AttachmentFactory {
            return UrlLoadingAttachmentFactory()
        }
    }
}
