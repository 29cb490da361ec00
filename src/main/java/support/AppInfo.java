/*
 * Reads this app's own PackageInfo through one helper and uses it in two ways: to turn the version
 * code into an int, and to build a confirm-only message dialog naming the app and its version.
 * When the package cannot be read, each use falls back, to 0 or to an empty version name.
 */
package support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.pm.PackageInfoCompat;

import app.dialog.MessageDialog;
import app.torsavo.theme.StringIds;
import app.util.ResUtils;

/**
 * The installed app's version, and the announcement behind the game icon's badge.
 */
public class AppInfo {

    /**
     * 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The cast keeps only the low 32 bits of the long code, dropping any major part held above
        // them.
        return info == null ? 0 : (int) PackageInfoCompat.getLongVersionCode(info);
    }

    /**
     * Names the app and its installed version; confirm closes it.
     */
    public static void openAnnouncement(Activity activity) {
        PackageInfo info = getPackageInfo(activity);
        final MessageDialog dialog = new MessageDialog(activity, ResUtils.getString(StringIds.torsavo_app_name),
                ResUtils.getString(StringIds.lib_version) + " " + (info == null ? "" : info.versionName));
        dialog.setPositiveButton(StringIds.lib_button_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
