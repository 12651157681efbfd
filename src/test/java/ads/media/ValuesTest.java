/*
 * Checks content-based equality of value classes and the fixed values of a few singletons and
 * ordinal lookup tables.
 */
package ads.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.snap.renbezo.internal.AdInventoryType;
import com.snap.renbezo.internal.CreativeElementInteractionType;
import com.snap.renbezo.internal.AdSlotStatus;

import org.junit.Test;

public class ValuesTest {
    @Test
    public void valuesCompareByContent() {
        DebugInfo plain = new DebugInfo("ad", null, null, null, false);
        DebugInfo withIds = new DebugInfo("ad", new long[]{1}, null, CreativeElementInteractionType.DEEP_LINK, false);
        DebugInfo withType = new DebugInfo("ad", null, null, CreativeElementInteractionType.DEEP_LINK, false);
        // Equality holds both ways or neither.
        assertNotEquals(plain, withIds);
        // Checked in both directions so that a field null on one side cannot make equals pass from
        // that side alone.
        assertNotEquals(withIds, plain);
        assertNotEquals(plain, withType);
        assertNotEquals(withType, plain);
        // Arrays are compared by their elements, so a fresh long[]{1} makes an equal object with
        // the same hash code.
        DebugInfo same = new DebugInfo("ad", new long[]{1}, null, CreativeElementInteractionType.DEEP_LINK, false);
        assertEquals(withIds, same);
        assertEquals(withIds.hashCode(), same.hashCode());

        // A null name still compares equal to another null name.
        assertEquals(new CookieInfo(null, "a"), new CookieInfo(null, "a"));
        assertNotEquals(new CookieInfo("n", "a"), new CookieInfo(null, "a"));
        assertEquals(new CacheKey(2, true), new CacheKey(2, true));
        assertNotEquals(new CacheKey(2, true), new CacheKey(2, false));

        assertEquals("AdSdk", AdSdkScope.INSTANCE.prefix());
        assertEquals("", AdSdkScope.INSTANCE.owner());
        assertFalse(FeatureToggles.INSTANCE.isLoggingEnabled());
        // These tables are indexed by an enum constant's ordinal; a constant with no entry keeps
        // the int array default of 0, as None shows below.
        assertEquals(20, AdInventoryTypeOrdinalMap.$SwitchMap$com$snap$renbezo$internal$AdInventoryType[AdInventoryType.RENBEZO.ordinal()]);
        assertEquals(8, AdStatusSwitchMaps.$SwitchMap$com$snap$renbezo$internal$AdSlotStatus$$[AdSlotStatus.WebLoadingError.ordinal()]);
        assertEquals(0, AdStatusSwitchMaps.$SwitchMap$com$snap$renbezo$internal$AdSlotStatus$[AdSlotStatus.None.ordinal()]);
    }
}
