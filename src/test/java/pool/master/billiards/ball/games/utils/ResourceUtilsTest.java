/*
 * Checks ResourceUtils against the app context: each lookup must give what the context's own
 * Resources give for the same id, and the density, file and asset helpers are checked for fixed
 * results.
 */
package pool.master.billiards.ball.games.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;

import pool.master.billiards.ball.games.PoolApplication;
import pool.master.billiards.ball.games.R;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilsTest {

    @Test
    public void readsTheAppsResources() {
        Context context = PoolApplication.getContext();
        assertEquals(context.getString(android.R.string.ok), ResourceUtils.resourceString(android.R.string.ok));
        assertEquals(context.getString(android.R.string.ok), ResourceUtils.resourceString(Locale.GERMANY, android.R.string.ok));
        assertArrayEquals(context.getResources().getStringArray(android.R.array.phoneTypes),
                ResourceUtils.getStringArray(android.R.array.phoneTypes));
        assertNotNull(ResourceUtils.getDrawable(R.mipmap.app_icon));
        assertEquals(context.getResources().getDimension(android.R.dimen.app_icon_size),
                ResourceUtils.getDimen(android.R.dimen.app_icon_size), 0f);
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, ResourceUtils.getScreenWidth());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void dpAndPxConversionsRoundToTheNearestPixel() {
        assertEquals(3f, ResourceUtils.getDensity(), 0f);
        assertEquals(480, ResourceUtils.getDensityDpi());
        // At xxhdpi the density is 3 and densityDpi 480: dpToPX(1.5) is 4.5 rounded to 5,
        // pxTodp(11) is 3.67 rounded to 4, and dp2PX returns 4.5 unrounded.
        assertEquals(5, ResourceUtils.dpToPX(1.5f));
        assertEquals(4, ResourceUtils.pxTodp(11f));
        assertEquals(4.5f, ResourceUtils.dp2PX(1.5f), 0f);
    }

    @Test
    public void drawableToFileWritesAJpegIntoAFolderItMakes() throws Exception {
        File folder = new File(PoolApplication.getContext().getCacheDir(), "share/icons");
        // drawableToFile creates the missing share/icons folders under the cache directory and
        // returns the file it wrote inside them.
        File file = ResourceUtils.drawableToFile(R.mipmap.app_icon, "icon.jpg", folder.getPath());
        assertEquals(new File(folder, "icon.jpg"), file);
        try (InputStream in = new FileInputStream(file)) {
            // A JPEG file always starts with the bytes FF D8, so these two reads show the drawable
            // was encoded as JPEG whatever the file name says.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void readsTypefacesFromTheAppsAssets() throws Exception {
        String font = "fonts/NotoSansLydian-Regular.ttf";
        assertNotNull(ResourceUtils.getTypeface(font));
        try (InputStream in = ResourceUtils.getAssets().open(font)) {
            // The exact byte count ties the test to this font asset; replacing the file means
            // updating the number.
            assertEquals(4336, in.available());
        }
    }
}
