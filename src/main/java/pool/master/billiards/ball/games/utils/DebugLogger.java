/*
 * Wraps android.util.Log so that each level (v, d, i, w, e) writes only while the static DEBUG
 * flag is on. Overloads without a tag log under TAG; the others pass the caller's tag. Each tag
 * and message is appended to an empty string, which turns null into the text "null" and any Object
 * into its toString().
 */
package pool.master.billiards.ball.games.utils;

import android.util.Log;

public class DebugLogger {

    public static final String TAG = "DebugLogger";
    /**
     * Starts false, so nothing is logged until setDebug(true) is called. Because the flag is
     * static, one call switches logging for all callers.
     */
    private static boolean DEBUG;

    /**
     * <p><strong>日志输出</strong></p>
     * 日志输出调用方法
     *
     */

    public static void v(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag + "", msg + "");
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.v(tag + "", msg + "", tr);
        }
    }


    public static void v(String tag, Throwable tr) {
        if (DEBUG) {
            Log.v(tag + "", "", tr);
        }
    }

    public static void v(String tag, Object msg) {
        if (DEBUG) {
            Log.v(tag + "", msg + "");
        }
    }


    public static void d(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg + "");
        }
    }

    /**
     * Only the throwable's toString() is written, without a stack trace, unlike d(tag, tr), which
     * hands the throwable to Log.
     */
    public static void d(Throwable msg) {
        if (DEBUG) {
            Log.d(TAG, msg + "");
        }
    }

    public static void d(Object msg) {
        if (DEBUG) {
            Log.d(TAG, msg + "");
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag + "", msg + "");
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.d(tag + "", msg + "", tr);
        }
    }


    public static void d(String tag, Throwable tr) {
        if (DEBUG) {
            Log.d(tag + "", "", tr);
        }
    }

    public static void d(String tag, Object msg) {
        if (DEBUG) {
            Log.d(tag + "", msg + "");
        }
    }


    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag + "", msg + "");
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.i(tag + "", msg + "", tr);
        }
    }


    public static void i(String tag, Throwable tr) {
        if (DEBUG) {
            Log.i(tag + "", "", tr);
        }
    }

    public static void i(String tag, Object msg) {
        if (DEBUG) {
            Log.i(tag + "", msg + "");
        }
    }


    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag + "", msg + "");
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.w(tag + "", msg + "", tr);
        }
    }


    /**
     * Uses Log.w's tag-and-throwable overload, whereas the v, d, i and e throwable variants pass
     * an empty message alongside the throwable.
     */
    public static void w(String tag, Throwable tr) {
        if (DEBUG) {
            Log.w(tag + "", tr);
        }
    }

    public static void w(String tag, Object msg) {
        if (DEBUG) {
            Log.w(tag + "", msg + "");
        }
    }


    public static void e(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg + "");
        }
    }

    public static void e(Throwable msg) {
        if (DEBUG) {
            Log.e(TAG, msg + "");
        }
    }

    public static void e(Object msg) {
        if (DEBUG) {
            Log.e(TAG, msg + "");
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag + "", msg + "");
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.e(tag + "", msg + "", tr);
        }
    }


    public static void e(String tag, Throwable tr) {
        if (DEBUG) {
            Log.e(tag + "", "", tr);
        }
    }

    public static void e(String tag, Object msg) {
        if (DEBUG) {
            Log.e(tag + "", msg + "");
        }
    }


    /**
     * An instance method that writes the shared static flag, so an instance is needed to call it;
     * it returns the value just set.
     */
    public boolean setDebug(boolean flag) {
        DEBUG = flag;
        return DEBUG;
    }

}
