/*
 * Builds and shows the in-game settings menu and the difficulty picker. The constructor assembles
 * every menu item once, and the switches write to GamePrefs as they change. The settingsChanged
 * flag, reset on each showMenu, records whether anything changed during that showing, so a caller
 * can read isSettingsChanged from the listener given to setDismissListener. The difficulty picker
 * offers presets 5, 7 and 9, taken from the parallel colorCounts and boardSizes lists, plus a
 * custom entry that opens CustomDifficultyDialog. Several callbacks cast the activity to
 * GameActivity, so the menu expects to be created with one.
 */
package app.game.menu;

import app.torsavo.theme.ColorIds;
import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.StringIds;
import app.torsavo.ui.TorsaVoConfig;
import app.torsavo.ui.TorsaVoGame;
import app.dialog.BackgroundSettingItem;
import app.dialog.ClickCountDialog;
import app.dialog.DialogItem;
import app.dialog.GuideDialog;
import app.dialog.SettingButtonItem;
import app.dialog.SettingsDialog;
import app.dialog.SwitchSettingItem;
import app.dialog.TextSettingItem;
import config.AdConfigApplier;
import app.util.DensityUtils;
import app.util.ResUtils;
import app.util.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Toast;

import torsavo.support.TorsaVoUtils;
import torsavo.support.GamePrefs;
import torsavo.ui.GameFragment;

import com.galnono.android.game.torsavo.activity.GameActivity;

import java.util.ArrayList;
import java.util.List;

import remoteconfig.RemoteConfigManager;

public class SettingsMenu {

    private Activity activity;
    /**
     * Built once in buildItems and reused by showMenu and setDismissListener, so those need the
     * constructor to have finished.
     */
    private SettingsDialog menuDialog;

    private ClickCountDialog aboutDialog;
    private boolean settingsChanged = false;
    /**
     * Parallel lists indexed by picker position: index i pairs colorCounts.get(i) with
     * boardSizes.get(i). They are filled in buildItems, so the picker needs the constructor to
     * have run.
     */
    private final List<Integer> colorCounts = new ArrayList<>();
    private final List<Integer> boardSizes = new ArrayList<>();
    /**
     * Counts real on/off changes of the challenge switch over this menu's lifetime. Unlike
     * settingsChanged, showMenu does not reset it.
     */
    private int challengeToggleCount = 0;

    public SettingsMenu(Activity act){
        this.activity = act;
        buildItems();
        // Cleared after building so that setting up the items never counts as a change.
        settingsChanged = false;
    }

    private void showAboutDialog(View view) {
        // The about dialog is created on the first tap and then reused, so recordTap sees every
        // tap across opens.
        if(aboutDialog == null){
            String releaseTime = "2024-07-18 20:29:17";
            aboutDialog = new ClickCountDialog(view.getContext(), releaseTime);
        }
        aboutDialog.recordTap();
    }

    /**
     * Shows the guide image with one button that closes the dialog. dismissListener is set on the
     * dialog and runs on any dismissal; the settings menu's own guide button passes null.
     */
    public static void showGuideDialog(Context context, String buttonText, DialogInterface.OnDismissListener dismissListener){
        List<GuideDialog.GuideItem> guideItem = new ArrayList<>();
        guideItem.add(new GuideDialog.GuideItem(null, DrawableIds.torsavo_guide));

        GuideDialog dialog = new GuideDialog(context, null, guideItem);
        dialog.setPositiveButton(buttonText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    /**
     * Builds the difficulty row. Its label is the stored color count, or the customize text when
     * the stored setup is custom. On the preset-change path a tap marks the settings changed,
     * relabels the row and shows a toast. The pick-only action is null, so repeating the current
     * preset does nothing here. Starting a custom setup closes the menu and starts a new game.
     */
    private DialogItem createDifficultyItem(){
        SettingButtonItem difficultyItem = new SettingButtonItem(ResUtils.getString(StringIds.lib_settings_difficulty));
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDifficultyPicker(new Runnable() {
                    @Override
                    public void run() {
                        settingsChanged = true;
                        if(GamePrefs.getInstance().isCurrentConfigCustom()){
                            difficultyItem.setButtonText(
                                    ResUtils.getString(StringIds.lib_customize));
                        } else  {
                            int colorCount = GamePrefs.getInstance().getColorCount();
                            difficultyItem.setButtonText(formatColorCount(colorCount, GamePrefs.getInstance().getBoardSize()));
                        }
                        ToastUtils.showToastResource(StringIds.torsavo_setting_take_effect, Toast.LENGTH_LONG);
                    }
                }, null, new Runnable() {
                    @Override
                    public void run() {
                        // The menu closes before startGame, which reads the values that
                        // CustomDifficultyDialog has just stored in GamePrefs.
                        menuDialog.dismiss();
                        ((GameActivity)activity).startGame(GamePrefs.getInstance().getBoardSize(), GamePrefs.getInstance().getColorCount(), GamePrefs.getInstance().getQuantityToBurn(), false);
                    }
                });
            }
        };
        difficultyItem.setButtonText(GamePrefs.getInstance().isCurrentConfigCustom() ? ResUtils.getString(StringIds.lib_customize) : formatColorCount(GamePrefs.getInstance().getColorCount(), GamePrefs.getInstance().getBoardSize()));
        difficultyItem.setClickListener(clickListener);
        difficultyItem.setBackgroundRes(DrawableIds.torsavo_btn_click_green_selector);
        return difficultyItem;
    }

    public int getChallengeToggleCount() {
        return challengeToggleCount;
    }

    /**
     * Only the color count is shown, so 7 gives "7"; the board size argument does not change the
     * text.
     */
    private String formatColorCount(int colorCount, int boardSize){
        return "" + colorCount;
    }

    private void buildItems() {
        // Clearing first keeps each list at three entries if buildItems runs again.
        colorCounts.clear();
        colorCounts.add(5);
        colorCounts.add(7);
        colorCounts.add(9);

        boardSizes.clear();
        // Board sizes for presets 5, 7 and 9, in that order, are 8, 9 and 9.
        boardSizes.add(8);
        boardSizes.add(9);
        boardSizes.add(9);

        List<DialogItem> items = new ArrayList<>();

        SwitchSettingItem soundItem = new SwitchSettingItem(ResUtils.getString(StringIds.lib_settings_sounds_title));
        // The sound switch writes on every callback without comparing with the stored value, and
        // always marks the settings changed.
        soundItem.setChecked(GamePrefs.getInstance().isSoundEnabled());
        soundItem.setSwitchLabels(ResUtils.getString(StringIds.lib_on), ResUtils.getString(StringIds.lib_off));
        soundItem.setThumbRes(DrawableIds.torsavo_switch_bg);
        soundItem.setCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settingsChanged = true;
                GamePrefs.getInstance().setSoundEnabled(isChecked);
            }
        });
        items.add(soundItem);

        SwitchSettingItem challengeItem = new SwitchSettingItem(ResUtils.getString(StringIds.torsavo_settings_challenge_title));
        // An absent key reads as true, so the challenge switch starts on by default.
        challengeItem.setChecked(GamePrefs.getInstance().getBoolean("KEY_ENABLE_CHALLENGE", true));
        challengeItem.setSwitchLabels(ResUtils.getString(StringIds.lib_on), ResUtils.getString(StringIds.lib_off));
        challengeItem.setThumbRes(DrawableIds.torsavo_switch_bg);
        challengeItem.setCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored value is compared first, so settingsChanged, the toggle count and the board
                // refresh change only on a real toggle, not on a callback that repeats the current
                // state.
                boolean enableChallenge = GamePrefs.getInstance().getBoolean("KEY_ENABLE_CHALLENGE", true);
                if(enableChallenge != isChecked){
                    settingsChanged = true;
                    challengeToggleCount++;
                    GamePrefs.getInstance().putBoolean("KEY_ENABLE_CHALLENGE", isChecked);
                    ((GameActivity)activity).gameBoard.updateChallengeView();
                }

            }
        });
        items.add(challengeItem);

        // The undo switch is added only when the remote config value for this key equals 1.
        long allowUndo = RemoteConfigManager.getInstance().getLong(ResUtils.getString(StringIds.torsavo_Setting_Allow_Undo));
        if(allowUndo == 1){
            SwitchSettingItem undoItem = new SwitchSettingItem(ResUtils.getString(StringIds.lib_action_undo));
            undoItem.setChecked(GamePrefs.getInstance().getBoolean("KEY_ENABLE_UNDO", true));
            undoItem.setSwitchLabels(ResUtils.getString(StringIds.lib_on), ResUtils.getString(StringIds.lib_off));
            undoItem.setThumbRes(DrawableIds.torsavo_switch_bg);
            undoItem.setCheckedListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // As with the challenge switch, only a real change of the stored state sets
                    // the flag and refreshes the board's undo button. Turning undo on also shows a
                    // toast with the undo limit.
                    boolean enable = GamePrefs.getInstance().getBoolean("KEY_ENABLE_UNDO", true);
                    if(enable != isChecked){
                        settingsChanged = true;
                        GamePrefs.getInstance().putBoolean("KEY_ENABLE_UNDO", isChecked);
                        ((GameActivity)activity).gameBoard.updateUndoVisibility();
                        if(isChecked){
                            ToastUtils.showToast(ResUtils.getFormattedString(StringIds.lib_settings_allow_undo_hint,
                                    GameFragment.getUndoLimit()), Toast.LENGTH_LONG);
                        }
                    }
                }
            });
            items.add(undoItem);
        }

        DialogItem difficultyItem = createDifficultyItem();

        items.add(difficultyItem);

        SettingButtonItem statisticsItem = new SettingButtonItem(ResUtils.getString(StringIds.lib_title_activity_statistics));
        statisticsItem.setButtonText(ResUtils.getString(StringIds.lib_action_view))
                .setBackgroundRes(DrawableIds.torsavo_btn_click_yellow_selector);
        statisticsItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new LeaderboardMenu is built on each tap, so it reads the latest scores. The
                // tab follows the stored color count: 5 opens tab 0, 7 opens tab 1, and any other
                // count opens tab 2, so a custom count such as 4 opens the 9 tab.
                LeaderboardMenu menu = new LeaderboardMenu(activity);
                int colorCount = GamePrefs.getInstance().getColorCount();
                menu.selectTab(colorCount == 5 ? 0 : colorCount == 7 ? 1 : 2);
                menu.showLeaderboards();
            }
        });

        items.add(statisticsItem);

        SettingButtonItem guideItem = new SettingButtonItem(ResUtils.getString(StringIds.lib_app_guide));
        guideItem.setButtonText(ResUtils.getString(StringIds.lib_action_view))
                .setBackgroundRes(DrawableIds.torsavo_btn_click_red_selector);
        guideItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide opened from settings has no dismiss action.
                showGuideDialog(activity, ResUtils.getString(StringIds.lib_button_confirm), null);
            }
        });
        items.add(guideItem);

        DialogItem backgroundSettingItem = new BackgroundSettingItem(DrawableIds.torsavo_line_input);
        backgroundSettingItem.setTopSpacing(DensityUtils.dpToPx(24));
        items.add(backgroundSettingItem);
        TextSettingItem tipItem = new TextSettingItem(ResUtils.getString(StringIds.lib_app_rate_hint));
        tipItem.setTopSpacing(DensityUtils.dpToPx(16));
        items.add(tipItem);

        SettingButtonItem rateItem = new SettingButtonItem(ResUtils.getString(StringIds.lib_app_rate));
        rateItem.setHideName(true).setButtonText(ResUtils.getString(StringIds.lib_app_rate))
                .setBackgroundRes(DrawableIds.torsavo_btn_click_blue_selector);
        rateItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GameActivity)activity).requestRating();
            }
        });
        // The spacing is applied in the same expression that adds the row, since setTopSpacing's
        // result is what gets added.
        items.add(rateItem.setTopSpacing(DensityUtils.dpToPx(16)));

        // The more-games row exists only when the ad config enables it, and its dot shows only
        // when the stored dot flag is set.
        if(AdConfigApplier.isMoreGamesVisible()){
            SettingButtonItem moreGamesItem = new SettingButtonItem(ResUtils.getString(StringIds.lib_more_games));
            moreGamesItem.setHideName(true);
            moreGamesItem.setBadge(ResUtils.getBitmap(DrawableIds.torsavo_dot),
                    DensityUtils.dpToPx(8), DensityUtils.dpToPx(6), DensityUtils.dpToPx(20));
            if(AdConfigApplier.isMoreGamesDot()){
                moreGamesItem.setShowDot(true);
            }
            moreGamesItem.setButtonText(ResUtils.getString(StringIds.lib_more_games))
                    .setBackgroundRes(DrawableIds.torsavo_btn_click_blue_selector);
            moreGamesItem.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dot is cleared on both the row and the stored flag, so it stays hidden
                    // now and in menus built later.
                    moreGamesItem.setShowDot(false);
                    AdConfigApplier.setMoreGamesDot(false);
                    TorsaVoUtils.openMoreGames(activity);
                    TorsaVoGame.getInstance().logEvent("Click_Recomm", null);
                }
            });

            items.add(moreGamesItem);
        }

        TextSettingItem versionItem = new TextSettingItem(ResUtils.getString(StringIds.lib_version)
                + " 1.9");
        versionItem.setTopSpacing(DensityUtils.dpToPx(16));
        versionItem.setTitleColor(ResUtils.getColor(ColorIds.white));
        items.add(versionItem);

        menuDialog = new SettingsDialog(activity, items, true);

        // The version text is centered and dimmed to half opacity after the dialog is built.
        versionItem.getTextView().setGravity(Gravity.CENTER);
        versionItem.getTextView().setAlpha(0.5f);
        // Taps on the version text are passed on to the about dialog.
        versionItem.getTextView().setOnClickListener(v -> showAboutDialog(v));
    }

    public boolean isSettingsChanged() {
        return settingsChanged;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener){
        menuDialog.setOnDismissListener(dismissListener);
    }

    public void showMenu(){
        // The flag is reset before showing, so isSettingsChanged reflects only changes made while
        // this showing is open.
        settingsChanged = false;
        menuDialog.show();
        // Each time the menu opens, the ad placeholder is shown or hidden according to
        // TorsaVoConfig.
        FrameLayout adPlaceHolder = menuDialog.getAdLayout();
        adPlaceHolder.setVisibility(TorsaVoConfig.getInstance().isAllowedToShow(adPlaceHolder, new int[]{2,3}, 2001) ?
                View.VISIBLE : View.GONE);
    }

    /**
     * onCustomStart is handed to the custom dialog as its start action, run after the new values
     * are stored.
     */
    private void showCustomDifficulty(Runnable onPresetChanged, Runnable onPresetPicked, Runnable onCustomStart){
        // A new dialog is built on each call, so its starting values are the current GamePrefs
        // values.
        CustomDifficultyDialog dialog = new CustomDifficultyDialog(activity, onCustomStart);
        dialog.showDialog();
    }

    /**
     * Shows the 5/7/9/custom picker. onPresetChanged runs after a preset changes preferences,
     * onPresetPicked after any preset pick, and onCustomStart after a custom setup is
     * started; each may be null.
     */
    public void showDifficultyPicker(Runnable onPresetChanged, Runnable onPresetPicked, Runnable onCustomStart){

        // The buttons hide their name column, so only the button texts 5, 7, 9 and customize show.
        SettingButtonItem item5 = new SettingButtonItem("5").setHideName(true);
        SettingButtonItem item7 = new SettingButtonItem("7").setHideName(true);
        SettingButtonItem item9 = new SettingButtonItem("9").setHideName(true);
        SettingButtonItem itemCustomize = new SettingButtonItem(ResUtils.getString(StringIds.lib_customize)).setHideName(true);

        item5.setButtonText("5")
                .setTextColor(ResUtils.getColor(ColorIds.white))
                .setBackgroundRes(DrawableIds.torsavo_btn_click_yellow_selector);
        item7.setButtonText("7")
                .setTextColor(ResUtils.getColor(ColorIds.white))
                .setBackgroundRes(DrawableIds.torsavo_btn_click_yellow_selector);
        item9.setButtonText("9")
                .setTextColor(ResUtils.getColor(ColorIds.white))
                .setBackgroundRes(DrawableIds.torsavo_btn_click_yellow_selector);
        itemCustomize.setButtonText(ResUtils.getString(StringIds.lib_customize))
                .setTextColor(ResUtils.getColor(ColorIds.white))
                .setBackgroundRes(DrawableIds.torsavo_btn_click_yellow_selector);

        List<DialogItem> items = new ArrayList<>();
        items.add(item5);
        items.add(item7);
        items.add(item9);
        items.add(itemCustomize);

        // A one-element array lets the anonymous button listeners write the picked index that the
        // shared listener then reads.
        final int[] selectedPosition = new int[1];

        final SettingsDialog dialog = new SettingsDialog(activity, items);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 3 is the custom entry. It hands off to the custom dialog and returns
                // before the list lookup below, so colorCounts and boardSizes are only ever read at
                // 0 to 2.
                if(selectedPosition[0] == items.indexOf(itemCustomize)) {
                    // This runnable becomes the custom dialog's start action. After that dialog
                    // writes its values, this picker closes and onCustomStart runs; from the
                    // difficulty item, that closes the settings menu and starts a game.
                    showCustomDifficulty(onPresetChanged, onPresetPicked, new Runnable() {
                        @Override
                        public void run() {
                            // Only the picker closes here; the custom dialog has already closed
                            // itself before running this action.
                            dialog.dismiss();
                            if (onCustomStart != null) {
                                onCustomStart.run();
                            }
                        }
                    });
                    return;
                }

                // The picker closes before preferences change and before either action runs.
                dialog.dismiss();
                // The picked colorCounts value is stored as the color count, and the matching
                // boardSizes entry is stored as the board size; e.g. the "7" button stores color
                // count 7 and board size 9.
                int colorCount = colorCounts.get(selectedPosition[0]);
                // Preferences are rewritten only when the preset differs from the stored color
                // count or a custom setup is active. Picking the current preset again closes the
                // picker without running onPresetChanged, so there is no toast or change flag.
                if(GamePrefs.getInstance().getColorCount() != colorCount
                || GamePrefs.getInstance().isCurrentConfigCustom()){
                    GamePrefs.getInstance().setColorCount(colorCount);
                    int board = boardSizes.get(selectedPosition[0]);
                    GamePrefs.getInstance().setBoardSize(board);
                    // Every preset change resets the quantity to burn to 5, whatever it was
                    // before.
                    GamePrefs.getInstance().setQuantityToBurn(5);
                    if(onPresetChanged != null) {
                        onPresetChanged.run();
                    }
                }

                // This runs after any preset pick, changed or not, but never for the custom entry,
                // which returned above.
                if(onPresetPicked != null){
                    onPresetPicked.run();
                }

            }
        };
        // Each button records its index in selectedPosition and then hands off to the shared
        // listener. The indices 0 to 3 match the order in which the items were added.
        item5.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition[0] = 0;
                listener.onClick(v);
            }
        });
        item7.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition[0] = 1;
                listener.onClick(v);
            }
        });
        item9.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition[0] = 2;
                listener.onClick(v);
            }
        });
        itemCustomize.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition[0] = 3;
                listener.onClick(v);
            }
        });
        dialog.show();
        // After showing, the ad placeholder is made visible or hidden by the same TorsaVoConfig
        // check as in showMenu.
        FrameLayout adPlaceHolder = dialog.getAdLayout();
        adPlaceHolder.setVisibility(TorsaVoConfig.getInstance().isAllowedToShow(adPlaceHolder, new int[]{2,3}, 2001) ?
                View.VISIBLE : View.GONE);
    }


}
