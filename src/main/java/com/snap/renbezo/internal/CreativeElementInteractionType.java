/*
 * Lists how collection-ad elements open: deep link, web view or unset.
 */
package com.snap.renbezo.internal;

/**
 * How a collection ad's elements are interacted with.
 */
public enum CreativeElementInteractionType {
    CREATIVE_ELEMENT_INTERACTION_TYPE_UNSET, DEEP_LINK, WEB_VIEW
}
