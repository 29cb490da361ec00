/*
 * Shows a themed dialog with a title, one text input and confirm and cancel buttons. The confirm
 * button is enabled only while the input holds text other than whitespace. The constructor wires
 * fixed click wrappers that forward to positiveListener and negativeListener, and it hides the
 * cancel button until setNegativeButton is called. The input is filled last, after the text
 * watcher is attached, so the starting text already sets the confirm state. Callers read the
 * result through getInputText or through the exposed EditText.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ResUtils;

import app.common.AppConfig;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;

public class EditTextDialog extends ThemedDialog {
    public EditText inputView;
    public TextView titleText;
    public TextView confirmText;
    public TextView cancelText;
    public View.OnClickListener negativeListener;
    public View.OnClickListener positiveListener;

    public EditTextDialog(Context context, String title, String text) {
        super(context);
        setContentView(LayoutIds.lib_dialog_edittext);
        findViewById(ViewIds.v_root).setBackgroundResource(AppConfig.theme.rootBackground);
        titleText = findViewById(ViewIds.tv_title);
        titleText.setText(title);
        inputView = findViewById(ViewIds.tv_input);
        confirmText = findViewById(ViewIds.tv_confirm);
        cancelText = findViewById(ViewIds.tv_cancel);
        confirmText.setBackgroundResource(AppConfig.theme.confirmBackground);
        cancelText.setBackgroundResource(AppConfig.theme.cancelBackground);
        confirmText.setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));
        cancelText.setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));
        // Cancel stays hidden until setNegativeButton makes it visible again.
        cancelText.setVisibility(View.GONE);

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            }
        });

        // The watcher is registered before the setText call at the end of the constructor, so the
        // starting text fires onTextChanged and sets the confirm state. Empty or all-space text
        // starts the button disabled at half opacity.
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed length decides the state: "  " counts as empty and disables confirm,
                // while " a" enables it at full opacity.
                if (s.toString().trim().length() > 0) {
                    confirmText.setEnabled(true);
                    confirmText.setAlpha(1f);
                } else {
                    confirmText.setEnabled(false);
                    confirmText.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputView.setText(text);
    }

    public EditText getInputView() {
        return inputView;
    }

    public String getInputText() {
        // Returns the raw text without trimming, so spaces around it are included even though they
        // did not count toward enabling confirm.
        return inputView.getText().toString();
    }

    public void setNegativeButton(int titleRes, View.OnClickListener listener) {
        // Resolves the string resource through ResUtils and delegates to the String overload
        // below.
        setNegativeButton(ResUtils.getString(titleRes), listener);
    }

    public void setPositiveButton(int titleRes, View.OnClickListener listener) {
        setPositiveButton(ResUtils.getString(titleRes), listener);
    }

    public void setNegativeButton(String title, View.OnClickListener listener) {
        cancelText.setVisibility(View.VISIBLE);
        cancelText.setText(title);
        negativeListener = listener;
    }

    public void setPositiveButton(String title, View.OnClickListener listener) {
        confirmText.setVisibility(View.VISIBLE);
        confirmText.setText(title);
        positiveListener = listener;
    }
}
