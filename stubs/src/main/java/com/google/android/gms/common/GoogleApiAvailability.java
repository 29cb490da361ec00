/*
 * Stand-in for GoogleApiAvailability of Google Play services (play-services-base; the served
 * class asks the Play services app, which this host does not have, whether it is installed). The stand-in services are
 * always there, so availability answers ConnectionResult.SUCCESS. Missing, outdated or disabled
 * services count as user-resolvable; their error dialog is a plain message dialog.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    /**
     * Null for an error that is not user-resolvable. There is no resolution screen to start, so
     * requestCode goes unused.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        if (!isUserResolvableError(errorCode))
            return null;
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services: " + GoogleApiAvailabilityLight.getInstance().getErrorString(errorCode))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
