/*
 * Builds Android ACTION_SEND share intents for text, one image or several images, and launches
 * them at a specific social app or through the system chooser. The three app-specific methods
 * check that the app is installed with AppUtils, then call startShareActivity, which sets the
 * target package on the intent from makeShareIntent. Image files become FileProvider content URIs
 * under one authority string.
 */
package pool.master.billiards.ball.games.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pool.master.billiards.ball.games.PoolApplication;

public class ShareUtils {

    public static final String PKGNAME_FACEBOOK = "com.facebook.katana";
    public static final String PKGNAME_TWITTER = "com.twitter.android";
    public static final String PKGNAME_INSTAGRAM = "com.instagram.android";

    public static void openFaceBook(Context context, String imgPath, String content) {
        if (AppUtils.isAppInstalled(PKGNAME_FACEBOOK)) {
            startShareActivity(context, PKGNAME_FACEBOOK, imgPath, content);
        }
    }

    public static void openTwitter(Context context, String imgPath, String content) {
        if (AppUtils.isAppInstalled(PKGNAME_TWITTER)) {
            startShareActivity(context, PKGNAME_TWITTER, imgPath, content);
        }
    }

    public static void openInstagram(Context context, String imgPath, String content) {
        if (AppUtils.isAppInstalled(PKGNAME_INSTAGRAM)) {
            startShareActivity(context, PKGNAME_INSTAGRAM, imgPath, content);
        }
    }

    /**
     * setPackage limits resolution to the given app. Any exception from building or starting the
     * intent is caught and dropped, so the user sees nothing when it fails.
     */
    public static void startShareActivity(Context context, String pkgName, String imgPath, String content) {
        try {
            Intent i = makeShareIntent(context, imgPath, content);
            i.setPackage(pkgName);
            context.startActivity(i);
        } catch (Exception e) {
        }
    }

    public static Intent makeShareIntent(Context context, String imgPath, String content) {
        Intent i = new Intent(Intent.ACTION_SEND);
        File f = null;
        // A null or empty path, or a file that does not exist, falls back to a plain-text share.
        // For example, imgPath "" leaves f null and the type becomes text/plain.
        if (!TextUtils.isEmpty(imgPath)) {
            f = new File(imgPath);
        }
        if (f != null && f.exists()) {
            // getUriForFile throws if the file is outside the provider's configured paths; that
            // exception is caught only when this is reached via startShareActivity.
            Uri uriPic = FileProvider.getUriForFile(context, "pool.master.billiards.ball.games.fileProvider", f);
            i.putExtra(Intent.EXTRA_STREAM, uriPic);
            i.setType("image/*");
        } else {
            i.setType("text/plain");
        }
        i.putExtra(Intent.EXTRA_TEXT, content);
        // This lets the receiving app read the content URI; it is added even for text-only shares.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return i;
    }


    public static void shareByDefault(Context context, String content) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        Intent intent = Intent.createChooser(shareIntent, "Share");
        // NEW_TASK allows starting from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public static Intent makeSingleImageIntent(Context context, String selectedImagePath) {
        Uri selectedImageUri = null;
        if (Utils.isNotEmptyString(selectedImagePath)) {
            selectedImageUri = FileProvider.getUriForFile(context, "pool.master.billiards.ball.games.fileProvider", new File(selectedImagePath));
            context.grantUriPermission(context.getPackageName(), selectedImageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, selectedImageUri);
        share.setType("image/*");
        return Intent.createChooser(share, "Share");
    }

    public Intent makeMultipleImageIntent(List<String> imagePathList) {
        ArrayList<Uri> imageUris = new ArrayList<>();
        // Empty paths are skipped, so the URI list can be shorter than the input.
        for (String path : imagePathList) {
            if (Utils.isNotEmptyString(path)) {
                File filePath = new File(path);
                imageUris.add(FileProvider.getUriForFile(PoolApplication.getContext(), "pool.master.billiards.ball.games.fileProvider", filePath));
            }
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        shareIntent.setType("image/*");
        return Intent.createChooser(shareIntent, "Share");
    }
}
