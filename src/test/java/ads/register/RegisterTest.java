/*
 * Tests RegisterPreferences, which keeps registration settings in SharedPreferences and lets tweak
 * data pushed through the component's tweak subject override some of them. Also covered are
 * helpers that turn a register message into ad sources and the ThirdPartyInfoFactory that builds
 * an envelope carrying an age. Each test starts a fresh component and takes preferences from it,
 * so a tweak sent in one test cannot reach the next.
 */
package ads.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import ads.media.AdSource;
import ads.media.RegisterMessage;
import ads.media.ThirdPartyEnvelope;
import app.renbezo.config.DismissDelayTweakData;
import app.renbezo.config.RenbeZoTweakData;
import app.renbezo.di.RenbeZoApplication;
import com.snap.renbezo.adregister.AdEndCardAffordance;
import com.snap.renbezo.config.TweakBooleanData;
import com.snap.renbezo.internal.AdSourceType;
import com.snap.renbezo.internal.AdditionalFormatType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RegisterTest {
    /**
     * Taken from the component built in start, so it sees tweaks sent through that same
     * component's subject.
     */
    private RegisterPreferences preferences;

    @Before
    public void start() {
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        preferences = RenbeZoApplication.getRenbezoComponent().getRegisterPreferences();
    }

    @After
    public void reset() {
        RenbeZoApplication.resetRenbeZo();
    }

    /**
     * Positional arguments are the ads-disabled tweak, the end-card tweak, the dismiss-delay data
     * and the age. The slot name and banner format are fixed because no test here reads them.
     */
    private void tweak(TweakBooleanData adsDisabled, TweakBooleanData endCard, DismissDelayTweakData dismissDelay, int age) {
        RenbeZoApplication.getRenbezoComponent().getAdTweakDataSubject().onNext(
                new RenbeZoTweakData("slot", adsDisabled, null, age, endCard, dismissDelay, false, AdditionalFormatType.BANNER));
    }

    @Test
    public void settersStoreInSharedPreferences() {
        // Each value is read back through the matching getter; no tweak has been sent yet, so
        // nothing overrides them.
        preferences.setAppId("app");
        preferences.setBundleId("bundle");
        preferences.setBoltSupport(true);
        preferences.setLastCallTimestamp(1234L);
        preferences.setTimeoutSeconds(60L);
        preferences.setForceRegistration(true);
        preferences.setAdsDisabled(true);
        preferences.setEndCardAffordance(AdEndCardAffordance.END_CARD_FULL);
        preferences.setDismissDelayEnabled(true);
        preferences.setDismissDelaySeconds(7);
        preferences.setEndCardDismissDelaySeconds(3);
        preferences.setTopSnapMinimumDurationSeconds(5);
        preferences.setEndCardMinimumDurationSeconds(2);
        preferences.setAge(40);
        assertEquals("app", preferences.getAppId());
        assertEquals("bundle", preferences.getBundleId());
        assertTrue(preferences.isBoltSupported());
        assertEquals(1234L, preferences.getLastCallTimestamp());
        assertEquals(60L, preferences.getTimeoutSeconds());
        assertTrue(preferences.isForceRegistration());
        assertTrue(preferences.isAdsDisabled());
        assertEquals(AdEndCardAffordance.END_CARD_FULL, preferences.getEndCardAffordance());
        assertTrue(preferences.isDismissDelayEnabled());
        assertEquals(7, preferences.getDismissDelaySeconds());
        assertEquals(3, preferences.getEndCardDismissDelaySeconds());
        assertEquals(5, preferences.getTopSnapMinimumDurationSeconds());
        assertEquals(2, preferences.getEndCardMinimumDurationSeconds());
        assertEquals(40, preferences.getAge());
        // Values land in the renbezo.register file under keys with the same prefix.
        assertEquals("app", RuntimeEnvironment.getApplication().getSharedPreferences("renbezo.register", Context.MODE_PRIVATE)
                .getString("renbezo.register.app_id", null));
    }

    @Test
    public void aTweakTrueOrFalseWinsAndServerFallsBackToTheStoredValue() {
        preferences.setAdsDisabled(false);
        preferences.setEndCardAffordance(AdEndCardAffordance.END_CARD_FULL);
        preferences.setDismissDelayEnabled(true);
        // TRUE forces ads off despite the stored false. FALSE sets the end card to END_CARD_NONE
        // and turns dismiss delay off despite the stored values. The four numbers become, in
        // order, the dismiss delay, end-card dismiss delay, top snap minimum and end-card minimum.
        tweak(TweakBooleanData.TRUE, TweakBooleanData.FALSE, new DismissDelayTweakData(TweakBooleanData.FALSE, 9, 8, 6, 4), 20);
        assertTrue(preferences.isAdsDisabled());
        assertEquals(AdEndCardAffordance.END_CARD_NONE, preferences.getEndCardAffordance());
        assertFalse(preferences.isDismissDelayEnabled());
        assertEquals(9, preferences.getDismissDelaySeconds());
        assertEquals(8, preferences.getEndCardDismissDelaySeconds());
        assertEquals(6, preferences.getTopSnapMinimumDurationSeconds());
        assertEquals(4, preferences.getEndCardMinimumDurationSeconds());

        preferences.setAdsDisabled(true);
        // The opposite tweaks win the other way: ads are enabled although true was stored, and the
        // end card is full.
        tweak(TweakBooleanData.FALSE, TweakBooleanData.TRUE, new DismissDelayTweakData(TweakBooleanData.TRUE, 0, 0, 0, 0), 20);
        assertFalse(preferences.isAdsDisabled());
        assertEquals(AdEndCardAffordance.END_CARD_FULL, preferences.getEndCardAffordance());

        preferences.setEndCardAffordance(AdEndCardAffordance.END_CARD_NONE);
        preferences.setDismissDelayEnabled(false);
        // SERVER leaves each setting to its stored value: ads disabled from the earlier setter, no
        // end card and no dismiss delay.
        tweak(TweakBooleanData.SERVER, TweakBooleanData.SERVER, new DismissDelayTweakData(TweakBooleanData.SERVER, 0, 0, 0, 0), 20);
        assertTrue(preferences.isAdsDisabled());
        assertEquals(AdEndCardAffordance.END_CARD_NONE, preferences.getEndCardAffordance());
        assertFalse(preferences.isDismissDelayEnabled());
    }

    @Test
    public void registerResponseGivesOnePrimarySourcePerEndpoint() {
        RegisterMessage message = new RegisterMessage(new RegisterMessage.Endpoints("http://init", null), "http://register");
        // Each endpoint becomes a one-element list holding a PRIMARY source.
        assertEquals(Collections.singletonList(new AdSource(AdSourceType.PRIMARY, "http://init")), RegisterResponseKt.toAdInitSource(message));
        assertEquals(Collections.singletonList(new AdSource(AdSourceType.PRIMARY, "http://register")),
                RegisterResponseKt.toAdRegisterSource(message));
        // The serve source comes out empty for this message.
        assertTrue(RegisterResponseKt.toAdServeSource(message).isEmpty());
        assertTrue(EndCardAffordanceKt.hasEndCard(AdEndCardAffordance.END_CARD_FULL));
        assertFalse(EndCardAffordanceKt.hasEndCard(AdEndCardAffordance.END_CARD_NONE));
    }

    @Test
    public void thirdPartyInfoTakesTheTweakedAgeElseTwentyAndSavesIt() {
        ThirdPartyInfoFactory factory = RenbeZoApplication.getRenbezoComponent().getThirdPartyInfoFactory();
        ThirdPartyEnvelope envelope = factory.create();
        // With no age tweak sent, the factory uses 20 and also stores it.
        assertEquals(20, envelope.request.targeting.getAge());
        assertEquals(20, preferences.getAge());
        assertEquals("1111111111", envelope.request.getPhoneNumber());
        assertEquals(3, envelope.request.getType());

        // An age of 35 in the tweak replaces the default both in the envelope and in the stored
        // preference.
        tweak(TweakBooleanData.SERVER, TweakBooleanData.SERVER, new DismissDelayTweakData(), 35);
        assertEquals(35, factory.create().request.targeting.getAge());
        assertEquals(35, preferences.getAge());
    }
}
