package app.attachment

/**
 * Readies the launcher's helpers for the activity.
 */
class UtilsInitAttachment : Attachment()
