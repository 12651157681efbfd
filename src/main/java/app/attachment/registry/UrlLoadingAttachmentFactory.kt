/*
 * Builds a factory with all the default registrations, except that the UrlLoading name produces a
 * BasicUrlLoadingAttachment.
 */
package app.attachment.registry

import app.attachment.Attachment
import app.attachment.BasicUrlLoadingAttachment
import app.attachment.registry.AttachmentFactory.AttachmentGenerator
import com.evdetia.eltedor.activity.attachment.factory.AttachmentNames

class UrlLoadingAttachmentFactory : DefaultAttachmentFactory() {
    object BasicUrlLoadingGenerator : AttachmentGenerator {
        override fun create(): Attachment? {
            return BasicUrlLoadingAttachment()
        }
    }

    /**
     * This init runs after the parent's, so the put overwrites an existing key, and the entry
     * stays first in createAll order.
     */
    init {
        // Replaces the default UrlLoading generator registered by the parent
        register(AttachmentNames.UrlLoading, BasicUrlLoadingGenerator)
    }
}
