/*
 * Stand-in for GoogleSignIn of Google Play services sign-in (play-services-auth; the served
 * client signs in only through the Play services app, which this host does not have).
 * Only the members GooglePlayHelper calls. There is no account picker and no server: every sign-in
 * answers from the static state below, which starts signed out.
 *
 * State a test sets by its own call:
 *   GoogleSignIn.signIn("Ann")   signed in now as player "Ann"; later sign-ins give that player.
 *   GoogleSignIn.signOut()       signed out; a silent sign-in fails with SIGN_IN_REQUIRED (4), an
 *                                interactive one (a non-null result intent) signs the last player in.
 *   GoogleSignIn.failWith(code)  signed out; silent and interactive sign-ins fail with
 *                                ApiException(new Status(code)), e.g. 12501 for a cancelled sign-in.
 *   GoogleSignIn.reset()         signed out, player "Player", no failure, records cleared.
 * Records the Play Games stand-in keeps (read them, or clear them with reset()):
 *   GoogleSignIn.submittedScores        leaderboard id -> best score submitted
 *   GoogleSignIn.unlockedAchievements   achievement ids unlocked
 * The interactive sign-in intent is a plain Intent (action GOOGLE_SIGN_IN); its result intent goes
 * to getSignedInAccountFromIntent, where null (an activity closed without a result) is a cancel.
 * The state is static and outlives a single test, so a test starts with GoogleSignIn.reset().
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class GoogleSignIn {

    /** Status code of a sign-in the player cancelled. */
    static final int SIGN_IN_CANCELLED = 12501;

    public static final Map<String, Long> submittedScores = new ConcurrentHashMap<>();
    public static final Set<String> unlockedAchievements = ConcurrentHashMap.newKeySet();

    private static GoogleSignInAccount account;
    private static String playerName = "Player";
    private static int failCode;

    private GoogleSignIn() {
    }

    public static void signIn(String displayName) {
        playerName = displayName;
        failCode = 0;
        account = new GoogleSignInAccount(displayName);
    }

    public static void signOut() {
        failCode = 0;
        account = null;
    }

    public static void failWith(int statusCode) {
        failCode = statusCode;
        account = null;
    }

    public static void reset() {
        playerName = "Player";
        signOut();
        submittedScores.clear();
        unlockedAchievements.clear();
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * Null when signed out.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }

    /**
     * Result of the interactive sign-in started with GoogleSignInClient.getSignInIntent().
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (failCode != 0)
            return failed(failCode);
        if (data == null)
            return failed(SIGN_IN_CANCELLED);
        account = new GoogleSignInAccount(playerName);
        return Tasks.forResult(account);
    }

    static Task<GoogleSignInAccount> silentSignIn() {
        if (account != null)
            return Tasks.forResult(account);
        return failed(failCode != 0 ? failCode : CommonStatusCodes.SIGN_IN_REQUIRED);
    }

    private static Task<GoogleSignInAccount> failed(int statusCode) {
        return Tasks.forException(new ApiException(new Status(statusCode)));
    }
}
