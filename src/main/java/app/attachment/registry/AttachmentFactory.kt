/*
 * Maps attachment names to generators and builds attachments from them, either one by name or all
 * at once in the order they were registered.
 */
package app.attachment.registry

import app.attachment.Attachment
import com.evdetia.eltedor.activity.attachment.factory.AttachmentNames

open class AttachmentFactory {
    fun interface AttachmentGenerator {
        fun create(): Attachment?
    }

    /**
     * LinkedHashMap keeps insertion order, and registering a name again swaps its generator while
     * the name keeps its first position.
     */
    private val attachments: MutableMap<String, AttachmentGenerator> = LinkedHashMap<String, AttachmentGenerator>()

    fun register(name: AttachmentNames, generator: AttachmentGenerator) {
        attachments.put(name.name, generator)
    }

    fun createAll(): List<Attachment?> {
        return attachments.map { entry -> entry.value.create() }
    }

    fun createAttachment(name: String): Attachment? {
        return attachments[name]?.create()
    }
}
