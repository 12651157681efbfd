/*
 * Follows report events from ReportBuilder and the EventUtils bus through translator rules to
 * MobclickAgent, whose sent events TestShell collects by name. TestShell.start() runs before each
 * test, so each sees only its own reports. Rules can be added at run time by posting a
 * TranslatorConfig event. The later tests check how names are mapped, how action filters admit or
 * drop events, and how ConfigTranslator treats events that no rule matches.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.evdetia.eltedor.config.report.ReportEvents;
import com.evdetia.eltedor.report.ReportEvent;
import com.evdetia.eltedor.utils.EventUtils;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.event.config.ActionFilters;
import app.event.report.FixedNameEvent;
import app.event.report.ReportingEvent;
import app.event.report.SuffixedNameReporter;
import app.report.ReportBuilder;
import app.report.filter.BaseReportEvent;
import app.report.filter.ConfigTranslator;
import app.report.filter.CustomReportEvent;
import app.report.filter.ReportFilter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportPipelineTest {

    /**
     * Reads alternating keys and values; it needs an even number of arguments, and none gives an
     * empty map.
     */
    private static HashMap<String, Object> args(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static void addRules(ReportFilter... rules) {
        // Rules reach the reporter only through this bus event, carried under the
        // "TranslatorConfig" key.
        EventUtils.INSTANCE.postEvent("UMengEventReporterEvents.AddTranslatorConfig",
                args("TranslatorConfig", Arrays.asList(rules)));
    }

    @Before
    public void start() {
        TestShell.start();
    }

    @Test
    public void reportReachesUmengTranslatedAndUnknownIsFiltered() {
        // The values arrive converted, as the assertions show: true becomes 1 and 2.5 becomes the
        // string "2.5".
        ReportBuilder.Companion.sendEvent(ReportEvents.ApplicationLaunch, args("sdkInit", true, "step", 2.5));
        // addArg alone is enough for this report to be sent.
        ReportBuilder.Companion.addArg(ReportEvents.CashOutSuccess, args("level", 3));
        // A name with no translation is dropped and never reaches the agent.
        ReportBuilder.Companion.sendEventByName("NotInTheTable", args("a", 1));
        new ReportBuilder(ReportEvents.NextDayActivate.name()).send(ReportEvent.SourceFrom.Android);

        Map<String, Map<String, ?>> sent = TestShell.sentEvents();
        assertEquals(args("sdkInit", 1, "step", "2.5"), sent.get("an_app_launch"));
        assertEquals(args("level", 3), sent.get("an_cashout_success"));
        assertTrue(sent.containsKey("next_day_activate"));
        assertFalse(sent.toString().contains("NotInTheTable"));
    }

    @Test
    public void loginAndPageEventsReachUmeng() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A login with isRegister true sends a register event before the login. The login's own
        // arguments keep usid and ssid but not isRegister.
        EventUtils.INSTANCE.postEvent("Login.Finish", args("usid", "u1", "ssid", "s1", "isRegister", true));
        EventUtils.INSTANCE.postEvent("Activity.Resumed", args("activity", activity));
        EventUtils.INSTANCE.postEvent("Activity.Paused", args("activity", activity));

        List<String> sent = new ArrayList<>();
        // Each entry is recorded as kind then name, in send order, so positions can be compared.
        for (MobclickAgent.Sent s : MobclickAgent.sent()) sent.add(s.kind + " " + s.name);
        assertEquals(args("usid", "u1", "ssid", "s1"), TestShell.sentEvents().get("__login"));
        int register = sent.indexOf("event __register");
        assertTrue(register >= 0 && register < sent.indexOf("event __login"));
        assertTrue(sent.containsAll(Arrays.asList("resume Activity", "pause Activity")));
    }

    @Test
    public void translatorRulesAddedAtRunTimeApplyToLaterReports() {
        // With no rule for LevelUp, nothing is sent as level_up.
        ReportBuilder.Companion.sendEventByName("LevelUp", null);
        assertFalse(TestShell.sentEvents().containsKey("level_up"));

        // Rules added at run time only affect reports sent after them.
        addRules(new BaseReportEvent("LevelUp", "level_up"));
        ReportBuilder.Companion.sendEventByName("LevelUp", args("level", 7));
        assertEquals(args("level", 7), TestShell.sentEvents().get("level_up"));
    }

    @Test
    public void reportingEventRulesRenameAndFilterByAction() {
        FixedNameEvent shop = new FixedNameEvent("Shop", "shop_buy");
        // Only actions 1 and 2 pass; the string "2" sent below is admitted by this integer list.
        shop.addFilter(new ActionFilters.ActionWhiteListFilter(new ArrayList<>(Arrays.asList(1, 2))));
        // The Pay name is suffixed with the event's result, so result "ok" gives pay_ok.
        addRules(shop, new ReportingEvent("Pay", new SuffixedNameReporter("pay", a -> String.valueOf(a.get("result")))));

        ReportBuilder.Companion.sendEventByName("Shop", args("action", "2", "item", "gem"));
        ReportBuilder.Companion.sendEventByName("Pay", args("result", "ok"));
        assertEquals(args("action", "2", "item", "gem"), TestShell.sentEvents().get("shop_buy"));
        assertTrue(TestShell.sentEvents().containsKey("pay_ok"));

        // Clearing sent leaves only the reports made after this point.
        MobclickAgent.clearSent();
        // Action 5 is outside the white list.
        ReportBuilder.Companion.sendEventByName("Shop", args("action", 5));
        // With no arguments there is no action, which falls to the default of -1 and is dropped as
        // well.
        ReportBuilder.Companion.sendEventByName("Shop", null);
        assertTrue(TestShell.sentEvents().isEmpty());
    }

    @Test
    public void translatorAndFilterRules() {
        ReportEvent login = new ReportEvent(ReportEvent.SourceFrom.Android, "LoginFinish", args("action", 1));
        ReportEvent other = new ReportEvent(ReportEvent.SourceFrom.Android, "Other", args());
        List<ReportFilter> rules = Arrays.asList(
                new CustomReportEvent(ReportEvents.LoginFinish, "first"), new BaseReportEvent("LoginFinish", "second"));
        // true makes the translator drop unmatched events; false passes them through unchanged.
        ConfigTranslator strict = new ConfigTranslator(true);
        strict.addTranslators(rules);
        ConfigTranslator lenient = new ConfigTranslator(false);
        lenient.addTranslators(rules);
        // The first accepting rule wins; an unmatched event passes only when not onlyMatched.
        assertEquals("first", strict.translate(login).getName());
        assertNull(strict.translate(other));
        // The lenient translator returns the very same event object.
        assertSame(other, lenient.translate(other));

        // Negation inverts the whole chain: the name mapper and the action white list together.
        FixedNameEvent rule = new FixedNameEvent("LoginFinish", "x");
        rule.addFilter(new ActionFilters.ActionWhiteListFilter(new ArrayList<>(Arrays.asList(1))));
        assertTrue(rule.accept(login));
        // After negation the same event that both filters accepted is refused.
        rule.negate();
        assertFalse(rule.accept(login));
        // An event without the field is judged by the default, -1.
        assertFalse(new ActionFilters.ActionWhiteListFilter(new ArrayList<>(Arrays.asList(1))).accept(other));
        assertTrue(new ActionFilters.ActionWhiteListFilter(new ArrayList<>(Arrays.asList(-1))).accept(other));
    }
}
