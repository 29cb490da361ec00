/*
 * Loads the native library when the class is first initialized and records the outcome in
 * nativeLoaded. The public wrappers forward to the native methods only when loading succeeded, and
 * otherwise do nothing.
 */
package com.galnono.ad;

import android.content.Context;

public class AdNativeUtils {

    public static boolean nativeLoaded = false;
    static {
        try {
            System.loadLibrary("fvads");
            nativeLoaded = true;
        } catch (Throwable e) {
            e.printStackTrace();
            nativeLoaded = false;
        }
    }

    private native static void init(Context context);

    private native static void setInfo(Context context, String sha256);

    public static void initNative(Context context) {
        if (nativeLoaded) init(context);
    }

    public static void setInfoIfLoaded(Context context, String sha256) {
        if (nativeLoaded) setInfo(context, sha256);
    }
}
