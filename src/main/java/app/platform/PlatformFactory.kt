/*
 * Keeps per-platform registries of creators for SDK centers, bridges and attachment factories, and
 * builds instances for the currently selected platform. Callers register creators and call
 * setPlatformType before using the create methods. Until then the selected type is Unknown, so
 * lookups find only creators registered under Unknown. The create methods return null when no
 * creator is registered or the creator yields null. The SDK center and bridge paths also catch
 * exceptions. A created bridge that is a ConfigurableBridge receives the given config before it is
 * returned.
 */
package app.platform

import android.util.Log
import app.attachment.registry.AttachmentFactory
import app.attachment.registry.DefaultAttachmentFactory
import app.bridge.ConfigurableBridge
import app.bridge.Bridge
import app.bridge.config.BridgeConfig
import app.sdk.center.SdkCenter
import com.evdetia.eltedor.platform.PlatformType

class PlatformFactory : PlatformProvider {
  companion object {
    private const val TAG = "PlatformFactory"

    /**
     * Fallback returned only by getAttachmentsFactoryCreator. createAttachmentsFactory does not
     * use it, so it returns null for a platform with no registered creator.
     */
    private val DEFAULT_ATTACHMENTS_CREATOR: Creator<AttachmentFactory> =
      DefaultAttachmentsCreator
  }

  interface Creator<T> {
    fun create(): T?
  }

  /**
   * Keyed by PlatformType.name, as are the other two maps, so registering again for the same
   * platform replaces the earlier creator.
   */
  private val sdkCenters = hashMapOf<String, Creator<SdkCenter>>()

  private val bridges = hashMapOf<String, Creator<Bridge>>()

  private val attachments = hashMapOf<String, Creator<AttachmentFactory>>()

  /**
   * Read by every create method at call time, so changing it affects only later creations.
   */
  private var platformType: PlatformType = PlatformType.Unknown

  override fun createSdkCenter(): SdkCenter? {
    return try {
      val creator = sdkCenters[platformType.name]
      if (creator == null) {
        Log.e(
          TAG,
          "createSdkCenter: no target platform sdk center type!" +
            " platform=>[${platformType.name}]"
        )
        // Returning from inside the try leaves the function directly with null, skipping the
        // result check.
        return null
      }
      val result = creator.create()
      if (result == null) {
        Log.e(
          TAG,
          "createSdkCenter: create new sdk center fail!" +
            " platform=>[${platformType.name}]"
        )
        null
      } else {
        result
      }
    } catch (e: Exception) {
      Log.e(
        TAG,
        "createSdkCenter: create new sdk center error!" +
          " platform=>[${platformType.name}]",
        e
      )
      null
    }
  }

  override fun createAttachmentsFactory(): AttachmentFactory? {
    val creator = attachments[platformType.name]
    if (creator == null) {
      Log.w(
        TAG,
        "createAttachmentsFactory: invalid attachments factory builder instance," +
          " platform=>[${platformType.name}]"
      )
      return null
    }
    // No try/catch here, unlike the SDK center and bridge paths, so an exception thrown by the
    // creator reaches the caller. A null from the creator is returned without logging.
    return creator.create()
  }

  override fun getPlatformType(): PlatformType {
    return platformType
  }

  override fun createBridge(bridgeConfigs: BridgeConfig): Bridge? {
    return try {
      val creator = bridges[platformType.name]
      if (creator == null) {
        Log.e(
          TAG,
          "createBridge: no target platform bridge type!" +
            " platform=>[${platformType.name}]"
        )
        return null
      }
      val bridge = creator.create()
      if (bridge == null) {
        Log.e(
          TAG,
          "createBridge: create bridge instance fail!" +
            " platform=>[${platformType.name}]"
        )
        null
      } else {
        // build bridge runtime configs
        (bridge as? ConfigurableBridge)?.configs = bridgeConfigs
        bridge
      }
    } catch (e: Exception) {
      Log.e(
        TAG,
        "createBridge: create bridge instance error!" +
          " platform=>[${platformType.name}]",
        e
      )
      null
    }
  }

  /**
   * @param platform type of platform, control the creation of [AttachmentFactory]
   * @param attachmentsFactory creator of [AttachmentFactory] related to [platform]
   * @see AttachmentFactory
   */
  fun registerAttachmentsFactory(
    platform: PlatformType,
    attachmentsFactory: Creator<AttachmentFactory>
  ) {
    this.attachments[platform.name] = attachmentsFactory
  }

  /**
   * @param platform type of platform, control the creation of [Bridge]
   * @param bridge creator of [Bridge] related to [platform]
   * @see Bridge
   */
  fun registerBridge(platform: PlatformType, bridge: Creator<Bridge>) {
    this.bridges[platform.name] = bridge
  }

  /**
   * @param platform type of platform, control the creation of [SdkCenter]
   * @param sdkCenter creator of [SdkCenter] related to [platform]
   * @see SdkCenter
   */
  fun registerSdkCenter(platform: PlatformType, sdkCenter: Creator<SdkCenter>) {
    this.sdkCenters[platform.name] = sdkCenter
  }

  fun getAttachmentsFactoryCreator(platform: PlatformType): Creator<AttachmentFactory> {
    // Never null: an unregistered platform gets the default creator, which builds a new
    // DefaultAttachmentFactory on each create call.
    return attachments[platform.name] ?: DEFAULT_ATTACHMENTS_CREATOR
  }

  /**
   * Unlike the attachments lookup, this returns null when nothing is registered for the platform.
   */
  fun getBridgeCreator(platform: PlatformType): Creator<Bridge>? {
    return bridges[platform.name]
  }

  fun getSdkCenterCreator(platform: PlatformType): Creator<SdkCenter>? {
    return sdkCenters[platform.name]
  }

  fun setPlatformType(platformType: PlatformType) {
    this.platformType = platformType
  }

  private object DefaultAttachmentsCreator : Creator<AttachmentFactory> {
    override fun create(): AttachmentFactory {
      return DefaultAttachmentFactory()
    }

  }
}
