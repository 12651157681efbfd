/*
 * Immutable value type with an enable flag and two string settings. It has value-based equals and
 * hashCode, a readable toString, and a constructor that fills in defaults from a bit mask.
 */
package ads.media;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PetraSetting {

    public final boolean enable;

    public final String supportedNativeTemplate;
    public final String supportedAdTypes;

    public PetraSetting(boolean enable, String supportedNativeTemplate, String supportedAdTypes) {
        this.enable = enable;
        this.supportedNativeTemplate = supportedNativeTemplate;
        this.supportedAdTypes = supportedAdTypes;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PetraSetting) {
                PetraSetting other = (PetraSetting) obj;
                // Intrinsics.areEqual compares the strings null-safely, so two settings with null
                // templates count as equal.
                if (this.enable != other.enable || !Intrinsics.areEqual(this.supportedNativeTemplate, other.supportedNativeTemplate) || !Intrinsics.areEqual(this.supportedAdTypes, other.supportedAdTypes)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The expression on the next line leaves this 0 or 1. For example, enable=true with both
        // strings null hashes to (1*31+0)*31+0 = 961.
        int enable = this.enable ? 1 : 0;
        int result = (enable != 0 ? 1 : enable) * 31;
        String template = this.supportedNativeTemplate;
        result = (result + (template != null ? template.hashCode() : 0)) * 31;
        String adTypes = this.supportedAdTypes;
        return result + (adTypes != null ? adTypes.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PetraSetting(enable=" + this.enable + ", supportedNativeTemplate=" + this.supportedNativeTemplate + ", supportedAdTypes=" + this.supportedAdTypes + ')';
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public PetraSetting(boolean enable, String supportedNativeTemplate, String supportedAdTypes, int mask, DefaultConstructorMarker marker) {
        // For example, a mask of 6 keeps the given enable value and sets both strings to "". A
        // mask of 1 forces enable to false.
        this((mask & 1) != 0 ? false : enable, (mask & 2) != 0 ? "" : supportedNativeTemplate, (mask & 4) != 0 ? "" : supportedAdTypes);
    }
}
