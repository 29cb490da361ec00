/*
 * Stand-in for FirebaseRemoteConfigSettings (firebase-config, not served). The Remote Config
 * stand-in has no server to fetch from, so the settings carry nothing.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
