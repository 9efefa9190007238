/*
 * Opens other apps, or the store listing for a package, through the application context. jumpApp
 * starts the package's launch intent and by default falls back to jumpLocalMarket. jumpLocalMarket
 * targets the store app explicitly when AppUtils reports it installed; otherwise, or when no
 * activity is found, it falls back to jumpWebMarket, which opens a web listing in whichever app
 * handles it. The store and web intents carry FLAG_ACTIVITY_NEW_TASK because they start from the
 * application context rather than an activity.
 */
package pool.master.billiards.ball.games.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import pool.master.billiards.ball.games.PoolApplication;

public class JumpToOtherAppsUtils {

    public static final String PKGNAME_FACEBOOK = "com.facebook.katana";
    public static final String LOCAL_APP_MARKET_INTENT_DATA = "market://details?id=";
    public static final String WEB_APP_MARKET_INTENT_DATA = "https://play.google.com/store/apps/details?id=";

    /**
     * 跳转App
     */
    public static void jumpApp(final String packageName) {
        jumpApp(packageName, new Runnable() {
            @Override
            public void run() {
                jumpLocalMarket(packageName);
            }
        });
    }

    /**
     * 跳转App
     *
     * @param runnable    启动异常回调
     */
    public static void jumpApp(String packageName, Runnable runnable) {
        // Any exception from resolving or starting the launch intent, such as the package not
        // being installed, runs the fallback instead.
        try {
            Intent intent = PoolApplication.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
            PoolApplication.getContext().startActivity(intent);
        } catch (Exception e) {
            runnable.run();
        }
    }

    /**
     * 调整应用市场详情页
     */
    public static void jumpLocalMarket(String packageName) {
        jumpLocalMarket("", packageName);
    }

    /**
     * 调整应用市场详情页
     *
     * @param data 跳转的链接，为空时按包名拼接
     */
    public static void jumpLocalMarket(String data, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The explicit class name pins the intent to the store app's main activity. Without
            // the install check, that component would be missing and startActivity would throw.
            if (AppUtils.isAppInstalled(AppUtils.APP_PKG_NAME_GP)) {
                intent.setData(getUri(data, packageName, false));
                intent.setClassName(AppUtils.APP_PKG_NAME_GP, AppUtils.APP_CLASSNAME_GP);
                PoolApplication.getContext().startActivity(intent);
            } else {
                jumpWebMarket(data, packageName);
            }
        } catch (ActivityNotFoundException e) {
            jumpWebMarket(data, packageName);
        }
    }

    /**
     * 跳转应用详情页，外部浏览器
     */
    public static void jumpWebMarket(String packageName) {
        jumpWebMarket("", packageName);
    }

    /**
     * 跳转应用详情页，外部浏览器
     */
    private static void jumpWebMarket(String data, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(getUri(data, packageName, true));
        // resolveActivity returns null when no installed app can view the URI, and then nothing is
        // started.
        if (null != intent.resolveActivity(PoolApplication.getContext().getPackageManager())) {
            PoolApplication.getContext().startActivity(intent);
        }
    }

    /**
     * A non-empty data string is used as-is. Otherwise the package name is appended to the
     * market-scheme prefix, or to the web prefix when isHttp is true, so package a.b becomes the
     * chosen prefix followed by a.b.
     */
    private static Uri getUri(String data, String packageName, boolean isHttp) {
        if (!TextUtils.isEmpty(data)) {
            return Uri.parse(data);
        }
        return isHttp
                ? Uri.parse(WEB_APP_MARKET_INTENT_DATA + packageName)
                : Uri.parse(LOCAL_APP_MARKET_INTENT_DATA + packageName);
    }

    public static void openFackBookPage(Context context, String fackBookUrl) {
        Intent intent = null;
        try {
            // Throws NameNotFoundException when the app is absent, which sends control to the
            // fallback that opens fackBookUrl; an exception from the first startActivity takes the
            // same path.
            context.getPackageManager()
                    .getPackageInfo(PKGNAME_FACEBOOK, 0);
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb://page/000000000000000"));
            context.startActivity(intent);
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(fackBookUrl));
            context.startActivity(intent);
        }
    }
}
