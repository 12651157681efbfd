/*
 * Lists a slot's states, covering both the steps of requesting and resolving an ad and its media
 * and the reasons, from errors to unmet rules and timeouts, that a slot stays empty.
 */
package com.snap.renbezo.internal;

/**
 * The state of an ad slot, or why it holds no ad.
 */
public enum AdSlotStatus {
    None, AdRequestNetworkError, AdRequestParseError, NoFillAd, AD_NOT_REQUESTED, AD_RESPONSE_RESOLVING, AD_MEDIA_PENDING_DOWNLOAD, AD_MEDIA_RESOLVING, MediaDownloadError, AD_MEDIA_MISSING, CANNOT_FOLLOW_BRAND_UNFRIENDLY_ACCOUNT, CANNOT_SHOW_BEFORE_BRAND_UNFRIENDLY_ACCOUNT, TIME_RULE_NOT_MET, SNAP_RULE_NOT_MET, STORY_RULE_NOT_MET, NoOpAd, HoldOut, RequestThrottled, WebLoadingError, AdTimedOut
}
