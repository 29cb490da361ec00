/*
 * Reads the install referrer string from the Play Install Referrer library, splits it into utm
 * parameters and, for two recognized patterns, logs an analytics event and stores the referrer in
 * AdConfig. The stored value makes readReferrer skip the same referrer on later reads. A referrer
 * that matches neither pattern is not stored and is parsed again on each read.
 */
package com.galnono.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import common.Logger;
import common.AdConfig;

import adapter.AdStore;

import modules.ActivityModule;

import tracking.Analytics;

/**
 * On each setActivity call, this connects to the Play Install Referrer service. It reads the
 * referrer once the connection reports OK and then ends the connection.
 */
public class PlayInstallReferer extends ActivityModule {
    /**
     * Built once per instance; connect reuses it for every attempt.
     */
    public InstallReferrerClient client;

    public PlayInstallReferer(Context context) {
        InstallReferrerClient.Builder builder = InstallReferrerClient.newBuilder(context);
        client = builder.build();
    }

    @Override
    public void setActivity(Activity act) {
        // Each activity change asks for a connection, but connect does nothing while the client is
        // already ready.
        connect();
    }

    public static void processReferrer(PlayInstallReferer installReferer) {
        installReferer.readReferrer();
    }

    public final void readReferrer() {
        try {
            // Called from the OK branch of the listener, after the connection is ready.
            ReferrerDetails response = client.getInstallReferrer();
            String referrerUrl = response.getInstallReferrer();
            long referrerClickTime = response.getReferrerClickTimestampSeconds();
            long appInstallTime = response.getInstallBeginTimestampSeconds();
            boolean instantExperienceLaunched = response.getGooglePlayInstantParam();

            Logger.debug("PlayInstallReferer", "Referrer URL: " + referrerUrl + ", clickTime " + referrerClickTime + ", installTime " + appInstallTime + ", instantExperienceLaunched " + instantExperienceLaunched);
            // Skip a referrer that was already handled
            if (referrerUrl != null && !referrerUrl.equalsIgnoreCase(AdConfig.getInstance().getInstallReferrer())) {
                // Example: "utm_source=google&utm_medium=cpc&utm_campaign=spring" yields source
                // google, medium cpc, campaign spring and term null.
                String[] infoArray = referrerUrl.split("&");
                String utmSource = null;
                String utmMedium = null;
                String utmTerm = null;
                String utmCampaign = null;
                for (String info : infoArray) {
                    String[] pair = info.split("=");
                    // Pieces without exactly one '=' are skipped, such as "flag", "a=b=c" or
                    // "utm_term=" (split drops the trailing empty string); a repeated key keeps
                    // its last value.
                    if (pair.length != 2) continue;
                    String key = pair[0];
                    String value = pair[1];
                    if ("utm_source".equalsIgnoreCase(key)) {
                        utmSource = value;
                    } else if ("utm_medium".equalsIgnoreCase(key)) {
                        utmMedium = value;
                    } else if ("utm_term".equalsIgnoreCase(key)) {
                        utmTerm = value;
                    } else if ("utm_campaign".equalsIgnoreCase(key)) {
                        utmCampaign = value;
                    }
                }

                // The event carries utm_source even when it is null.
                if (utmTerm != null && utmTerm.equalsIgnoreCase("fv")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("utm_source", utmSource);
                    Analytics.getInstance().logEvent("admodule_install_referrer", bundle);
                    AdConfig.getInstance().setInstallReferrer(referrerUrl);
                }

                // Checked independently of the branch above, so one referrer can log both events,
                // and both store the same URL.
                if (utmSource != null && utmSource.equalsIgnoreCase("google") && utmMedium != null && utmMedium.equalsIgnoreCase("cpc")) {
                    Bundle bundle = new Bundle();
                    if (utmCampaign != null) {
                        bundle.putString("campaign", utmCampaign);
                    }
                    Analytics.getInstance().logEvent("admob_install", bundle);
                    AdConfig.getInstance().setInstallReferrer(referrerUrl);
                    AdConfig.getInstance().setAdmobInstall(true);

                    AdStore.getInstance().onAdmobInstall();
                }
            }
        } catch (RemoteException e) {
            // After a failed read nothing is stored, so the referrer is processed again on the
            // next successful connection.
            e.printStackTrace();
        }
    }

    public final void connect() {
        // Because the OK branch ends the connection, a later call can connect and read again; the
        // equality check in readReferrer keeps a stored referrer from being handled twice.
        if (client != null && !client.isReady()) {
            client.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            Logger.debug("PlayInstallReferer", "Install Referrer API is ready to use");
                            processReferrer(PlayInstallReferer.this);
                            // Only the OK branch ends the connection; the other response codes
                            // just log.
                            client.endConnection();
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            Logger.debug("PlayInstallReferer", "Install Referrer API is not available.");
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            Logger.debug("PlayInstallReferer", "Install Referrer API service is unavailable now.");
                            break;
                    }
                }

                // A dropped connection is ignored; the next setActivity call tries to connect
                // again while the client is not ready.
                @Override
                public void onInstallReferrerServiceDisconnected() {

                }
            });
        }
    }
}
