package app.attachment

import com.evdetia.eltedor.activity.attachment.UrlLoadingAttachment

/** Opens other links in a new screen, as UrlLoadingAttachment does. */
class BasicUrlLoadingAttachment : UrlLoadingAttachment()
