/*
 * Wraps LayoutInflater.from, returning the inflater bound to the given context.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

public class LayoutInflaterUtils {

	public static LayoutInflater from(Context context) {
		return LayoutInflater.from(context);
	}
}
