/*
 * Checks ServiceUtils.isServiceRunning against the running-service list set on Robolectric's
 * shadow ActivityManager: a match needs both this app's package and the exact class name.
 */
package pool.master.billiards.ball.games.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import pool.master.billiards.ball.games.PoolApplication;

@RunWith(RobolectricTestRunner.class)
public class ServiceUtilsTest {

    private final Context context = PoolApplication.getContext();

    /**
     * Arguments come in package-then-class pairs, one RunningServiceInfo per pair; an odd count
     * would read past the end of the array.
     */
    private void runServices(String... packageAndClass) {
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        for (int i = 0; i < packageAndClass.length; i += 2) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(packageAndClass[i], packageAndClass[i + 1]);
            services.add(info);
        }
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
    }

    @Test
    public void trueWhenAServiceOfThisAppWithThatClassRuns() {
        // The first entry has the right class in another package, so the result is true only
        // because the second entry matches both.
        runServices("com.example.other", Service.class.getName(),
                context.getPackageName(), Service.class.getName());
        assertTrue(ServiceUtils.isServiceRunning(context, Service.class));
    }

    @Test
    public void falseForAnotherClassAnotherPackageOrNoServices() {
        // An empty service list gives false, as does the same package with another class, or the
        // same class in another package.
        assertFalse(ServiceUtils.isServiceRunning(context, Service.class));
        runServices(context.getPackageName(), "pool.master.billiards.ball.games.OtherService",
                "com.example.other", Service.class.getName());
        assertFalse(ServiceUtils.isServiceRunning(context, Service.class));
    }
}
