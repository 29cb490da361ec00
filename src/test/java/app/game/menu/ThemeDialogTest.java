/*
 * Opens ThemeSettingsDialog from the game's theme button with 15 diamonds and checks its piece and
 * background pages. The tests cover unlock prices, what unlocking or picking stores and redraws,
 * the ad shown on close and the image-picker path for the custom background. A listener added
 * after launch records each opened ad as "type/id". Picks go through the pages' RecyclerViews by
 * adapter position. Positions follow the order of the price lists, not the theme ids.
 */
package app.game.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnono.android.game.library.background.GameBackground;
import com.galnono.android.game.torsavo.GameHost;
import com.galnono.android.game.torsavo.activity.GameActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.ads.AdListener;
import app.dialog.DailyLoginDialog;
import app.dialog.DiamondDialog;
import app.dialog.DiamondUnlockDialog;
import app.dialog.GridPickerPanel;
import app.dialog.ImageTabPage;
import app.dialog.ListTabPage;
import app.dialog.ThemeSettingsDialog;
import app.torsavo.theme.IdRes;
import app.torsavo.theme.PieceThemes;
import app.torsavo.ui.TorsaVoConfig;
import gamelib.Effect;
import torsavo.support.GamePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11 and 33: the theme button, the piece and background picker and its unlock prices. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDialogTest {
    private GameActivity activity;
    private GamePrefs prefs;
    private ThemeSettingsDialog dialog;
    private final List<String> adsOpened = new ArrayList<>();

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        prefs = GamePrefs.getInstance();
        prefs.setDiamondNum(15);
        activity = GameHost.launch();
        TorsaVoConfig.getInstance().addAdListener(new AdListener() {
            @Override
            public void onAdOpened(int type, int id) {
                adsOpened.add(type + "/" + id);
            }
        });
        GameHost.click(activity.findViewById(IdRes.iv_theme));
        dialog = GameHost.showing(ThemeSettingsDialog.class).get(0);
    }

    private void tapPiece(int position) {
        // Page 0 lists pieces in price-list order, so position 4 is theme 4 and position 6 is
        // theme 7.
        ListTabPage pieces = (ListTabPage) dialog.pages.get(0);
        RecyclerView list = pieces.currentView.recyclerView;
        GameHost.itemAt(list, position).itemView.performClick();
        GameHost.idle(0);
    }

    private void tapBackground(int position) {
        // The background page is opened and given 500 ms of idle time before its list is read.
        dialog.goToPage(1);
        GameHost.idle(500);
        RecyclerView list = ((ImageTabPage) dialog.pages.get(1)).currentView.recyclerView;
        ((GridPickerPanel.GridItemHolder) GameHost.itemAt(list, position)).thumbnail.performClick();
        GameHost.idle(0);
    }

    private static void confirmUnlock() {
        GameHost.click(GameHost.showing(DiamondUnlockDialog.class).get(0).confirmLayout);
    }

    private static String prices(List<? extends ThemeSettingsDialog.TabItem> items) {
        StringBuilder out = new StringBuilder();
        for (ThemeSettingsDialog.TabItem item : items) {
            // Each entry reads "id:cost"; trim drops the last space.
            out.append(item.id).append(':').append(item.unlockCost).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void themeButtonListsLockedPricesAndRequestsPendingAd() {
        // Opening the dialog leaves an interstitial, type 1 id 2004, pending.
        assertTrue(TorsaVoConfig.getInstance().hasPendingAd(1, 2004));
        assertEquals("1:0 2:0 3:0 6:0 4:10 10:10 7:20 13:10 14:10 12:20 15:20 16:20 17:20",
                prices(((ListTabPage) dialog.pages.get(0)).items));
        // The last background, 99999, is the custom one, priced 50.
        assertEquals("1:0 15:0 12:0 16:0 14:0 53:0 29:0 31:0 4:0 3:0 7:0 30:0 32:10 25:10 33:10 34:10 99999:50",
                prices(((ImageTabPage) dialog.pages.get(1)).items));
    }

    @Test
    public void dueDailyRewardShowsInsteadOfAdRequest() {
        dialog.dismiss();
        TorsaVoConfig.getInstance().clearPendingAd(1, 2004);
        // Removing the saved reward days makes the daily reward due; with the network online, the
        // theme button shows it and requests no ad.
        prefs.removeKey("KEY_SAVED_REWARD_DAYS");
        GameHost.online(true);
        GameHost.click(activity.findViewById(IdRes.iv_theme));
        assertEquals(1, GameHost.showing(DailyLoginDialog.class).size());
        assertFalse(TorsaVoConfig.getInstance().hasPendingAd(1, 2004));
    }

    @Test
    public void unlockingPieceSpendsDiamondsAndRedrawsBoard() {
        tapPiece(4);
        // Theme 4 costs 10, so 15 diamonds leave 5.
        confirmUnlock();

        assertEquals(4, prefs.getPieceStyle());
        assertEquals(5, prefs.getDiamondNum());
        assertTrue(prefs.getBoolean("KEY_UNLOCKED_PIECE4", false));
        int[] next = activity.gameBoard.nextHolder.states;
        // The first preview piece must now use theme 4's drawable for its state, which shows the
        // next-piece view was redrawn.
        assertEquals((int) PieceThemes.getThemePieces(4).get(next[0]),
                shadowOf(activity.gameBoard.nextHolder.firstView.getDrawable()).getCreatedFromResId());

        dialog.dismiss();
        GameHost.idle(100);
        // A change makes closing open one interstitial.
        assertEquals(Collections.singletonList("1/2004"), adsOpened);
        boolean logged = false;
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getLoggedEvents()) {
            logged |= e.name.equals("theme") && e.params.getInt("piece") == 4;
        }
        assertTrue(logged);
    }

    @Test
    public void shortOfDiamondsOpensDiamondDialogInstead() {
        // Theme 7 costs 20, more than the 15 held, so nothing is spent or unlocked and the style
        // stays 3.
        tapPiece(6);
        confirmUnlock();

        assertEquals(1, GameHost.showing(DiamondDialog.class).size());
        assertEquals(15, prefs.getDiamondNum());
        assertEquals(3, prefs.getPieceStyle());
        assertFalse(prefs.getBoolean("KEY_UNLOCKED_PIECE7", false));
    }

    @Test
    public void backgroundPickIsShownAndStored() {
        // Position 1 is background 15, priced 0.
        tapBackground(1);
        assertEquals(15, prefs.getBackground());
        assertEquals(15, activity.background.currentBgId);
    }

    /** A background picked while the draw thread draws a frame waits for that frame to end. */
    @Test
    public void backgroundPickWaitsForFrameBeingDrawn() throws Exception {
        GameBackground bg = activity.background;
        CountDownLatch drawing = new CountDownLatch(1);
        CountDownLatch picking = new CountDownLatch(1);
        // A one-element array lets the anonymous Effect write a result the test reads; the
        // volatile flag carries release() from the picking thread to the drawing one.
        boolean[] releasedInFrame = {false};
        bg.effects.add(new Effect() {
            volatile boolean released;

            @Override
            public void draw(Canvas canvas) {
                drawing.countDown();
                // Only the first frame blocks; once picking is counted down, later frames draw
                // straight through.
                if (picking.getCount() > 0) {
                    try {
                        picking.await();
                        // The frame stays open for up to 2 s (200 × 10 ms); if the pick released
                        // effects in that time, released turns true here.
                        for (int i = 0; i < 200 && !released; i++) {
                            Thread.sleep(10);
                        }
                    } catch (InterruptedException e) {
                        return;
                    }
                    releasedInFrame[0] = released;
                }
            }

            @Override
            public void release() {
                released = true;
            }
        });
        Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // The fake holder hands the draw loop a canvas backed by a 100x100 bitmap.
        SurfaceHolder surface = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockHardwareCanvas() {
                return new Canvas(screen);
            }
        };
        // The background's own surface callback is given the fake holder; draw then runs on a
        // thread other than this one, or the awaits below could not both return.
        SurfaceHolder.Callback callback = shadowOf(bg).getFakeSurfaceHolder().getCallbacks().iterator().next();
        callback.surfaceCreated(surface);
        dialog.goToPage(1);
        GameHost.idle(500);
        // Waits until a frame is inside draw, then lets it go on while the pick runs.
        drawing.await();
        picking.countDown();
        tapBackground(1);
        callback.surfaceDestroyed(surface);
        assertEquals(15, bg.currentBgId);
        // The pick must end with 15 stored and with no release while that frame was open.
        assertFalse(releasedInFrame[0]);
    }

    @Test
    public void pagerOfSevenPagesGoesToTheLastAndBack() {
        List<ThemeSettingsDialog.TabPage> pages = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            pages.add(new ThemeSettingsDialog.TabPage() {
                @Override
                public View createView(Context context, ViewGroup container) {
                    return new View(context);
                }

                @Override
                public void refresh() {
                }
            });
        }
        ThemeSettingsDialog seven = new ThemeSettingsDialog(activity, pages);
        seven.show();
        GameHost.idle(0);
        // Jumps without smooth scrolling to the last page and back to the first; six child views
        // are expected to stay attached.
        seven.pager.setCurrentItem(6, false);
        GameHost.idle(0);
        seven.pager.setCurrentItem(0, false);
        GameHost.idle(0);

        assertEquals(0, seven.pager.getCurrentItem());
        assertEquals(6, seven.pager.getChildCount());
    }

    @Test
    public void dismissWithoutChangeShowsNoAd() {
        dialog.dismiss();
        GameHost.idle(100);
        assertTrue(adsOpened.isEmpty());
        // Closing also clears the activity's reference to the dialog.
        assertNull(activity.themeDialog);
    }

    /** In the start's graphics mode, where the background is decoded from the copied file for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void customBackgroundIsUnlockedThenPickedThrough801() throws Exception {
        // 60 − 50 leaves 10 diamonds, and the image picker starts with request code 801; tapping
        // again asks no price and starts the picker again.
        prefs.setDiamondNum(60);
        tapBackground(16);
        confirmUnlock();
        assertEquals(10, prefs.getDiamondNum());
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(801, pick.requestCode);
        tapBackground(16);
        assertTrue(GameHost.showing(DiamondUnlockDialog.class).isEmpty());
        assertEquals(801, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // A 30x20 PNG of one colour, written to the cache dir, is returned as the picked image.
        File image = new File(activity.getCacheDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap picked = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
            picked.eraseColor(Color.rgb(30, 140, 90));
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setDataAndType(Uri.fromFile(image), "image/png"));
        // Waits for the loading step so the decoded bitmap can be read.
        GameHost.whileLoading(activity);
        assertEquals(99999, prefs.getBackground());
        assertEquals(99999, activity.background.currentBgId);
        // The centre pixel must hold the picked colour, which shows the file was decoded and used,
        // not just the id stored.
        assertEquals(Color.rgb(30, 140, 90), activity.background.bkBitmap.getPixel(15, 10));
        assertFalse(dialog.isShowing());
        assertNull(activity.loadingDialog);
    }

    @Test
    public void unlockFlagsAndCurrentChoiceMakeThemesFree() {
        assertEquals(10, PieceThemes.getPieceUnlockCost(13));
        prefs.putBoolean("KEY_UNLOCKED_PIECE13", true);
        // An unlock flag makes a piece free, and so does being the current choice.
        assertEquals(0, PieceThemes.getPieceUnlockCost(13));
        prefs.setPieceStyle(17);
        assertEquals(0, PieceThemes.getPieceUnlockCost(17));

        prefs.putBoolean("KEY_UNLOCKED_PIECE33", true);
        // The piece flag numbered 33 does not free background 33, while KEY_UNLOCKED_BG99999 does
        // free the custom background.
        assertEquals(10, PieceThemes.getBackgroundUnlockCost(33));
        prefs.setBackground(33);
        assertEquals(0, PieceThemes.getBackgroundUnlockCost(33));
        prefs.putBoolean("KEY_UNLOCKED_BG99999", true);
        assertEquals(0, PieceThemes.getBackgroundUnlockCost(99999));
    }
}
