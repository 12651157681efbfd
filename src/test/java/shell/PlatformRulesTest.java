/*
 * Covers the platform registry, the SDK centre and workflow selection in ElteDorApp.
 * PlatformFactory gives nothing until a platform type is both registered through PlatformBuilder
 * and selected with setPlatformType. A creator that throws yields null rather than an exception.
 * SdkCenter stops at a failing module and does not call it again. ElteDorApp maps WorkflowType
 * values to workflows and reads its platform name from the application's meta-data.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evdetia.eltedor.platform.PlatformType;
import com.evdetia.eltedor.sdk.InitializeScene;
import com.evdetia.eltedor.workflow.WorkflowType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.HashMap;

import app.attachment.registry.DefaultAttachmentFactory;
import app.attachment.registry.UrlLoadingAttachmentFactory;
import app.eltedor.ElteDorApp;
import app.platform.PlatformBuilder;
import app.platform.PlatformFactory;
import app.sdk.center.SdkCenter;
import app.sdk.center.params.SdkParams;
import app.sdk.scene.InitResult;
import app.sdk.scene.SdkModule;
import d.g.a.workflow.AppSettings;
import d.g.a.workflow.LocalWebViewWorkflow;
import d.g.a.workflow.UpgradeWorkflow;

@RunWith(RobolectricTestRunner.class)
public class PlatformRulesTest {
    @Test
    public void theRegistryFallsBackOrGivesNothing() {
        PlatformFactory factory = new PlatformFactory();
        // A creator for XbApkWz is available before any build and gives the default attachments.
        assertTrue(factory.getAttachmentsFactoryCreator(PlatformType.XbApkWz).create() instanceof DefaultAttachmentFactory);
        // No platform type has been selected yet, so both factories give null.
        assertNull(factory.createAttachmentsFactory());
        assertNull(factory.createSdkCenter());

        new PlatformBuilder(PlatformType.XbApkWz)
                .sdkCenter(() -> { throw new IllegalStateException("broken"); })
                .attachments(UrlLoadingAttachmentFactory::new)
                .build(factory);
        // Registered but not yet selected, so still nothing.
        assertNull(factory.createAttachmentsFactory());
        factory.setPlatformType(PlatformType.XbApkWz);
        assertTrue(factory.createAttachmentsFactory() instanceof UrlLoadingAttachmentFactory);
        // The supplier's exception comes back as null.
        assertNull(factory.createSdkCenter());
    }

    /**
     * Returns a fixed result and counts initialize calls, so a test can check whether the centre
     * called it again.
     */
    static class Module extends SdkModule {
        final InitResult result;
        int initialized;

        Module(String name, InitResult result) {
            super(name);
            this.result = result;
        }

        @Override
        public InitResult initialize(SdkParams configs) {
            initialized++;
            return result;
        }
    }

    @Test
    public void theSdkCentreStopsAtAFailingSdk() {
        SdkCenter center = new SdkCenter();
        Module failing = new Module("Failing", InitResult.Companion.fail("no"));
        center.addSdk(failing);
        assertFalse(center.initialize(InitializeScene.ApplicationRun));
        // The second run still fails, but the module was initialised only once.
        assertFalse(center.initialize(InitializeScene.ApplicationRun));
        assertEquals(1, failing.initialized);

        SdkCenter pending = new SdkCenter();
        pending.addSdk(new Module("Pending", InitResult.Companion.pending()));
        // A pending result does not count as failure.
        assertTrue(pending.initialize(InitializeScene.ApplicationRun));
    }

    @Test
    public void theWorkflowTypeChoosesTheWorkflow() {
        ElteDorApp app = (ElteDorApp) RuntimeEnvironment.getApplication();
        HashMap<String, Object> configs = new HashMap<>();
        // The Url workflow takes its address from the "url" config entry.
        configs.put("url", "http://127.0.0.1:1/");
        LocalWebViewWorkflow url = (LocalWebViewWorkflow) app.createWorkflow(new AppSettings(WorkflowType.Url, configs));
        assertEquals("http://127.0.0.1:1/", url.getUrl());
        assertEquals(WorkflowType.Url, url.getWorkflowType());
        assertTrue(app.resolveWorkflow(WorkflowType.Resource) instanceof UpgradeWorkflow);
        // WorkflowType.Unknown gives no workflow.
        assertNull(app.createWorkflow(new AppSettings(WorkflowType.Unknown, configs)));
    }

    @Test
    public void anUnknownPlatformInitialisesNoSdk() throws Exception {
        ElteDorApp app = (ElteDorApp) RuntimeEnvironment.getApplication();
        // The platform name is written both to the returned ApplicationInfo and to the shadow
        // package manager's stored package info, so either one the app reads shows "Nowhere".
        app.getPackageManager().getApplicationInfo(app.getPackageName(), 128).metaData.putString("platform", "Nowhere");
        org.robolectric.Shadows.shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("platform", "Nowhere");
        // initializeSdk is private, so it is reached by reflection; it returns false when no
        // platform matches.
        Method initializeSdk = ElteDorApp.class.getDeclaredMethod("initializeSdk");
        initializeSdk.setAccessible(true);
        assertFalse((Boolean) initializeSdk.invoke(app));
    }
}
