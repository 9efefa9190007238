/*
 * Checks NotificationUtils against Robolectric's shadow notification manager: what each call
 * posts, under which id, which screen its intents open, and that cancelling removes it. The
 * expected screen is the launcher component from the package manager's launch intent.
 */
package pool.master.billiards.ball.games.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Objects;

import pool.master.billiards.ball.games.PoolApplication;
import pool.master.billiards.ball.games.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {

    private final Context context = PoolApplication.getContext();
    private final ShadowNotificationManager manager =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    private final ComponentName launcher =
            context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent();

    /**
     * Asserts what every posted notification shares: channel 111, the given title and text, the
     * small icon resource and some large icon; Objects.toString keeps a missing text as null so a
     * notification without text can be checked.
     */
    private Notification posted(int id, String title, String text, int smallIcon) {
        Notification notification = manager.getNotification(id);
        assertEquals("111", notification.getChannelId());
        assertEquals(title, Objects.toString(notification.extras.getCharSequence(Notification.EXTRA_TITLE), null));
        assertEquals(text, Objects.toString(notification.extras.getCharSequence(Notification.EXTRA_TEXT), null));
        assertEquals(smallIcon, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        return notification;
    }

    private ComponentName opens(PendingIntent intent) {
        // Robolectric keeps the Intent a PendingIntent was made from, so its component shows which
        // screen a tap opens.
        return shadowOf(intent).getSavedIntent().getComponent();
    }

    @Test
    public void normalNotificationsPostUnderOneIdAndOpenTheLauncher() {
        NotificationUtils.showNotification(context, "Play", "Your turn");
        // All three normal calls post under id 0x111, so each replaces the one before and the
        // manager holds one notification at the end; the third uses R.mipmap.app_icon as its small
        // icon instead of icon_black.
        assertEquals(launcher, opens(posted(0x111, "Play", "Your turn", R.mipmap.icon_black).contentIntent));

        NotificationUtils.showNotificationAnd2PaintPage(context, "Paint", "Done",
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertEquals(launcher, opens(posted(0x111, "Paint", "Done", R.mipmap.icon_black).contentIntent));

        NotificationUtils.showDefaultLauncherNotify(context, "Back", "Come play");
        assertEquals(launcher, opens(posted(0x111, "Back", "Come play", R.mipmap.app_icon).contentIntent));
        assertEquals(1, manager.size());

        NotificationUtils.cancelNotification(context);
        assertNull(manager.getNotification(NotificationUtils.NOTIFY_ID_NORMAL));
    }

    @Test
    public void fullScreenNotificationPostsUnderItsOwnId() {
        NotificationUtils.showFullScreen(context);
        // The full-screen notification uses id 0x003, has a fixed title and no text, and both its
        // full-screen and tap intents open the launcher; it must be cancelled by that id.
        Notification notification = posted(0x003, "悬挂式通知", null, R.mipmap.app_icon);
        assertEquals(launcher, opens(notification.fullScreenIntent));
        assertEquals(launcher, opens(notification.contentIntent));

        NotificationUtils.cancelNotification(context, 0x003);
        assertNull(manager.getNotification(0x003));
    }

    @Test
    public void defaultWhiteTitleMeansADarkNotificationTheme() {
        // Under Robolectric's default theme the title colour read back is white, and a white title
        // counts as a dark notification theme.
        assertEquals(Color.WHITE, NotificationUtils.getNotificationColor(context));
        assertTrue(NotificationUtils.isDarkNotificationTheme(context));
    }
}
