/*
 * Forwards analytics events to Firebase Analytics unless disabled at construction; the lifecycle
 * callbacks do nothing.
 */
package com.galnono.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import common.Logger;

import tracking.AnalyticsProxy;

public class FirebaseProxy implements AnalyticsProxy {
    public FirebaseAnalytics mFirebaseAnalytics;
    public boolean analyticsDisabled;

    public FirebaseProxy(Context context, Boolean analyticsDisabled, String gaID) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Fixed for the lifetime of the instance; nothing here changes it later.
        this.analyticsDisabled = analyticsDisabled;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void setActivity(Activity act) {

    }

    @Override
    public void logEvent(String event, Bundle bundle) {
        // Every call is logged, even when the event is then dropped for being null or because
        // analytics is disabled.
        Logger.debug("FirebaseProxy", "logEvent " + event + ", bundle " + bundle);
        if (event != null && !analyticsDisabled) {
            mFirebaseAnalytics.logEvent(event, bundle);
        }
    }
}
