/*
 * Builds a themed diamond dialog showing a balance, two or three reward rows and one action button
 * whose mode is chosen after construction. The constructor applies theme colors and icons, fills
 * the title, description and count labels, and sends button clicks through the replaceable
 * videoListener field. Callers then pick the button mode. showVideoUnavailable() disables the
 * button and shows a reason. showDiamondOffer() shows a diamond count and enables the button only
 * when a listener is given; showDiamondsOnly() calls it with no description. styleText() gives
 * reward row texts the theme text color at reduced opacity.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.common.AppConfig;
import app.torsavo.theme.LayoutIds;
import app.torsavo.theme.ViewIds;
import app.util.ResUtils;

public class DiamondDialog extends ThemedDialog {

    /**
     * The diamond icon inside the action button; showDiamondOffer() makes it visible.
     */
    public ImageView diamondIcon;

    public ImageView videoIcon;
    public View videoButton;
    /**
     * Read at click time rather than captured, so showDiamondOffer() can replace it after
     * construction. While it is null, clicks do nothing.
     */
    public View.OnClickListener videoListener;

    /**
     * One reward row: name and value are shown as given, next to a theme diamond icon.
     */
    public static class RewardItem {
        public String name;
        public String value;

        public RewardItem(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public DiamondDialog(Context context, String title, String desc, long diamondNum, String diamondDesc, List<RewardItem> rewardItems, boolean showDiamondNum) {
        super(context);
        // Inflate the content view from XML
        setContentView(LayoutIds.lib_dialog_diamond);

        findViewById(ViewIds.v_root).setBackgroundResource(AppConfig.theme.dialogBackground);
        TextView tv = (TextView) findViewById(ViewIds.tv_title);
        tv.setText(title);
        tv.setTextColor(ResUtils.getColor(AppConfig.theme.textColor));

        tv = (TextView) findViewById(ViewIds.tv_current);
        tv.setTextColor(ResUtils.getColor(AppConfig.theme.textColor));
        tv.setText(desc);
        tv = (TextView) findViewById(ViewIds.tv_diamond_num);
        tv.setTextColor(ResUtils.getColor(AppConfig.theme.textColor));
        // Concatenating with an empty string renders the count as plain decimal text, e.g. 1500
        // becomes "1500".
        tv.setText(diamondNum + "");
        tv = (TextView) findViewById(ViewIds.tv_desc);
        tv.setText(diamondDesc);
        tv.setTextColor(ResUtils.getColor(AppConfig.theme.textColor));
        tv.setAlpha(0.6f);
        ((ImageView) findViewById(ViewIds.iv_diamond)).setImageResource(AppConfig.theme.diamondIcon);
        videoButton = findViewById(ViewIds.v_confirm);

        videoIcon = videoButton.findViewById(ViewIds.iv_video);
        videoIcon.setImageResource(AppConfig.theme.videoIcon);

        diamondIcon = videoButton.findViewById(ViewIds.iv_diamond_btn);
        diamondIcon.setImageResource(AppConfig.theme.diamondIcon);
        videoButton.setBackgroundResource(AppConfig.theme.buttonBackground);
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoListener != null) {
                    videoListener.onClick(v);
                }
            }
        });
        ((TextView) videoButton.findViewById(ViewIds.tv_diamond_num2)).setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));

        // Only a positive theme height overrides the button height. Otherwise the height from the
        // XML layout is kept.
        if (AppConfig.theme.buttonHeight > 0)
            videoButton.getLayoutParams().height = AppConfig.theme.buttonHeight;

        // Rows one and two are always filled, so rewardItems needs at least two entries; a third
        // is optional.
        RewardItem rewardItem = rewardItems.get(0);
        (styleText((TextView) findViewById(ViewIds.tv_name_1))).setText(rewardItem.name);
        (styleText((TextView) findViewById(ViewIds.tv_value_1))).setText(rewardItem.value);
        ((ImageView) findViewById(ViewIds.iv_diamond_1)).setImageResource(AppConfig.theme.diamondIcon);

        rewardItem = rewardItems.get(1);
        (styleText((TextView) findViewById(ViewIds.tv_name_2))).setText(rewardItem.name);
        (styleText((TextView) findViewById(ViewIds.tv_value_2))).setText(rewardItem.value);
        ((ImageView) findViewById(ViewIds.iv_diamond_2)).setImageResource(AppConfig.theme.diamondIcon);

        if (rewardItems.size() >= 3) {
            rewardItem = rewardItems.get(2);
            (styleText((TextView) findViewById(ViewIds.tv_name_3))).setText(rewardItem.name);
            (styleText((TextView) findViewById(ViewIds.tv_value_3))).setText(rewardItem.value);
            ((ImageView) findViewById(ViewIds.iv_diamond_3)).setImageResource(AppConfig.theme.diamondIcon);
        } else {
            // With fewer than three items the third row is hidden. Items after the third are never
            // shown.
            findViewById(ViewIds.v_mission_3).setVisibility(View.GONE);
        }
    }

    /**
     * Returns the same view it was given, so the constructor can chain setText onto it.
     */
    public final TextView styleText(TextView tv) {
        tv.setTextColor(ResUtils.getColor(AppConfig.theme.textColor));
        tv.setAlpha(0.6f);
        return tv;
    }

    /**
     * A disabled view does not deliver clicks, so videoListener is not invoked while this state
     * holds. The half alpha makes the disabled state visible.
     */
    public void showVideoUnavailable(String reason) {
        videoButton.setVisibility(View.VISIBLE);
        videoButton.setAlpha(0.5f);
        videoButton.setEnabled(false);
        TextView videoDesc = (TextView) videoButton.findViewById(ViewIds.tv_video_desc);
        videoDesc.setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));
        videoDesc.setText(reason);
        videoDesc.setVisibility(View.VISIBLE);
    }

    public void showDiamondsOnly(long leftDiamonds, View.OnClickListener listener) {
        showDiamondOffer(null, leftDiamonds, listener);
    }

    public void showDiamondOffer(String desc, long leftDiamonds, View.OnClickListener listener) {
        videoButton.setVisibility(View.VISIBLE);

        // The button is enabled and fully opaque only when a listener is supplied. With null it is
        // shown at half alpha and ignores taps.
        boolean enabled = listener != null;

        videoButton.setAlpha(enabled ? 1f : 0.5f);
        videoButton.setEnabled(enabled);

        TextView diamondNumView = ((TextView) videoButton.findViewById(ViewIds.tv_diamond_num2));
        diamondNumView.setVisibility(View.VISIBLE);
        diamondNumView.setText(leftDiamonds + "");

        diamondIcon.setVisibility(View.VISIBLE);

        TextView videoDesc = ((TextView) videoButton.findViewById(ViewIds.tv_video_desc));
        // The description is hidden first and shown again only for a non-empty desc, so text from
        // an earlier call or from showVideoUnavailable() does not linger.
        videoDesc.setVisibility(View.GONE);

        this.videoListener = listener;
        if (desc != null && desc.length() > 0) {
            videoDesc.setTextColor(ResUtils.getColor(AppConfig.theme.buttonTextColor));
            videoDesc.setText(desc);
            videoDesc.setVisibility(View.VISIBLE);
        }
    }
}
