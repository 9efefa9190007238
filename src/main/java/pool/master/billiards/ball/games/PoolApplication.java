package pool.master.billiards.ball.games;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the application context that the utils read.
 */
public class PoolApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
