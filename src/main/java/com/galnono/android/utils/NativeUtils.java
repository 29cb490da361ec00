/*
 * Loads a native library once when the class initializes and uses it to run a signature check,
 * showing a piracy dialog if the library failed to load, the native call throws, or a result
 * reported through onResult is nonzero.
 */
package com.galnono.android.utils;

import android.content.Context;
import android.util.Log;

import app.util.MainThreadUtils;

public class NativeUtils {
    private static boolean libReady = false;
    private static boolean isValid = true;
    private static boolean checked = false;

    static {
        try {
            System.loadLibrary("fvutils");
            libReady = true;
        } catch (Throwable e) {
            e.printStackTrace();
            libReady = false;
        }

    }

    public static boolean isReady() {
        return libReady;
    }

    public static boolean isValid(Context c) {
        // While the library is missing, checked stays false, so each call repeats the check and
        // shows the dialog again.
        if (!checked) {
            signatureCheck(c);
        }
        return isValid;
    }

    public static void signatureCheck(Context c) {
        if (!libReady) {
            MainThreadUtils.showPiracyDialog(c);
            return;
        }
        checked = true;
        boolean ok = true;
        // The return value of check is not used; only a failing call counts.
        try {
            check(c);
        } catch (Throwable t) {
            ok = false;
        }
        if (!ok) {
            MainThreadUtils.showPiracyDialog(c);
        }
    }

    public static void onResult(Context c, int r) {
        Log.e("NativeUtils", "onResult " + r);
        // Only a nonzero result clears isValid, and nothing here sets it back to true.
        if (r != 0) {
            isValid = false;
            MainThreadUtils.showPiracyDialog(c);
        }
    }

    public static native int check(Context c);
}
