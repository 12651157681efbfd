/*
 * Checks the ad kit's action handling under Robolectric. Actions pushed into the component's
 * subject reach the listener as events with log names. Each action type maps to a fixed list of
 * follow-up actions, and ad sizes convert both ways. The first test needs the kit initialised, and
 * the reset after each test clears it so the next initialisation starts fresh.
 */
package ad.kit.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.renbezo.di.RenbeZoApplication;
import com.snap.renbezo.external.SnapAdSize;
import com.snap.renbezo.internal.AdditionalFormatType;
import com.snap.renbezo.internal.UnmatchedBranchException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RenbeZoManagerTest {
    @After
    public void reset() {
        RenbeZoApplication.resetRenbeZo();
    }

    @Test
    public void actionsOnTheStreamReachTheListenerAsEvents() {
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        List<String> names = new ArrayList<>();
        List<RenbeZoEvent> events = new ArrayList<>();
        // The listener receives each event together with its log name, and both are kept in order
        // so the test can compare the whole sequence.
        RenbeZoApplication.getRenbeZo().setEventListener((event, logName) -> {
            events.add(event);
            names.add(logName);
        });
        LatestAd ad = new LatestAd(null);
        // The ad's null argument doesn't stop it flowing through; the test checks only that the
        // same object comes back inside ShowMediaData.
        RenbeZoApplication.getRenbezoComponent().getAdActionSubject().onNext(new ShowMediaAction(ad));
        RenbeZoApplication.getRenbezoComponent().getAdActionSubject().onNext(new DualAction());
        RenbeZoApplication.getRenbezoComponent().getAdActionSubject().onNext(SkipAction.INSTANCE);
        RenbeZoApplication.getRenbezoComponent().getAdActionSubject().onNext(new ReloadAction());
        // The main looper is drained so that whatever was posted to it runs before the lists are
        // checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("ShowMediaData", "FirstStep", "SecondStep", "RefreshAction"), names);
        assertSame(ad, ((ShowMediaData) events.get(0)).getAdData());
    }

    @Test
    public void everyActionMapsToItsEventsAndAnUnknownOneThrows() {
        // Lists compare by element equality, so each expectation is exactly one singleton, or an
        // empty list for the three actions that map to nothing.
        assertEquals(Arrays.asList(NoOpAction.INSTANCE), new PlayMediaAction().getActions());
        assertEquals(Arrays.asList(HideAction.INSTANCE), new ClearAction().getActions());
        assertEquals(Arrays.asList(ResumeAction.INSTANCE), new ReplayAction().getActions());
        assertEquals(Arrays.asList(ShowLocationAction.INSTANCE), new StopAction().getActions());
        assertEquals(Arrays.asList(FallbackAction.INSTANCE), new ErrorAction().getActions());
        assertTrue(new EmptyAdAction().getActions().isEmpty());
        assertTrue(new IdleAction().getActions().isEmpty());
        assertTrue(CloseAction.INSTANCE.getActions().isEmpty());
        // An AdAction subclass the mapping doesn't know has no branch, so getActions throws
        // instead of returning an empty list.
        assertThrows(UnmatchedBranchException.class, () -> new AdAction() {
        }.getActions());
    }

    @Test
    public void adSizesConvertBothWays() {
        // The unset format and the INVALID size map to each other, so an unknown value stays
        // unknown through a round trip.
        assertEquals(SnapAdSize.BANNER, AdSizeConversionsKt.toSnapAdSize(AdditionalFormatType.BANNER));
        assertEquals(SnapAdSize.MEDIUM_RECTANGLE, AdSizeConversionsKt.toSnapAdSize(AdditionalFormatType.MEDIUM_RECTANGLE));
        assertEquals(SnapAdSize.INVALID, AdSizeConversionsKt.toSnapAdSize(AdditionalFormatType.ADDITIONAL_FORMAT_TYPE_UNSET));
        assertEquals(AdditionalFormatType.BANNER, AdSizeConversionsKt.toAdditionalFormatType(SnapAdSize.BANNER));
        assertEquals(AdditionalFormatType.MEDIUM_RECTANGLE, AdSizeConversionsKt.toAdditionalFormatType(SnapAdSize.MEDIUM_RECTANGLE));
        assertEquals(AdditionalFormatType.ADDITIONAL_FORMAT_TYPE_UNSET, AdSizeConversionsKt.toAdditionalFormatType(SnapAdSize.INVALID));
    }
}
