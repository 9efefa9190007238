/*
 * Checks how JumpToOtherAppsUtils opens other apps, using the shadow package manager to decide
 * what is installed and which activities resolve, and the shadow application or activity to read
 * back the intent that was started. Each case builds its own package state: a launch activity, the
 * store package, a browser for https, or the PKGNAME_FACEBOOK package.
 */
package pool.master.billiards.ball.games.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.atomic.AtomicBoolean;

import pool.master.billiards.ball.games.LauncherActivity;
import pool.master.billiards.ball.games.PoolApplication;

@RunWith(RobolectricTestRunner.class)
public class JumpToOtherAppsUtilsTest {

    private static final String GAME = "com.example.game";

    private final Application app = (Application) PoolApplication.getContext();
    private final ShadowPackageManager packages = shadowOf(app.getPackageManager());

    /**
     * Registers the activity and an intent filter for it, so launch-intent lookups and intent
     * resolution find it; a null scheme leaves the filter without data, as a launcher entry needs.
     */
    private void installActivity(ComponentName activity, String action, String category, String scheme)
            throws Exception {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        packages.addActivityIfNotPresent(activity);
        packages.addIntentFilterForActivity(activity, filter);
    }

    /**
     * Installing only a PackageInfo makes the package count as present without giving it any
     * activity.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        packages.installPackage(info);
    }

    @Test
    public void jumpAppStartsTheAppsLaunchIntent() throws Exception {
        ComponentName main = new ComponentName(GAME, GAME + ".Main");
        installActivity(main, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
        AtomicBoolean failed = new AtomicBoolean();

        // The callback runs only when the package cannot be launched: here the launcher activity
        // starts and the flag stays false, while the missing package below sets it.
        JumpToOtherAppsUtils.jumpApp(GAME, () -> failed.set(true));

        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        assertFalse(failed.get());
        JumpToOtherAppsUtils.jumpApp("com.example.missing", () -> failed.set(true));
        assertTrue(failed.get());
    }

    @Test
    public void jumpAppWithoutLaunchIntentOpensTheStoreApp() {
        install("com.android.vending");

        // GAME has no activities in this test, so without a launch intent the one-argument jumpApp
        // falls back to the store package's main screen with a market details link.
        JumpToOtherAppsUtils.jumpApp(GAME);

        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("com.android.vending", "com.google.android.finsky.activities.MainActivity"),
                store.getComponent());
        assertEquals(Uri.parse("market://details?id=" + GAME), store.getData());
    }

    @Test
    public void withoutTheStoreAppTheWebPageOpensWhenSomethingResolvesIt() throws Exception {
        // With neither the store package nor anything handling https installed, nothing is
        // started.
        JumpToOtherAppsUtils.jumpLocalMarket(GAME);
        assertNull(shadowOf(app).getNextStartedActivity());

        installActivity(new ComponentName("com.example.browser", "com.example.browser.Web"),
                Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "https");
        JumpToOtherAppsUtils.jumpLocalMarket(GAME);

        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + GAME), web.getData());
    }

    @Test
    public void openFackBookPageOpensTheAppPageWhenInstalledElseTheUrl() {
        // openFackBookPage starts from the Activity it is given, so the started intents are read
        // from that activity's shadow.
        Activity activity = Robolectric.setupActivity(LauncherActivity.class);
        String url = "https://www.facebook.com/pool";

        JumpToOtherAppsUtils.openFackBookPage(activity, url);
        assertEquals(Uri.parse(url), shadowOf(activity).getNextStartedActivity().getData());

        install(JumpToOtherAppsUtils.PKGNAME_FACEBOOK);
        JumpToOtherAppsUtils.openFackBookPage(activity, url);
        // Once PKGNAME_FACEBOOK is installed, the page opens through a link with the fb scheme
        // rather than the web address.
        assertEquals("fb", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }
}
