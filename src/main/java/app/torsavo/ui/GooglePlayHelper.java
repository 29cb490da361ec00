/*
 * Wraps Play Games sign-in, achievements and leaderboards behind one lazily built instance. The
 * constructor makes the sign-in client from App.context, and the three feature clients stay null
 * until initClients runs after an interactive sign-in (request code 9001 in onActivityResult) or a
 * silent one. Push and show methods check isSignedIn, which looks only at the last signed-in
 * account. When a needed client is still null they start a silent sign-in and return without doing
 * their work. Once the clients exist, initClients replays high-score achievements, so unlocks
 * missed earlier are caught up.
 */
package app.torsavo.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnono.android.game.torsavo.App;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.torsavo.theme.StringIds;
import app.dialog.MessageDialog;
import app.util.ResUtils;
import torsavo.support.GamePrefs;
import torsavo.support.GameUtils;

import java.util.List;

public class GooglePlayHelper {

    // Client variables
    public GoogleSignInClient signInClient;
    /**
     * Null until initClients and again after clearClients; most methods treat null as a cue to
     * sign in silently.
     */
    public AchievementsClient achievementsClient;
    public LeaderboardsClient leaderboardsClient;
    public PlayersClient playersClient;

    /**
     * Kept so initClients can re-apply it to a games client created for a new account.
     */
    public View popupView;

    private static final class PlayHelperHolder {
        private static GooglePlayHelper instance = new GooglePlayHelper();
    }

    public static GooglePlayHelper getInstance() {
        return PlayHelperHolder.instance;
    }

    /**
     * Status stays 0 unless the exception is an ApiException; the text reads type, status, then
     * the exception, each after a space.
     */
    public final void showErrorDialog(Activity context, Exception e, String type) {
        int status = 0;
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            status = apiException.getStatusCode();
        }
        String error = " " + type + " " + status + " " + e;
        MessageDialog d = new MessageDialog(context, "exception", error);
        d.setPositiveButton(StringIds.lib_button_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });
        d.show();
    }

    /**
     * True as soon as an account is remembered, even while the feature clients are still null.
     */
    public final boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(App.context) != null;
    }

    public void onActivityResult(Activity context, int requestCode, int resultCode, @Nullable Intent intent) {
        // Only the sign-in request code from startSignIn is handled; other results pass through
        // untouched.
        if (requestCode == 9001) {
            try {
                // getResult(ApiException.class) throws a sign-in failure as an ApiException, so
                // failures land in the catch.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(intent).getResult(ApiException.class);
                initClients(context, account);
            } catch (Exception e) {
                // A user cancel shows nothing and leaves the clients unchanged.
                if (resultCode == Activity.RESULT_CANCELED)
                    return;

                String error = e.getMessage() + " resultCode=" + resultCode;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    error += " StatusCode=" + apiException.getStatusCode();
                }

                // Any other failure drops the clients and shows the message with the result code
                // and, for an ApiException, the status code.
                clearClients();
                MessageDialog d = new MessageDialog(context, "Error", error);
                d.setPositiveButton(StringIds.lib_button_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        d.dismiss();
                    }
                });
                d.show();
            }
        }
    }

    /**
     * Builds all three clients from the account. Once the player lookup finishes, successful or
     * not, achievements for 5, 7 and 9 colors are replayed from local high scores.
     */
    public final void initClients(final Activity activity, GoogleSignInAccount account) {
        achievementsClient = Games.getAchievementsClient(App.context, account);
        leaderboardsClient = Games.getLeaderboardsClient(App.context, account);
        playersClient = Games.getPlayersClient(App.context, account);
        playersClient.getCurrentPlayer()
                .addOnCompleteListener(new OnCompleteListener<Player>() {
                    @Override
                    public void onComplete(@NonNull Task<Player> task) {
                        if (task.isSuccessful()) {
                            Player player = task.getResult();
                            String displayName = player.getDisplayName();
                        } else {
                            Exception exception = task.getException();
                            exception.getMessage();
                        }
                        unlockAchievements(activity, 5);
                        unlockAchievements(activity, 7);
                        unlockAchievements(activity, 9);
                    }
                });
        // Re-applies the stored popup view now that an account is signed in.
        setPopupView(popupView);
    }

    public final void clearClients() {
        achievementsClient = null;
        leaderboardsClient = null;
        playersClient = null;
    }

    /**
     * The achievement for this color count and score is unlocked only if the clients exist now; a
     * silent sign-in started here does not retry it.
     */
    public void pushAchievements(final Activity context, int colorCount, int score) {
        if (!isSignedIn())
            return;
        if (achievementsClient == null) {
            signInSilently(context, false);
            return;
        }
        // A null id means this score earns nothing and no unlock is sent.
        String achievementId = GameUtils.getAchievementFor(colorCount, score);
        Log.d("GooglePlayHelper", "pushAchievements  " + colorCount + " " + score + " " + achievementId);
        if (achievementId != null)
            achievementsClient.unlock(achievementId);
    }

    /**
     * Reads the local high scores for the color count and skips entries whose third field is "1".
     * The first other entry decides: its score, parsed as an integer, yields the ids to unlock.
     * The loop stops there even when no ids come back, so at most one entry is used per call.
     */
    public final void unlockAchievements(Activity context, int colorCount) {
        if (achievementsClient == null) {
            signInSilently(context, false);
            return;
        }
        List<String[]> scores = GamePrefs.getInstance().getHighScores(colorCount);
        for (String[] entry : scores) {
            if ("1".equals(entry[2]))
                continue;
            String score = entry[1];
            List<String> ids = GameUtils.getUnlockedAchievements(colorCount, Integer.valueOf(score));
            if (ids == null)
                break;
            for (String achievementId : ids) {
                achievementsClient.unlock(achievementId);
            }
            break;
        }

    }

    /**
     * Sends the score to the leaderboard chosen by color count; like pushAchievements, it drops
     * the score when the clients are missing.
     */
    public void pushScore(final Activity context, int colorCount, int score) {
        if (!isSignedIn())
            return;
        if (leaderboardsClient == null) {
            signInSilently(context, false);
            return;
        }
        Log.d("GooglePlayHelper", "pushScore: " + score);
        leaderboardsClient.submitScore(GameUtils.getLeaderboardId(colorCount), score);
    }

    /**
     * Stores the view even when signed out; popups are routed to it, anchored top-centre, only
     * when an account exists.
     */
    public void setPopupView(View popupView) {
        this.popupView = popupView;
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(App.context);
        if (signedInAccount != null) {
            GamesClient gamesClient = Games.getGamesClient(App.context, signedInAccount);
            gamesClient.setViewForPopups(popupView);
            gamesClient.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * When signed out this opens interactive sign-in. When signed in without clients it tries
     * silently with open set, so a silent failure falls back to interactive sign-in. In both cases
     * this call returns without showing the achievements screen.
     */
    public void showAchievements(final Activity context) {
        if (!isSignedIn()) {
            startSignIn(context);
            return;
        }
        if (achievementsClient == null) {
            signInSilently(context, true);
            return;
        }
        achievementsClient.getAchievementsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        context.startActivityForResult(intent, 5001);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        showErrorDialog(context, e, ResUtils.getString(StringIds.lib_achievements));
                    }
                });
    }

    /**
     * Same sign-in fallbacks as showAchievements; on success the all-leaderboards screen opens,
     * and on failure an error dialog names the leaderboard.
     */
    public void showLeaderboards(final Activity context) {
        if (!isSignedIn()) {
            startSignIn(context);
            return;
        }

        if (leaderboardsClient == null) {
            signInSilently(context, true);
            return;
        }
        leaderboardsClient.getAllLeaderboardsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        context.startActivityForResult(intent, 5001);
                    }
                })

                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        showErrorDialog(context, e, ResUtils.getString(StringIds.lib_leaderboard));
                    }
                });
    }

    /**
     * Does nothing when both feature clients already exist. The completion listener is bound to
     * the activity, so it is dropped if that activity stops first. Success builds the clients;
     * failure clears them and starts interactive sign-in only when open is true.
     */
    public void signInSilently(final Activity context, final boolean open) {
        Log.d("GooglePlayHelper", "signInSilently() " + isSignedIn() + " " + (leaderboardsClient != null) + " " + (achievementsClient != null));
        if (leaderboardsClient == null || achievementsClient == null) {
            signInClient
                    .silentSignIn()
                    .addOnCompleteListener(context, new OnCompleteListener<GoogleSignInAccount>() {
                        @Override
                        public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                            if (task.isSuccessful()) {

                                Log.d("GooglePlayHelper", "signInSilently(): success");
                                GoogleSignInAccount signedInAccount = task.getResult();
                                initClients(context, signedInAccount);
                            } else {

                                Log.d("GooglePlayHelper", "signInSilently(): failure", task.getException());

                                clearClients();
                                if (open) {
                                    startSignIn(context);
                                }
                            }
                        }
                    });
        }
    }

    public void startSignIn(Activity context) {
        // The 9001 request code is the one onActivityResult handles.
        context.startActivityForResult(signInClient.getSignInIntent(), 9001);
    }

    /**
     * Built once with the default games sign-in options; App.context must be set before
     * getInstance is first called.
     */
    public GooglePlayHelper() {
        signInClient = GoogleSignIn.getClient(App.context,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
    }


}
