/*
 * Stand-in for Player of Google Play Games services (play-services-games, not served).
 */
package com.google.android.gms.games;

public class Player {

    private final String displayName;

    Player(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
