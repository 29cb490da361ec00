/*
 * Stand-in for GoogleSignInClient of Google Play services sign-in (play-services-auth; the
 * served client signs in only through the Play services app, which this host does not have).
 * Sign-ins answer from the GoogleSignIn stand-in's state (see its top comment).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    /**
     * Completed at once: the signed-in account, or an ApiException (SIGN_IN_REQUIRED when signed
     * out, the failing code when one is set).
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        return GoogleSignIn.silentSignIn();
    }

    /**
     * A plain Intent; its result goes to GoogleSignIn.getSignedInAccountFromIntent.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
