/*
 * Reports whether a service of the given class from this app's package is currently running, by
 * scanning ActivityManager's running-service list.
 */
package pool.master.billiards.ball.games.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils {

    private static final String TAG = "ServiceUtils";

    public static boolean isServiceRunning(final Context context, Class<?> clazz) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (activityManager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every entry. Since Android O this call lists only the
        // caller's own services, which the package check below also requires.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList == null || serviceList.isEmpty()) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            ActivityManager.RunningServiceInfo info = serviceList.get(i);
            if (info.service.getClassName().equals(clazz.getName()) && "pool.master.billiards.ball.games".equals(info.service.getPackageName()) ) {
                return true;
            }
        }

        return false;
    }


}
