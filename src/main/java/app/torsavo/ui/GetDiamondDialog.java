package app.torsavo.ui;

import android.view.View;
import android.widget.Toast;

import com.galnono.android.game.torsavo.activity.GameActivity;

import app.dialog.MessageDialog;
import app.torsavo.theme.StringIds;
import app.util.ResUtils;
import app.util.ToastUtils;

/**
 * Offered when an undo needs a diamond and none is left: a rewarded video (id 2009) gives
 * diamonds. GameActivity grants them and dismisses this dialog once the video has closed.
 */
public class GetDiamondDialog extends MessageDialog {

    public GetDiamondDialog(GameActivity activity) {
        super(activity, ResUtils.getString(StringIds.lib_get_diamond),
                ResUtils.getString(StringIds.lib_not_enough_diamonds));
        setPositiveButton(StringIds.lib_view_ad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TorsaVoConfig.getInstance().tryShowAd(new int[]{0, 1}, 2009)) {
                    ToastUtils.showToastResource(StringIds.lib_try_later, Toast.LENGTH_LONG);
                }
            }
        });
        setNegativeButton(StringIds.lib_button_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
