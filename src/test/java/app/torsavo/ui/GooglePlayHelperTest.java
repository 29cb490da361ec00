/*
 * Tests the Play Games helper: sign-in started from the statistics dialog's buttons, the branches
 * of the sign-in result, and which achievements and scores are recorded on GoogleSignIn. Tests
 * sign in either by answering the started sign-in activity or through the silent sign-in run in
 * onResume, and then read GoogleSignIn's unlockedAchievements and submittedScores. The helper is a
 * singleton shared with the activity, so its clients carry across tests unless newProcess drops
 * them.
 */
package app.torsavo.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galnono.android.game.torsavo.GameHost;
import com.galnono.android.game.torsavo.activity.GameActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.dialog.MessageDialog;
import app.dialog.StatisticsDialog;
import app.torsavo.theme.IdRes;
import app.torsavo.theme.ViewIds;
import torsavo.support.GamePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 31 (Play buttons) and 32: sign-in, its result branches, and what reaches Play Games. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayHelperTest {
    private GameActivity activity;
    private final GooglePlayHelper play = GooglePlayHelper.getInstance();

    @Before
    public void setUp() {
        GameHost.returningPlayer();
        activity = GameHost.launch();
    }

    private void signInOnResume() {
        // Marks an account signed in, then pauses and resumes so that onResume's silent sign-in
        // runs; idle delivers its callbacks.
        GoogleSignIn.signIn("Ann");
        GameHost.controller.pause().resume();
        GameHost.idle(0);
    }

    private ShadowActivity.IntentForResult started() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void answerSignIn(int resultCode, Intent data) {
        // Starts sign-in, then answers the activity that call started with the given result code
        // and data.
        play.startSignIn(activity);
        shadowOf(activity).receiveResult(started().intent, resultCode, data);
        GameHost.idle(0);
    }

    private static void saveScore(int mode, String score) {
        List<String[]> scores = new ArrayList<>();
        // A one-row high-score table for the mode, with the score as a string.
        scores.add(new String[]{"Me", score, "0"});
        GamePrefs.getInstance().saveHighScores(scores, mode);
    }

    @Test
    public void playButtonsSignInFirstThenOpenScreens() {
        GameHost.click(activity.findViewById(IdRes.v_challenge_head));
        StatisticsDialog statistics = GameHost.showing(StatisticsDialog.class).get(0);
        GameHost.click(statistics.findViewById(ViewIds.v_ok));
        // While signed out, the first Play button starts sign-in with request code 9001 instead of
        // opening a screen.
        ShadowActivity.IntentForResult signIn = started();
        assertEquals(9001, signIn.requestCode);
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        GameHost.idle(0);
        assertTrue(play.isSignedIn());

        // Once signed in, the same button opens the achievements screen and v_ok_2 opens
        // leaderboards, both with request code 5001.
        GameHost.click(statistics.findViewById(ViewIds.v_ok));
        ShadowActivity.IntentForResult screen = started();
        assertEquals(5001, screen.requestCode);
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", screen.intent.getAction());
        GameHost.click(statistics.findViewById(ViewIds.v_ok_2));
        screen = started();
        assertEquals(5001, screen.requestCode);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", screen.intent.getAction());
    }

    @Test
    public void failedSignInShowsErrorDialogUnlessCancelled() {
        GoogleSignIn.failWith(12501);
        // Status 12501 with a cancelled result shows no message dialog.
        answerSignIn(Activity.RESULT_CANCELED, null);
        assertTrue(GameHost.showing(MessageDialog.class).isEmpty());

        GoogleSignIn.failWith(8);
        // Status 8 shows a message dialog whose text contains the status code, and no leaderboards
        // client is created.
        answerSignIn(Activity.RESULT_OK, new Intent());
        MessageDialog error = GameHost.showing(MessageDialog.class).get(0);
        assertTrue(((TextView) error.findViewById(ViewIds.tv_message)).getText().toString().contains("StatusCode=8"));
        assertNull(play.leaderboardsClient);
    }

    @Test
    public void silentSignInOnResumeReplaysPlayerAchievementsOfEveryMode() {
        // High scores are saved for modes 7 and 9 before sign-in; the expected set is what both
        // scores unlock together once the silent sign-in replays them.
        saveScore(7, "550");
        saveScore(9, "420");
        signInOnResume();

        assertNotNull(play.leaderboardsClient);
        assertEquals(new HashSet<>(Arrays.asList("achievement_beat_3_jerry", "achievement_beat_4_jack",
                "achievement_beat_5_john", "achievement_beat_6_helen", "achievement_beat_7_bruce",
                "achievement_beat_8_tom", "achievement_beat_9_bob", "achievement_beat_10_alice")),
                GoogleSignIn.unlockedAchievements);
    }

    @Test
    public void playAndRoundEndReachPlayRecords() {
        signInOnResume();
        // Cleared so that only what this round reports is checked, not what sign-in replayed.
        GoogleSignIn.unlockedAchievements.clear();
        activity.gameBoard.scoreBox.value = 850;
        // A score of 850 reported at round end unlocks one achievement and submits 850 to a single
        // leaderboard.
        activity.gameBoard.updateRanking(true);
        activity.gameBoard.reportGameEnd();

        assertEquals(Collections.singleton("achievement_beat_3_jerry"), GoogleSignIn.unlockedAchievements);
        assertEquals(Collections.singletonMap("leaderboard_5_colors", 850L), GoogleSignIn.submittedScores);
    }

    @Test
    public void signedOutPushesNothingEvenWithClientsLeft() {
        signInOnResume();
        // Signing out leaves the helper's clients in place, yet neither push may reach the
        // records.
        GoogleSignIn.signOut();
        GoogleSignIn.unlockedAchievements.clear();
        play.pushScore(activity, 5, 900);
        play.pushAchievements(activity, 5, 900);
        GameHost.idle(0);
        assertTrue(GoogleSignIn.submittedScores.isEmpty());
        assertTrue(GoogleSignIn.unlockedAchievements.isEmpty());
    }

    @Test
    public void achievementIsTheBestThresholdStrictlyBeaten() throws Exception {
        // Raises the Bill threshold to 1500, so a score of exactly 1500 does not beat it.
        GameHost.remote("Bill_Score", 1500);
        signInOnResume();
        GoogleSignIn.unlockedAchievements.clear();
        play.pushAchievements(activity, 5, 1500);
        play.pushAchievements(activity, 9, 751);
        play.pushAchievements(activity, 7, 100);
        // The three pushes together unlock only these two.
        assertEquals(new HashSet<>(Arrays.asList("achievement_beat_2_paul", "achievement_beat_1_bill")),
                GoogleSignIn.unlockedAchievements);
    }
}
