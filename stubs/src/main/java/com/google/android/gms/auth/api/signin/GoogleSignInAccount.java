/*
 * Stand-in for GoogleSignInAccount of Google Play services sign-in (play-services-auth; the
 * served client signs in only through the Play services app, which this host does not have):
 * the signed-in player, made by the GoogleSignIn stand-in. Opaque to the app; the Play Games
 * stand-in reads the display name.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String displayName;

    GoogleSignInAccount(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
