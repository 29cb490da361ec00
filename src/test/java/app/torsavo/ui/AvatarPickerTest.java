/*
 * Tests, under Robolectric, the avatar picker that opens when the seek bar's thumb is tapped: its
 * grid of a default entry, saved images and an add entry, a pick from the gallery, and deleting a
 * saved image. Each test starts from a returning player's prefs, may write saved avatar PNGs into
 * the cache folder under player 60001, and then taps the thumb to open the sheet. The assertions
 * read back the saved file list and KEY in the prefs, the bar's thumb drawable and the sheet's
 * items. The gallery flow is driven by answering the started activity-for-result and running the
 * looper until the activity's loadingDialog clears.
 */
package app.torsavo.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galnono.android.game.torsavo.GameHost;
import com.galnono.android.game.torsavo.activity.GameActivity;
import com.galnono.android.game.torsavo.fragment.seekbar.FooSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dialog.GridPickerPanel;
import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.IdRes;
import app.torsavo.theme.StringIds;
import torsavo.support.GamePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 34: the avatar picker on the rival bar's thumb, its saved images and the image save. */
@RunWith(RobolectricTestRunner.class)
public class AvatarPickerTest {
    /**
     * Pref key holding the path of the chosen avatar; the tests expect it removed, not stored
     * empty, when the default entry is chosen.
     */
    private static final String KEY = "KEY_AVATAR_PLAYER_60001";
    private GameActivity activity;
    private GamePrefs prefs;
    private FooSeekBar bar;
    /**
     * Singleton, so its sheet field is only read after openPicker and reflects the sheet that the
     * last tap opened.
     */
    private final AvatarPicker picker = AvatarPicker.getInstance();
    /**
     * Every test image is filled with this opaque colour, so a decoded pixel can be compared
     * exactly against it.
     */
    private static final int PICKED = Color.rgb(200, 40, 160);

    @Before
    public void setUp() {
        // No activity is launched here, because saved() must write the prefs before the first
        // launch reads them.
        GameHost.returningPlayer();
        prefs = GamePrefs.getInstance();
    }

    private void openPicker() {
        activity = GameHost.launch();
        bar = activity.findViewById(IdRes.sb_seekbar);
        // The thumb's bounds are relative to the bar's content area; shifting by left padding
        // minus thumb offset and by top padding gives the thumb's position in the bar's own
        // coordinates.
        Rect thumb = new Rect(bar.getThumb().getBounds());
        thumb.offset(bar.getPaddingLeft() - bar.getThumbOffset(), bar.getPaddingTop());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same instant at the thumb's centre act as a tap on the thumb.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, thumb.centerX(), thumb.centerY(), 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, thumb.centerX(), thumb.centerY(), 0));
        // Runs what the tap posted, so the sheet is showing before the test reads it.
        GameHost.idle(0);
    }

    private GridPickerPanel.GridItemHolder item(int position) {
        // itemAt scrolls to the position first, so a holder exists even for rows outside the
        // visible part of the grid.
        return (GridPickerPanel.GridItemHolder) GameHost.itemAt(picker.sheet.currentView.recyclerView, position);
    }

    private void tap(int position) {
        item(position).thumbnail.performClick();
        GameHost.idle(0);
    }

    private File image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // 120 by 80 rather than square, so the round avatar has to crop before the centre pixel is
        // checked.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PICKED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded pixels still equal PICKED.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The colour at the centre of a drawable drawn at the given size, as the screen shows it. */
    private static int centre(Drawable drawable, int size) {
        // With size 60 the drawable is drawn into a 60 by 60 bitmap and the pixel at (30, 30) is
        // read.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(size / 2, size / 2);
    }

    /**
     * Writes one PICKED PNG per name and saves their paths in order, so index 0 of the saved list
     * is the first name.
     */
    private void saved(String... names) throws IOException {
        List<String> files = new ArrayList<>();
        for (String name : names) {
            files.add(image(name).getPath());
        }
        prefs.saveAvatarFiles(files, 60001);
    }

    /** In the start's graphics mode, where pictures are decoded from their files for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedImageBecomesTheAvatarOnTheBar() throws Exception {
        openPicker();
        // With nothing saved the sheet holds two entries, and tapping entry 1 opens the gallery,
        // so entry 1 is the add entry.
        assertEquals(2, picker.sheet.items.size());
        tap(1);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery request uses the same number that the avatar files are saved under.
        assertEquals(60001, gallery.requestCode);
        assertEquals("image/*", gallery.intent.getType());

        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image("picked.png"))));
        // The loading dialog is set as soon as the result arrives; the save completes only after
        // whileLoading runs the looper.
        assertNotNull(activity.loadingDialog);
        GameHost.whileLoading(activity);

        assertNull(activity.loadingDialog);
        List<String> files = prefs.getAvatarFiles(60001);
        assertEquals(1, files.size());
        assertTrue(new File(files.get(0)).exists());
        // The saved path, not the picked file, becomes the chosen avatar.
        assertEquals(files.get(0), prefs.getString(KEY, null));
        assertEquals(PICKED, centre(bar.getThumb(), bar.getThumb().getIntrinsicWidth()));
        // The new image takes entry 1, ahead of the add entry, so the sheet grows to three.
        assertEquals(3, picker.sheet.items.size());
        assertEquals(PICKED, centre(picker.sheet.items.get(1).normalIcon, 60));
    }

    @Test
    public void threeSavedImagesLeaveNoAddEntryAndDefaultStaysChoosable() throws Exception {
        saved("a.png", "b.png", "c.png");
        openPicker();
        // Three saved images plus the default make four entries, with no add entry left.
        assertEquals(4, picker.sheet.items.size());
        tap(3);
        // Entry 3 is the third saved image, so tapping it selects without starting the gallery.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(prefs.getAvatarFiles(60001).get(2), prefs.getString(KEY, null));
        assertTrue(bar.getThumb() instanceof BitmapDrawable);
        tap(0);
        // Choosing the default removes the key and puts the drawable resource back on the thumb,
        // while all three saved files stay.
        assertFalse(prefs.hasKey(KEY));
        assertEquals(DrawableIds.torsavo_challenge_current, shadowOf(bar.getThumb()).getCreatedFromResId());
        assertEquals(3, prefs.getAvatarFiles(60001).size());
    }

    @Test
    public void deletingSavedImageFallsBackToDefault() throws Exception {
        saved("a.png", "b.png");
        List<String> files = prefs.getAvatarFiles(60001);
        prefs.putString(KEY, files.get(1));
        openPicker();
        // Only the entry of the currently chosen file, entry 2 here, shows its delete button.
        assertEquals(View.INVISIBLE, item(1).deleteButton.getVisibility());
        GridPickerPanel.GridItemHolder second = item(2);
        assertEquals(View.VISIBLE, second.deleteButton.getVisibility());
        GameHost.click(second.deleteButton);

        assertEquals(Collections.singletonList(files.get(0)), prefs.getAvatarFiles(60001));
        assertNull(prefs.getString(KEY, null));
        // One image left plus the default and an add entry gives three entries.
        assertEquals(3, picker.sheet.items.size());
        assertEquals(DrawableIds.torsavo_challenge_current, shadowOf(bar.getThumb()).getCreatedFromResId());
    }

    @Test
    public void unreadablePickShowsFailureAndHidesLoading() throws Exception {
        openPicker();
        tap(1);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "missing.png"))));
        GameHost.whileLoading(activity);

        assertNull(activity.loadingDialog);
        assertEquals(activity.getString(StringIds.lib_operation_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getAvatarFiles(60001).isEmpty());
        assertFalse(prefs.hasKey(KEY));
    }
}
