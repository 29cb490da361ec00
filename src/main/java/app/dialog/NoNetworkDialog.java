/*
 * Shows a themed dialog with one message and a single confirm button whose click forwards to
 * confirmListener when one is set. setConfirmEnabled both disables the button and fades it to half
 * opacity as a visible cue.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ResUtils;
import app.common.AppConfig;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;

public class NoNetworkDialog extends ThemedDialog {

    public TextView confirmButton;
    public View.OnClickListener confirmListener;

    public NoNetworkDialog(final Context context, String message, String confirmText) {
        super(context);
        setContentView(LayoutIds.lib_dialog_no_network);

        findViewById(ViewIds.v_root).setBackgroundResource(AppConfig.theme.dialogBackground);

        TextView txtMessage = findViewById(ViewIds.tv_message);
        txtMessage.setTextColor(ResUtils.getColor(AppConfig.theme.textColor));
        txtMessage.setText(message);

        confirmButton = findViewById(ViewIds.tv_confirm);
        confirmButton.setText(confirmText);
        confirmButton.setBackgroundResource(AppConfig.theme.positiveButtonBackground);
        confirmButton.setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(confirmListener != null)
                    confirmListener.onClick(v);
            }
        });

        // The cast requires the button's parent to be a LinearLayout; the height is overridden
        // only for a positive theme value.
        if (AppConfig.theme.buttonHeight > 0) {
            ((LinearLayout.LayoutParams)confirmButton.getLayoutParams()).height = AppConfig.theme.buttonHeight;
        }
    }

    public void setConfirmEnabled(boolean enable) {
        confirmButton.setEnabled(enable);
        confirmButton.setAlpha(enable ? 1.0f : 0.5f);
    }

    /**
     * May be set after construction, because the click handler reads the field on each click.
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
