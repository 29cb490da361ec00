/*
 * Tests BitmapUtils against real files in the cache folder: sampled decoding with EXIF rotation,
 * the sample-size rule, the round avatar crop, rotation, and the PNG save. The JPEG is written
 * with ImageIO so that an EXIF orientation tag can be set on it; the pixel check runs in native
 * graphics mode so that rotated pixels are actually drawn.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The bitmap steps of the avatar save and the avatar shown on the rival bar. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
    private File dir;

    @Before
    public void setUp() {
        dir = RuntimeEnvironment.getApplication().getCacheDir();
    }

    private File png(String name, int width, int height) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB bitmap of the given size, written as a PNG.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String size(Bitmap bitmap) {
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Test
    public void loadSamplesLongSideDownByPowerOfTwo() throws Exception {
        // 1000 by 400 with a limit of 300 decodes at sample size 2 to 500 by 200; a limit of 1000
        // keeps the full size.
        assertEquals("500x200", size(BitmapUtils.loadSampledBitmap(Uri.fromFile(png("big.png", 1000, 400)), 300)));
        assertEquals("1000x400", size(BitmapUtils.loadSampledBitmap(Uri.fromFile(png("big.png", 1000, 400)), 1000)));
        // Both results are the largest power of two not above the ratio, with 1 as the floor: 5.9
        // gives 4 and 0.5 gives 1.
        assertEquals(4, BitmapUtils.calcSampleSize(5.9));
        assertEquals(1, BitmapUtils.calcSampleSize(0.5));
    }

    @Test
    public void loadTurnsImageByItsExifOrientation() throws Exception {
        File jpg = new File(dir, "turned.jpg");
        ImageIO.write(new BufferedImage(1000, 400, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        ExifInterface exif = new ExifInterface(jpg.getPath());
        // EXIF orientation rotate 90, so the 500 by 200 sampled image comes back as 200 by 500.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
        exif.saveAttributes();
        assertEquals("200x500", size(BitmapUtils.loadSampledBitmap(Uri.fromFile(jpg), 300)));
    }

    @Test
    public void roundAvatarIsSquareOfShorterSideAndTurnedOneSwapsSides() {
        // The crop is a square of the shorter side, so 300 by 200 gives 200 and 150 by 400 gives
        // 150; a quarter turn of 3 by 2 gives 2 by 3.
        assertEquals("200x200", size(BitmapUtils.makeRoundBitmap(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), null)));
        assertEquals("150x150", size(BitmapUtils.makeRoundBitmap(Bitmap.createBitmap(150, 400, Bitmap.Config.ARGB_8888), null)));
        assertEquals("2x3", size(BitmapUtils.rotateBitmap(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888), 90)));
    }

    /** In the start's graphics mode, where the turned pixels are drawn for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void turnByThreeQuartersPutsTopLeftAtBottomLeft() {
        Bitmap src = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        src.setPixel(0, 0, Color.RED);
        // The red top-left pixel of the 3 by 2 source lands at (0, 2) of the 2 by 3 result.
        assertEquals(Color.RED, BitmapUtils.rotateBitmap(src, 270).getPixel(0, 2));
    }

    @Test
    public void savedPngMakesFolderReplacesFileAndReportsFailure() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        File target = new File(dir, "new/folder/avatar.png");
        // The first save has to create the missing folders; the second has to replace the existing
        // file.
        assertTrue(BitmapUtils.saveBitmapAsPng(bitmap, target.getPath()));
        assertTrue(BitmapUtils.saveBitmapAsPng(bitmap, target.getPath()));
        assertTrue(target.length() > 0);
        // The save returns false when the path puts a folder under an existing file.
        assertFalse(BitmapUtils.saveBitmapAsPng(bitmap, new File(target, "inside.png").getPath()));
    }
}
