package pool.master.billiards.ball.games.base;

import android.content.Context;
import android.content.Intent;

public class IntentHelper {

    /**
     * The intent that opens the app's launcher activity, as the manifest declares it.
     */
    public static Intent getAppActivityIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}
