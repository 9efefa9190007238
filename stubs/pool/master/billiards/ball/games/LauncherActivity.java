package pool.master.billiards.ball.games;

import android.app.Activity;

/**
 * Stand-in for the game's own screens, which are not in this source: a plain Activity that the
 * manifest names as the launcher, so that the app and its notifications have a screen to open.
 */
public class LauncherActivity extends Activity {
}
