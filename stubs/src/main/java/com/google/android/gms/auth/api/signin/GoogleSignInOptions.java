/*
 * Stand-in for GoogleSignInOptions of Google Play services sign-in (play-services-auth; the
 * served client signs in only through the Play services app, which this host does not have).
 * The stand-in asks for no scopes, so the options carry nothing.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
