/*
 * Drives ReviewDialog through GameActivity.requestRating and checks what each star choice starts,
 * stores in GamePrefs and logs to analytics. It also checks the static counters that decide when a
 * review is due. Each test launches the game as a returning player. Helpers open the dialog, count
 * the activities started since the last drain and search the logged events.
 */
package app.dialog;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.galnono.android.game.torsavo.GameHost;
import com.galnono.android.game.torsavo.activity.GameActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import torsavo.support.GamePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    private GameActivity activity;

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        activity = GameHost.launch();
    }

    private ReviewDialog rate() {
        activity.requestRating();
        return GameHost.showing(ReviewDialog.class).get(0);
    }

    /**
     * Drains the shadow's queue of started intents, so a later call counts only intents started
     * after this one.
     */
    private int startedActivities() {
        ShadowActivity shadow = shadowOf(activity);
        int n = 0;
        while (shadow.getNextStartedActivity() != null) {
            n++;
        }
        return n;
    }

    private static boolean reviewLogged(int star) {
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getLoggedEvents()) {
            // The -1 default keeps an event without a star param from matching a search for 0.
            if (e.name.equals("review") && e.params.getInt("star", -1) == star) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void fiveStarsOpenTheStoreAndTheRatingPageOnTheFirstThreeTimes() {
        String pkg = activity.getPackageName();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Main";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        // Registering a resolver for this exact store URL, including the package and referrer
        // query, makes that intent resolvable so the store can open.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + pkg + "&referrer=utm_source%3D"
                        + pkg + "%26utm_medium%3Dinstall%26utm_term%3Dfv")), store);

        for (int i = 0; i < 4; i++) {
            ReviewDialog dialog = rate();
            // Index 4 is the fifth star.
            GameHost.click(dialog.starViews.get(4));
            assertFalse(dialog.isShowing());
            // Rounds 0 to 2 must start two activities each and round 3 only one; each round drains
            // the queue, so counts never carry over.
            assertEquals(i < 3 ? 2 : 1, startedActivities());
        }
        assertEquals(5, GamePrefs.getInstance().getInt("KEY_STAR", 0));
        assertEquals(4, GamePrefs.getInstance().getInt("KEY_RATE_CLICK_TIMES", 0));
        assertTrue(reviewLogged(5));
    }

    @Test
    public void fewerStarsSendFeedbackByMail() {
        // Index 2 is the third star, so feedback goes out by mail instead of to the store.
        GameHost.click(rate().starViews.get(2));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(3, GamePrefs.getInstance().getInt("KEY_STAR", 0));
        assertTrue(reviewLogged(3));
    }

    @Test
    public void closingWithoutAStarLogsZero() {
        rate().dismiss();
        assertEquals(0, GamePrefs.getInstance().getInt("KEY_STAR", 0));
        assertTrue(reviewLogged(0));
        assertEquals(0, startedActivities());
    }

    @Test
    public void reviewIsDueAfterEnoughGamesUntilAskedTooOften() {
        // With thresholds 3 and 1, two launches are not enough and the third makes a review due.
        // After resetting the count and recording one review, three launches make it due again. A
        // second recorded review then stops it, although the game count is still three.
        ReviewDialog.setThresholds(3, 1);
        ReviewDialog.recordGameLaunch();
        ReviewDialog.recordGameLaunch();
        assertFalse(ReviewDialog.shouldShowReview());
        ReviewDialog.recordGameLaunch();
        assertTrue(ReviewDialog.shouldShowReview());

        ReviewDialog.resetGameCount();
        ReviewDialog.recordReview();
        assertFalse(ReviewDialog.shouldShowReview());
        for (int i = 0; i < 3; i++) {
            ReviewDialog.recordGameLaunch();
        }
        assertTrue(ReviewDialog.shouldShowReview());

        ReviewDialog.recordReview();
        assertFalse(ReviewDialog.shouldShowReview());
    }
}
