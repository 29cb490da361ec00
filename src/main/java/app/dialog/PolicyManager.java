/*
 * Shows a one-time policy agreement dialog and remembers in the private "policy" preferences
 * whether the user agreed. showPolicyDialog returns early unless the lowercased channel passes
 * MainThreadUtils.isAllowedPackage and the "policy_dlg_shown" flag is still false. Only then does
 * it build a PolicyDialog whose agree button stores the flag and whose disagree button dismisses
 * and finishes the host. onCompletion runs from the dismiss listener, which both button handlers
 * reach through dialog.dismiss(). The singleton is created on first access of the holder class and
 * reads AppConfig.context, which must already be set.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import app.util.MainThreadUtils;
import app.util.ResUtils;

import app.common.AppConfig;
import app.common.StringIds2;

public class PolicyManager {

	public static final class InstanceHolder {

		public static PolicyManager INSTANCE = new PolicyManager();

		public static PolicyManager getInstance() {
			return InstanceHolder.INSTANCE;
		}
	}

	/**
	 * Finishing the host as well means the user cannot stay in that activity without agreeing; the
	 * flag is left unset, so the dialog returns next time.
	 */
	public static void onDisagreeClicked(PolicyDialog dialog, Activity host, View v) {
		dialog.dismiss();
		host.finish();
	}

	public SharedPreferences preferences;

	public PolicyManager() {
		preferences = AppConfig.context.getSharedPreferences("policy", Context.MODE_PRIVATE);
	}

	public static PolicyManager getInstance() {
		return InstanceHolder.getInstance();
	}

	private void onAgreeClicked(PolicyDialog dialog, View v) {
		// The flag is written before dismissing, so onCompletion, run from the dismiss listener,
		// already sees the policy as accepted.
		preferences.edit().putBoolean("policy_dlg_shown", true).apply();
		dialog.dismiss();
	}

	public void setPolicyShown(boolean b) {
		if(preferences == null) return;
		preferences.edit().putBoolean("policy_dlg_shown", b).apply();
	}

	/**
	 * Returns true only when the dialog is shown. channel must be non-null; it is lowercased before
	 * the package check.
	 */
	public boolean showPolicyDialog(final Activity host, final String channel, final Runnable onShown, final Runnable onCompletion) {
		if(preferences == null)
			return false;
		// A channel that is not an allowed package never shows the dialog and leaves the stored
		// flag untouched.
		if(!MainThreadUtils.isAllowedPackage(channel.toLowerCase()))
			return false;
		boolean dialogShown = preferences.getBoolean("policy_dlg_shown", false);
		if(dialogShown){
			return false;
		}

		PolicyDialog dialog = new PolicyDialog(host);
		dialog.setNegativeButton(ResUtils.getString(StringIds2.user_agreement_cancel), (v) -> onDisagreeClicked(dialog, host, v));
		dialog.setPositiveButton(ResUtils.getString(StringIds2.user_agreement_ok), (v) -> onAgreeClicked(dialog, v));
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface p1) {
					if(onCompletion!=null)
						onCompletion.run();
				}
			});
		dialog.setCanceledOnTouchOutside(false);
		dialog.setConfirmBackground(AppConfig.theme.confirmBackground);
		dialog.show();
		// onShown runs only after show(), and only on this path that returns true.
		if(onShown != null) onShown.run();
		return true;
	}
}
