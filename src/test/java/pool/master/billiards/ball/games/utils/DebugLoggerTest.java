/*
 * Checks that DebugLogger's static methods write to the log only while debug is on; the flag is
 * set through an instance but read by the static calls, so it outlives any one test, and @After
 * switches it off so each test starts from off.
 */
package pool.master.billiards.ball.games.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugLoggerTest {

    private final DebugLogger logger = new DebugLogger();

    @After
    public void debugOff() {
        logger.setDebug(false);
    }

    private static void logEachLevel() {
        DebugLogger.v("Pool", "v");
        DebugLogger.d("Pool", "d");
        DebugLogger.i("Pool", "i");
        DebugLogger.w("Pool", "w");
        DebugLogger.e("Pool", "e");
        // The one-argument form logs under DebugLogger.TAG instead of a caller's tag.
        DebugLogger.d("plain");
    }

    @Test
    public void logsEachLevelUnderTheTagOnceDebugIsOn() {
        logger.setDebug(true);
        logEachLevel();
        List<Integer> levels = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Pool")) {
            levels.add(item.type);
        }
        assertEquals(List.of(Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR), levels);
        assertEquals("plain", ShadowLog.getLogsForTag(DebugLogger.TAG).get(0).msg);
    }

    @Test
    public void writesNothingWhileDebugIsOff() {
        // Turning debug on and then off shows that off really stops output, not merely that it
        // starts off.
        logger.setDebug(true);
        logger.setDebug(false);
        logEachLevel();
        assertTrue(ShadowLog.getLogsForTag("Pool").isEmpty());
        assertTrue(ShadowLog.getLogsForTag(DebugLogger.TAG).isEmpty());
    }
}
