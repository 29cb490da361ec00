/*
 * Stand-in for FirebaseAnalytics (firebase-analytics, not served); no network. Each event is
 * written to the Android log (tag "FirebaseAnalytics") with its parameters, and kept in memory:
 * a test reads FirebaseAnalytics.getLoggedEvents() (oldest first, the last 100) and empties it
 * with clearLoggedEvents(). The list is static and outlives a single test.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static final int MAX_EVENTS = 100;

    private static final List<Event> events = new ArrayList<>();

    private static FirebaseAnalytics instance;

    /**
     * A logged event; params is a copy of the Bundle given, or null.
     */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "logEvent " + name + " " + params);
        synchronized (events) {
            if (events.size() == MAX_EVENTS)
                events.remove(0);
            events.add(new Event(name, params != null ? new Bundle(params) : null));
        }
    }

    public static List<Event> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static void clearLoggedEvents() {
        synchronized (events) {
            events.clear();
        }
    }
}
