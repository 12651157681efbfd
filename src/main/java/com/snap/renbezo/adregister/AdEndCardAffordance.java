/*
 * Holds the two end-card choices; a new value must go at the end so stored ordinals keep their
 * meaning.
 */
package com.snap.renbezo.adregister;

/**
 * Whether an ad ends with an end card. The ordinal is stored, so the order stays.
 */
public enum AdEndCardAffordance {
    END_CARD_NONE, END_CARD_FULL
}
