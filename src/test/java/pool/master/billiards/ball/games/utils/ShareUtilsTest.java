/*
 * Checks ShareUtils' share intents as started from a launcher activity: which package they target,
 * their type, text and image extras, and chooser wrapping. Images go out as content URIs from the
 * fileProvider authority, and an image that does not exist or an app that is not installed changes
 * what, if anything, is sent.
 */
package pool.master.billiards.ball.games.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import pool.master.billiards.ball.games.LauncherActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    private static final String AUTHORITY = "pool.master.billiards.ball.games.fileProvider";

    private final Activity activity = Robolectric.setupActivity(LauncherActivity.class);

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * Writes a three-byte file into the files folder; its content does not matter here, the file
     * only has to exist for the image to be shared.
     */
    private File image() throws Exception {
        File file = new File(activity.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    private Intent sent() {
        // Returns and removes the next started intent, or null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** FileProvider keeps its roots (this test's files folder) for the process: one test uses it. */
    @Test
    public void sharesAnExistingImageThroughTheFileProvider() throws Exception {
        install(ShareUtils.PKGNAME_FACEBOOK);
        File image = image();
        ShareUtils.openFaceBook(activity, image.getPath(), "Beat my score");

        Intent share = sent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(ShareUtils.PKGNAME_FACEBOOK, share.getPackage());
        assertEquals("image/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file in the files folder maps to the provider's files path, so the URI is the
        // authority followed by /files/shot.png.
        assertEquals("content://" + AUTHORITY + "/files/shot.png", uri.toString());
        assertEquals("Beat my score", share.getStringExtra(Intent.EXTRA_TEXT));

        Intent single = ShareUtils.makeSingleImageIntent(activity, image.getPath())
                .getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uri, single.getParcelableExtra(Intent.EXTRA_STREAM));

        // Empty and null paths are dropped, leaving a list with the one real image.
        Intent multiple = new ShareUtils().makeMultipleImageIntent(Arrays.asList(image.getPath(), "", null))
                .getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, multiple.getAction());
        List<Uri> images = multiple.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Arrays.asList(uri), images);
    }

    @Test
    public void sharesTextWithoutTheImageAndNothingToAnAppNotInstalled() {
        install(ShareUtils.PKGNAME_TWITTER);
        // The image path names a file that was never written, so the share falls back to
        // text/plain with no stream extra.
        ShareUtils.openTwitter(activity, new File(activity.getFilesDir(), "none.png").getPath(), "Play");

        Intent share = sent();
        assertEquals(ShareUtils.PKGNAME_TWITTER, share.getPackage());
        assertEquals("text/plain", share.getType());
        assertFalse(share.hasExtra(Intent.EXTRA_STREAM));

        // The package openInstagram targets is not installed here, so nothing is started and
        // sent() returns null.
        ShareUtils.openInstagram(activity, "", "Play");
        assertNull(sent());
    }

    @Test
    public void theDefaultChooserCarriesTheText() {
        // shareByDefault names no package; it starts a chooser whose wrapped intent carries the
        // text.
        ShareUtils.shareByDefault(activity, "Play");
        Intent chooser = sent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Play", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
}
