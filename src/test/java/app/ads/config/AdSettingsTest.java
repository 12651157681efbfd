/*
 * Tests how AdSettings derives durations from RegisterPreferences, and how it reads the
 * rewarded-video flag from tweak data. Both settings and preferences come from the same graph, so
 * a preference change shows up in the next settings call. Each test builds the graph itself, and
 * @After resets it.
 */
package app.ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ads.register.RegisterPreferences;
import app.renbezo.config.DismissDelayTweakData;
import app.renbezo.config.RenbeZoTweakData;
import app.renbezo.di.RenbeZoApplication;
import com.snap.renbezo.adregister.AdEndCardAffordance;
import com.snap.renbezo.config.TweakBooleanData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdSettingsTest {
    @After
    public void reset() {
        RenbeZoApplication.resetRenbeZo();
    }

    @Test
    public void durationsFollowTheRegisterPreferences() {
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        RegisterPreferences preferences = RenbeZoApplication.getRenbezoComponent().getRegisterPreferences();
        AdSettings settings = RenbeZoApplication.getRenbezoComponent().getAdSettings();
        // Values used below: top snap minimum 5, end card minimum 2, dismiss delay 4, end card
        // dismiss delay 6.
        preferences.setTopSnapMinimumDurationSeconds(5);
        preferences.setEndCardMinimumDurationSeconds(2);
        preferences.setDismissDelaySeconds(4);
        preferences.setEndCardDismissDelaySeconds(6);
        preferences.setEndCardAffordance(AdEndCardAffordance.END_CARD_FULL);
        // Both expectations match max(top snap minimum, media) plus end card minimum: max(5, 3) +
        // 2 = 7 and max(5, 8) + 2 = 10.
        assertEquals(7, settings.getTopSnapMediaDurationSeconds(true, 3));
        assertEquals(10, settings.getTopSnapMediaDurationSeconds(true, 8));
        // With the first flag false and dismiss delay still off, both the media duration and the
        // end card duration come out as 0.
        assertEquals(0, settings.getTopSnapMediaDurationSeconds(false, 3));
        assertEquals(0, settings.getEndCardDuration());

        // Once dismiss delay is on, the false case returns the dismiss delay 4 and ignores media
        // 3. The end card gives 6 while the affordance is END_CARD_FULL, and 0 after it switches
        // to END_CARD_NONE.
        preferences.setDismissDelayEnabled(true);
        assertEquals(4, settings.getTopSnapMediaDurationSeconds(false, 3));
        assertEquals(6, settings.getEndCardDuration());
        preferences.setEndCardAffordance(AdEndCardAffordance.END_CARD_NONE);
        assertEquals(0, settings.getEndCardDuration());
    }

    @Test
    public void rewardedVideoFollowsTheTweakNotTheDismissDelay() {
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        // The tweak turns dismiss delay off with all-zero values and sets the rewarded flag to
        // true. Settings reports rewarded video as enabled anyway, so that flag does not depend on
        // dismiss delay.
        RenbeZoApplication.getRenbezoComponent().getAdTweakDataSubject().onNext(new RenbeZoTweakData(null, null, null, 0, null,
                new DismissDelayTweakData(TweakBooleanData.FALSE, 0, 0, 0, 0), true, null));
        assertTrue(RenbeZoApplication.getRenbezoComponent().getAdSettings().isRewardedVideoAdEnabled());
    }
}
