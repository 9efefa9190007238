/*
 * Null and empty checks; isNotEmptyString treats both null and zero-length strings as empty,
 * through TextUtils.
 */
package pool.master.billiards.ball.games.utils;

import android.text.TextUtils;

public class Utils {

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isNotEmptyString(String string) {
        return !TextUtils.isEmpty(string);
    }
}
