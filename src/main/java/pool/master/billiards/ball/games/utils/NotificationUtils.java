/*
 * Posts and cancels status-bar notifications that open the app's main activity, and estimates
 * whether the system notification theme is dark. The show methods build a NotificationCompat
 * notification on channel "111" and pass it to startNotification, which on Android O and later
 * registers that channel before posting. NOTIFY_ID_NORMAL is shared by the ordinary notifications,
 * so each new one replaces the last, and cancelNotification(context) removes it. The theme check
 * inflates a default notification layout, reads a text color from it and compares that color with
 * black by RGB distance.
 */
package pool.master.billiards.ball.games.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.LinkedList;

import pool.master.billiards.ball.games.R;
import pool.master.billiards.ball.games.base.IntentHelper;

public class NotificationUtils {

    /**
     * Posting again with this id updates the existing notification instead of adding another.
     */
    public static final int NOTIFY_ID_NORMAL = 0x111;// 普通通知
    public static final int NOTIFY_TYPE_COMMON = 0;//普通默认点击事件

    /**
     * 普通状态栏通知
     */
    public static void showNotification(Context context, String title, String text) {
        // Request code 1 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent and
        // creates a new one, so a tap uses the freshly built intent.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "111")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon))
                .setSmallIcon(R.mipmap.icon_black)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(PendingIntent.getActivity(context, 1, IntentHelper.getAppActivityIntent(context), PendingIntent.FLAG_CANCEL_CURRENT));
        startNotification(context, "111", NOTIFY_ID_NORMAL, builder.build());
    }

    /**
     * 普通状态栏通知
     */
    public static void showNotificationAnd2PaintPage(Context context, String title, String text, Bitmap pic) {
        // Same as showNotification, except that the caller's bitmap is the large icon; because it
        // shares NOTIFY_ID_NORMAL, it replaces that notification.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "111")
                .setLargeIcon(pic)
                .setSmallIcon(R.mipmap.icon_black)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(PendingIntent.getActivity(context, 1, IntentHelper.getAppActivityIntent(context), PendingIntent.FLAG_CANCEL_CURRENT));
        startNotification(context, "111", NOTIFY_ID_NORMAL, builder.build());
    }


    public static void showFullScreen(Context context) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "111");
        builder.setContentIntent(PendingIntent.getActivity(context, 0, IntentHelper.getAppActivityIntent(context), 0));
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon));
        builder.setAutoCancel(true);
        int importance = NotificationManager.IMPORTANCE_MAX;
        builder.setPriority(importance);
        builder.setContentTitle("悬挂式通知");
        // The full-screen intent with the high-priority flag set lets the system launch the app
        // activity directly or show a heads-up banner. The id 0x003 keeps this notification apart
        // from NOTIFY_ID_NORMAL, so both can be shown at once.
        builder.setFullScreenIntent(PendingIntent.getActivity(context,0,IntentHelper.getAppActivityIntent(context),PendingIntent.FLAG_CANCEL_CURRENT),true);

        startNotification(context, "111", 0x003, builder.build());
    }


    private static void startNotification(Context context, String channelId, int notifyID, Notification notification) {
        // From Android O a notification is shown only on a registered channel, so the channel is
        // created before every notify. Recreating an existing channel does not change its
        // importance, which the user may have altered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (null != notificationManager) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
                notificationManager.notify(notifyID, notification);
            }
        } else {
            final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.notify(notifyID, notification);
        }
    }

    public static void cancelNotification(Context context, int mNotificationId) {
        // Cancels by id only; a notification posted under another id, such as the full-screen one,
        // stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (null != notificationManager) {
                notificationManager.cancel(mNotificationId);
            }
        } else {
            final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(mNotificationId);
        }
    }

    public static void showDefaultLauncherNotify(Context context, String title, String text) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "111")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon))
                .setSmallIcon(R.mipmap.app_icon)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentIntent(PendingIntent.getActivity(context, 1, IntentHelper.getAppActivityIntent(context), PendingIntent.FLAG_CANCEL_CURRENT));

        startNotification(context, "111", NOTIFY_ID_NORMAL, builder.build());
    }

    public static void cancelNotification(Context context) {
        cancelNotification(context, NOTIFY_ID_NORMAL);
    }

    /**
     * Zero-pads hour and minute to two digits, so (7, 5) gives "07:05"; values of 100 or more are
     * left as they are.
     */
    private static String getCurrentTime(int hour, int minute) {
        String hours = String.valueOf(hour);
        String minutes = String.valueOf(minute);
        if (hours.length() < 2) {
            hours = "0" + hours;
        }

        if (minutes.length() < 2) {
            minutes = "0" + minutes;
        }

        return hours + ":" + minutes;
    }


    //判断通知栏颜色
    public static boolean isDarkNotificationTheme(Context context) {
        // True when the default title color is not close to black, since light text implies a dark
        // background. White text lies about 441.7 from black, over 180, so the result is true.
        return !isSimilarColor(Color.BLACK, getNotificationColor(context));
    }

    public static int getNotificationColor(Context context) {
        // An empty notification is built only to get the system's default content layout. When it
        // has no contentView, the white default stays, which isDarkNotificationTheme reports as
        // dark.
        Notification notification = new NotificationCompat.Builder(context).build();
        int color = Color.WHITE;
        if (Utils.isNotNull(notification.contentView)) {
            int layoutId = notification.contentView.getLayoutId();

            final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
            if (Utils.isNotNull(viewGroup)) {
                // The standard title view gives the color directly; layouts without it are
                // searched by findColor.
                if (viewGroup.findViewById(android.R.id.title) != null) {
                    color = ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
                } else {
                    color = findColor(viewGroup);
                }
            }

        }

        return color;
    }

    private static boolean isSimilarColor(int baseColor, int color) {
        // Forcing full alpha makes two colors that differ only in transparency compare as equal.
        baseColor |= 0xFF000000;//ignore alfa
        color |= 0xFF000000;

        int simpleness = 180;
        int diffRed = Color.red(baseColor) - Color.red(color);
        int diffGreen = Color.green(baseColor) - Color.green(color);
        int diffBlue = Color.blue(baseColor) - Color.blue(color);
        // This is the Euclidean distance in RGB: black against gray (100, 100, 100) gives
        // sqrt(30000) ≈ 173.2, which is below 180, so the two count as similar.
        double distance = Math.sqrt(diffRed * diffRed + diffGreen * diffGreen + diffBlue * diffBlue);
        if (distance < simpleness)
            return true;
        else
            return false;
    }

    /**
     * Walks nested ViewGroups breadth-first. Each TextView whose color is not white overwrites
     * color, so the last such one in traversal order wins. No match leaves 0, which counts as
     * black after the alpha is forced, so isDarkNotificationTheme then returns false. Any
     * exception during the walk yields white.
     */
    private static int findColor(ViewGroup parent) {
        int color = 0;
        try {
            LinkedList<ViewGroup> queue = new LinkedList<>();
            queue.add(parent);
            while (queue.size() > 0) {
                ViewGroup first = queue.getFirst();

                for (int i = 0; i < first.getChildCount(); i++) {

                    if (first.getChildAt(i) instanceof ViewGroup)
                        queue.add((ViewGroup) first.getChildAt(i));
                    else if (first.getChildAt(i) instanceof TextView) {
                        if (((TextView) first.getChildAt(i)).getCurrentTextColor() != Color.WHITE)
                            color = ((TextView) first.getChildAt(i)).getCurrentTextColor();
                    }
                }
                queue.remove(first);
            }
        } catch (Exception e) {
            return Color.WHITE;
        }

        return color;
    }

}
