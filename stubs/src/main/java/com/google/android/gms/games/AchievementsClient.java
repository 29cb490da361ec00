/*
 * Stand-in for AchievementsClient of Google Play Games services (play-services-games, not
 * served). Unlocked ids go to GoogleSignIn.unlockedAchievements; the achievements screen is a
 * plain Intent (action SHOW_ACHIEVEMENTS), handed out while a player is signed in.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AchievementsClient {

    AchievementsClient() {
    }

    public void unlock(String id) {
        GoogleSignIn.unlockedAchievements.add(id);
    }

    /**
     * Fails with SIGN_IN_REQUIRED once the player is signed out.
     */
    public Task<Intent> getAchievementsIntent() {
        if (GoogleSignIn.getLastSignedInAccount(null) == null)
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"));
    }
}
