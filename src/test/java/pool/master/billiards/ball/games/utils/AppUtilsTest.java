/*
 * Checks AppUtils.isAppInstalled against the package list kept by Robolectric's shadow package
 * manager, where the app's own package is present from the start.
 */
package pool.master.billiards.ball.games.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pool.master.billiards.ball.games.PoolApplication;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void isAppInstalledForThisAppAndInstalledPackagesOnly() {
        // A PackageInfo holding only a package name is enough for the shadow package manager to
        // report ShareUtils.PKGNAME_TWITTER as installed.
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = ShareUtils.PKGNAME_TWITTER;
        shadowOf(PoolApplication.getContext().getPackageManager()).installPackage(twitter);

        assertTrue(AppUtils.isAppInstalled("pool.master.billiards.ball.games"));
        assertTrue(AppUtils.isAppInstalled(ShareUtils.PKGNAME_TWITTER));
        assertFalse(AppUtils.isAppInstalled("com.example.unknown"));
        assertFalse(AppUtils.isAppInstalled(""));
    }
}
