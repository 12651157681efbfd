/*
 * Names the kinds of attachment that plug into the launcher activity, one constant each.
 */
package com.evdetia.eltedor.activity.attachment.factory

enum class AttachmentNames {
    UrlLoading,
    CustomView,
    SdkInit,
    WebViewInit,
    WebViewPage,
    ScreenAdjust,
    UtilsInit,
    Workflow,
}
