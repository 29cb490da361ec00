package app.util;

import android.app.Activity;
import android.content.Intent;

public class ShareHelper {

	/**
	 * Shares plain text through the system chooser, with title as its heading and the subject.
	 */
	public static void share(Activity activity, String title, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, title));
	}
}
