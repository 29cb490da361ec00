/*
 * Stand-in for LeaderboardsClient of Google Play Games services (play-services-games, not
 * served). Submitted scores go to GoogleSignIn.submittedScores, the best per leaderboard id kept;
 * the leaderboards screen is a plain Intent (action SHOW_LEADERBOARDS), handed out while a player
 * is signed in.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {

    LeaderboardsClient() {
    }

    public void submitScore(String leaderboardId, long score) {
        GoogleSignIn.submittedScores.merge(leaderboardId, score, Math::max);
    }

    /**
     * Fails with SIGN_IN_REQUIRED once the player is signed out.
     */
    public Task<Intent> getAllLeaderboardsIntent() {
        if (GoogleSignIn.getLastSignedInAccount(null) == null)
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS"));
    }
}
