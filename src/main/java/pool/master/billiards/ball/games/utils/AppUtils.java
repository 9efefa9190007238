/*
 * Checks whether an app package is present on the device through the application-wide context's
 * PackageManager. It also holds the package and main-activity class names that the store-jump
 * helpers use to target the store app explicitly.
 */
package pool.master.billiards.ball.games.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import pool.master.billiards.ball.games.PoolApplication;

public class AppUtils {


    public static final String APP_CLASSNAME_GP = "com.google.android.finsky.activities.MainActivity";
    public static final String APP_PKG_NAME_GP = "com.android.vending";

    /**
     * 应用是否已安装
     */
    public static boolean isAppInstalled(String pkgName) {
        boolean appInstalled = false;
        try {
            PackageManager packageManager = PoolApplication.getContext().getPackageManager();
            // When the package is not installed, getPackageInfo throws NameNotFoundException,
            // which is caught below, so the result stays false.
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, PackageManager.GET_GIDS);
            if (packageInfo != null) {
                appInstalled = true;
            }
        } catch (Exception e) {
            //ignore
        }
        return appInstalled;
    }


}
