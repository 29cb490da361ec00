/*
 * Stand-in for FirebaseApp (firebase-common, not served): keeps the application Context the
 * Remote Config stand-in reads its defaults resource with. Each initializeApp call keeps the
 * Context it is given, so a newly started Application replaces the old one.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null)
            throw new IllegalStateException("FirebaseApp is not initialized: call initializeApp(Context) first");
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
