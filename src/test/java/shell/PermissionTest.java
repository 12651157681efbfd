/*
 * Checks that PermissionRequestUtils queues permission requests made before any activity is bound
 * and asks for them once when the first activity binds. It must call onGranted only when every
 * requested permission comes back granted. The singleton INSTANCE keeps the queue and the pending
 * callbacks for the whole test, so the steps depend on running in this order.
 */
package shell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicInteger;

import app.permission.PermissionRequestUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionTest {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};

    @Test
    public void grantedOnlyWhenAllAreGrantedAndQueuedUntilAnActivityIsBound() {
        PermissionRequestUtils utils = PermissionRequestUtils.INSTANCE;
        AtomicInteger granted = new AtomicInteger();
        // Two identical requests are queued before binding, yet the all-granted result later
        // raises the count to 1, not 2.
        utils.grantPermissions(PERMISSIONS, granted::incrementAndGet);
        utils.grantPermissions(PERMISSIONS, granted::incrementAndGet);

        // Binding asks for what was queued, once.
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        utils.bindActivity(first);
        ShadowActivity.PermissionsRequest asked = shadowOf(first).getLastRequestedPermission();
        // The first bind requests exactly the queued pair; its request code is reused for the
        // results below.
        assertArrayEquals(PERMISSIONS, asked.requestedPermissions);
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        utils.bindActivity(second);
        // The queue was emptied by the first bind, so the second asks for nothing.
        assertNull(shadowOf(second).getLastRequestedPermission());

        // The launcher hands on the results: a denial or an interrupted request calls nothing, all
        // granted calls onGranted.
        int G = PackageManager.PERMISSION_GRANTED;
        // One denial among the results is enough to withhold onGranted.
        utils.onRequestPermissionsResult(asked.requestCode, PERMISSIONS, new int[]{G, PackageManager.PERMISSION_DENIED});
        // An empty result array, as for an interrupted request, also calls nothing.
        utils.onRequestPermissionsResult(asked.requestCode, PERMISSIONS, new int[0]);
        assertEquals(0, granted.get());
        utils.onRequestPermissionsResult(asked.requestCode, PERMISSIONS, new int[]{G, G});
        assertEquals(1, granted.get());

        // Already granted: no request, onGranted at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        utils.grantPermissions(PERMISSIONS, granted::incrementAndGet);
        assertEquals(2, granted.get());
    }
}
