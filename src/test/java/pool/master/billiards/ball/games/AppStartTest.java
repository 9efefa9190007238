/*
 * Boots the app as its manifest declares it and checks both startup steps: Robolectric creates
 * PoolApplication, whose onCreate stores the application context, and the launch intent taken from
 * that context starts an activity that reaches the resumed stage.
 */
package pool.master.billiards.ball.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pool.master.billiards.ball.games.base.IntentHelper;

/** Starts the app from its manifest: PoolApplication, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsPoolApplicationAndOpensTheLauncherActivity() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), PoolApplication.getContext());
        assertEquals(PoolApplication.class, PoolApplication.getContext().getClass());

        Intent intent = IntentHelper.getAppActivityIntent(PoolApplication.getContext());
        // Class.forName fails if the manifest names a class that is not on the classpath, and
        // asSubclass throws if that class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
    }
}
