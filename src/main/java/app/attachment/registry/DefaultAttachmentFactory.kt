/*
 * Supplies one stateless generator object per attachment type and a factory that registers all
 * eight under their AttachmentNames keys when it is constructed. Each generator returns a new
 * attachment on every create call. So createAll on this factory yields eight new instances in
 * registration order, from UrlLoading to Workflow. A subclass's init runs after this one, so it
 * can overwrite any of these entries.
 */
package app.attachment.registry

import app.attachment.ActivityInitSdkAttachment
import app.attachment.AdjustScreenAttachment
import app.attachment.Attachment
import app.attachment.CustomViewAttachment
import app.attachment.UtilsInitAttachment
import app.attachment.WebViewAttachment
import app.attachment.WebViewPageAttachment
import app.attachment.WorkflowAttachment
import app.attachment.registry.AttachmentFactory.AttachmentGenerator
import com.evdetia.eltedor.activity.attachment.UrlLoadingAttachment
import com.evdetia.eltedor.activity.attachment.factory.AttachmentNames

/**
 * The object holds no state, so one shared instance can serve every factory while still handing
 * out a new attachment each time.
 */
object UrlLoadingGenerator : AttachmentGenerator {
    override fun create(): Attachment? {
        return UrlLoadingAttachment()
    }
}


object CustomViewGenerator : AttachmentGenerator {
    override fun create(): Attachment? {
        return CustomViewAttachment()
    }
}

object SdkInitGenerator : AttachmentGenerator {
    override fun create(): Attachment? {
        return ActivityInitSdkAttachment()
    }
}

object WebViewInitGenerator : AttachmentGenerator {
    override fun create(): Attachment? {
        return WebViewAttachment()
    }
}

object WebViewPageGenerator : AttachmentGenerator {
    override fun create(): Attachment? {
        return WebViewPageAttachment()
    }
}

object ScreenAdjustGenerator : AttachmentGenerator {
    override fun create(): Attachment? {
        return AdjustScreenAttachment()
    }
}

object UtilsInitGenerator : AttachmentGenerator {
    override fun create(): Attachment? {
        return UtilsInitAttachment()
    }
}

object WorkflowGenerator : AttachmentGenerator {
    override fun create(): Attachment? {
        return WorkflowAttachment()
    }
}

open class DefaultAttachmentFactory : AttachmentFactory() {
    /**
     * The order of these calls sets the order of createAll's list, and each key is the enum
     * constant's name, which is the string createAttachment expects.
     */
    init {
        register(AttachmentNames.UrlLoading, UrlLoadingGenerator)
        register(AttachmentNames.CustomView, CustomViewGenerator)
        register(AttachmentNames.SdkInit, SdkInitGenerator)
        register(AttachmentNames.WebViewInit, WebViewInitGenerator)
        register(AttachmentNames.WebViewPage, WebViewPageGenerator)
        register(AttachmentNames.ScreenAdjust, ScreenAdjustGenerator)
        register(AttachmentNames.UtilsInit, UtilsInitGenerator)
        register(AttachmentNames.Workflow, WorkflowGenerator)
    }
}
