/*
 * Shows the user agreement text with a tappable policy link and two themed buttons. The link
 * target depends on region, and outside China it carries the device language code as a query
 * parameter, e.g. lang=fr. Button clicks forward to the public positiveListener and
 * negativeListener fields. setPositiveButton and setNegativeButton set those fields along with the
 * label and visibility.
 */
package app.dialog;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.util.AppStoreUtils;
import app.util.RegionUtils;
import app.util.ResUtils;
import java.util.Locale;
import app.common.AppConfig;
import app.torsavo.theme.LayoutIds;
import app.common.StringIds2;
import app.torsavo.theme.ViewIds;

public class PolicyDialog extends ThemedDialog {

    public TextView confirmButton;
    public TextView cancelButton;
    public View bottomButtons;

    public PolicyDialog(final Context context) {
        super(context);

        setContentView(LayoutIds.lib_dialog_policy);

        String policyUrl = RegionUtils.isChinaRegion()
                ? "http://www.policyhost.example/privay-policy-cn/"
                : "http://www.policyhost.example/policy?lang=" + Locale.getDefault().getLanguage();

        // The formatted string receives the app name and an HTML anchor around the localized
        // agreement title.
        String msg = ResUtils.getFormattedString(
                StringIds2.user_agreement_content,
                AppStoreUtils.getAppName(context),
                "<a href=\"" + policyUrl + "\">" + ResUtils.getString(StringIds2.user_agreement) + "</a>"
        );
        // Html.fromHtml turns the anchor into a link span, and LinkMovementMethod below makes it
        // respond to taps.
        Spanned span = Html.fromHtml(msg);
        TextView messageView = findViewById(ViewIds.tv_message);
        messageView.setText(span);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(ViewIds.v_root).setBackgroundResource(AppConfig.theme.dialogBackground);

        bottomButtons = findViewById(ViewIds.bottom_btn_layout);

        confirmButton = (TextView) findViewById(ViewIds.tv_confirm);
        confirmButton.setBackgroundResource(AppConfig.theme.positiveButtonBackground);
        confirmButton.setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));
        if (AppConfig.theme.buttonHeight > 0) {
            confirmButton.getLayoutParams().height = AppConfig.theme.buttonHeight;
        }


        // The cancel button takes only the theme text colour; unlike confirm, it gets no theme
        // background or height.
        cancelButton = (TextView) findViewById(ViewIds.tv_cancel);
        cancelButton.setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at click time, so listeners set after construction take
                // effect, and null leaves the button inert.
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            }
        });

        skipBackPress(true);
    }

    public void setConfirmBackground(int resId) {
        confirmButton.setBackgroundResource(resId);
    }

    /**
     * Showing either button also reveals the shared bottom layout.
     */
    public void setNegativeButton(String btnTxt, View.OnClickListener listener) {
        bottomButtons.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(btnTxt);

        negativeListener = listener;
    }

    public void setPositiveButton(String btnTxt, View.OnClickListener listener) {
        bottomButtons.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(btnTxt);

        positiveListener = listener;
    }

    /**
     * Public, so callers may also assign listeners directly.
     */
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
}
