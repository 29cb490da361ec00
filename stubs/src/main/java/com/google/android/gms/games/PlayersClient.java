/*
 * Stand-in for PlayersClient of Google Play Games services (play-services-games, not served):
 * the current player is the client's account while a player is signed in.
 */
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {

    private final GoogleSignInAccount account;

    PlayersClient(GoogleSignInAccount account) {
        this.account = account;
    }

    /**
     * Fails with SIGN_IN_REQUIRED once the player is signed out.
     */
    public Task<Player> getCurrentPlayer() {
        if (GoogleSignIn.getLastSignedInAccount(null) == null)
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        return Tasks.forResult(new Player(account.getDisplayName()));
    }
}
