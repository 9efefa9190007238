/*
 * Reads resources, assets, display metrics and formatted strings through
 * PoolApplication.getContext(), so callers need no Context of their own. It also converts between
 * dp and px with the display density, and drawableToFile writes a decoded drawable to disk as a
 * JPEG.
 */
package pool.master.billiards.ball.games.utils;

import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import pool.master.billiards.ball.games.PoolApplication;

public class ResourceUtils {
    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    public static String resourceString(int id) {
        return PoolApplication.getContext().getString(id);
    }


    public static Resources getResources() {
        return PoolApplication.getContext().getResources();
    }

    public static AssetManager getAssets() {
        return PoolApplication.getContext().getAssets();
    }

    public static Typeface getTypeface(String path) {
        return Typeface.createFromAsset(getAssets(), path);
    }

    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }

    public static float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    public static int getDensityDpi() {
        return getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Returns the unrounded product, while dpToPX rounds it: at density 2.75, 10 dp is 27.5 here
     * and 28 there.
     */
    public static float dp2PX(float dp) {
        return getDensity() * dp;
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public static int getColor(int color) {
        return getResources().getColor(color);
    }

    public static ColorStateList getColorStateList(int id) {
        return getResources().getColorStateList(id);
    }

    /**
     * A density of exactly 2.0 gives false here and true in isLowAndEqual720Screen.
     */
    public static boolean isLow720Screen() {
        return getDensity() < 2;
    }

    public static boolean isLowAndEqual720Screen() {
        return getDensity() <= 2;
    }

    public static int dpToPX(float dpValue) {
        return Math.round(getDensity() * dpValue);
    }

    /**
     * Rounds after dividing: 28 px at density 2.75 is 10.18, so 10 dp.
     */
    public static int pxTodp(float pxValue) {
        return Math.round(pxValue / getDensity());
    }


    public static float getDimen(int id) {
        return getResources().getDimension(id);
    }

    public static String resourceString(int id, Object... p) {
        return getResources().getString(id, p);
    }


    /**
     * Plain String.format in the default locale; no resource is read.
     */
    public static String resourceString(String format, Object... p) {
        return String.format(format, p);
    }

    /**
     * The resource pattern is formatted with the given locale rather than the locale of the app's
     * resources, which affects digits and decimal separators.
     */
    public static String resourceString(Locale locale, int id, Object... p) {
        return String.format(locale, resourceString(id), p);
    }

    /**
     * drawable转换成file
     * @param resId 图片资源id
     * @param fileName 保存的文件名
     * @param path 保存的目录
     * @return 保存后的文件
     */
    public static File drawableToFile(int resId, String fileName, String path){
        // BitmapFactory returns null for drawables it cannot decode, such as vectors. compress
        // then throws inside the try, the exception is printed, and the File is still returned.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);

        File folder = new File(path);

        if(!folder.exists()){
            folder.mkdirs();
        }
        File imgFile = new File(path + "/" + fileName);// 将要保存图片的路径
        try {
            // createNewFile returns false for an existing file, which the stream then overwrites.
            // JPEG at quality 100 keeps no transparency.
            imgFile.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(imgFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The File is returned even after a failure, so its existence and length are the only
        // signs that writing succeeded.
        return imgFile;
    }
}
