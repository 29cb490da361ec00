package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class FeedbackUtils {

	/**
	 * Opens a mail app with the subject filled in; the user picks the address. The chooser shows a
	 * notice instead of failing when no mail app is installed.
	 */
	public static void sendFeedback(Activity activity, String appName) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, appName + " Feedback");
		activity.startActivity(Intent.createChooser(intent, appName));
	}
}
