/*
 * Lets the player choose a custom board size, color count and quantity to burn, then start a game
 * with them. The three values are read from GamePrefs into fields when the object is built. Each
 * setting button opens a ChoiceDialog, and a pick there updates the field and the button label.
 * Changing the board size also clamps the quantity to the new limit from maxQuantity. Only the
 * start button writes the three fields back to GamePrefs, after closing the dialog, and then runs
 * the caller's onStart action.
 */
package app.game.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import app.torsavo.theme.ColorIds;
import app.torsavo.theme.DimenIds;
import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.StringIds;
import app.dialog.ChoiceDialog;
import app.dialog.DialogItem;
import app.dialog.SettingButtonItem;
import app.dialog.SettingsDialog;
import app.dialog.TextSettingItem;
import app.util.DensityUtils;
import app.util.ResUtils;

import torsavo.support.GamePrefs;

import java.util.ArrayList;
import java.util.List;

public class CustomDifficultyDialog {
    /**
     * Working copies of the stored values. Picks change only these fields and the button labels
     * until start is pressed.
     */
    private int boardSize = GamePrefs.getInstance().getBoardSize();
    private int colorCount = GamePrefs.getInstance().getColorCount();
    private int quantity = GamePrefs.getInstance().getQuantityToBurn();
    private SettingButtonItem boardSizeItem = new SettingButtonItem(ResUtils.getString(StringIds.torsavo_board_size));
    private SettingButtonItem colorCountItem = new SettingButtonItem(ResUtils.getString(StringIds.torsavo_color_count));
    private SettingButtonItem quantityItem = new SettingButtonItem(ResUtils.getString(StringIds.torsavo_quantity_to_burn));
    private SettingsDialog dialog;
    private SettingButtonItem startItem = new SettingButtonItem(ResUtils.getString(StringIds.lib_start_game)).setHideName(true);

    public CustomDifficultyDialog(Context context, Runnable onStart){
        // Labels come from the working values, so the buttons show the stored setup when the
        // dialog opens; e.g. a stored board size 7 shows "7x7".
        boardSizeItem.setButtonText(boardSize + "x" + boardSize)
                .setTextColor(ResUtils.getColor(ColorIds.white))
                .setBackgroundRes(DrawableIds.torsavo_btn_click_yellow_selector);
        colorCountItem.setButtonText(colorCount + "").setTextColor(ResUtils.getColor(ColorIds.white))
                .setBackgroundRes(DrawableIds.torsavo_btn_click_yellow_selector);
        quantityItem.setButtonText(quantity + "").setTextColor(ResUtils.getColor(ColorIds.white))
                .setBackgroundRes(DrawableIds.torsavo_btn_click_yellow_selector);
        startItem.setButtonText(ResUtils.getString(StringIds.lib_start_game))
                .setTextColor(ResUtils.getColor(ColorIds.white))
                .setBackgroundRes(DrawableIds.torsavo_btn_click_blue_selector);

        TextSettingItem hint = new TextSettingItem(ResUtils.getString(StringIds.torsavo_custom_difficulty_hint));
        hint.setTitleColor(ResUtils.getColor(ColorIds.torsavo_dialog_hint_color));
        hint.setTopSpacing(DensityUtils.dpToPx(16));
        hint.setGravity(Gravity.CENTER);

        List<DialogItem> items = new ArrayList<>();
        items.add(boardSizeItem);
        items.add(colorCountItem);
        items.add(quantityItem);
        items.add(startItem);
        items.add(hint);

        dialog = new SettingsDialog(context, items, true);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the preferences are written, and onStart runs last, so
                // it sees the new board size, color count and quantity in GamePrefs.
                dialog.dismiss();
                GamePrefs.getInstance().setBoardSize(boardSize);
                GamePrefs.getInstance().setColorCount(colorCount);
                GamePrefs.getInstance().setQuantityToBurn(quantity);
                onStart.run();
            }
        };
        startItem.setClickListener(listener);

        boardSizeItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ChoiceDialog is built on each tap, so its list always matches the current
                // limits.
                ChoiceDialog choiceDialog = new ChoiceDialog(context, null, false);
                List<ChoiceDialog.ChoiceItem> items = new ArrayList<>();
                // Six options, 5x5 to 10x10. List position p maps back to size p + 5, so position
                // 2 gives 7x7.
                for(int i = 5;i <= 10; i++) {
                    ChoiceDialog.ChoiceItem item = new ChoiceDialog.ChoiceItem(i + "x" + i);
                    item.gravity = Gravity.CENTER;
                    item.backgroundResId = DrawableIds.torsavo_btn_click_yellow_selector;
                    items.add(item);
                }
                choiceDialog.setItems(items, 0, new ChoiceDialog.ChoiceListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // This goes through setBoardSize rather than the field so the quantity is
                        // clamped to the new board as well.
                        setBoardSize(position + 5);
                        choiceDialog.dismiss();
                    }
                });
                choiceDialog.addItemSpacing(ResUtils.getDimensionPixels(DimenIds.dp8));
                choiceDialog.show();
            }
        });

        colorCountItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceDialog choiceDialog = new ChoiceDialog(context, null, false);
                List<ChoiceDialog.ChoiceItem> items = new ArrayList<>();
                // Eight options, 2 to 9 colors, where position p maps to p + 2 colors. The
                // quantity limit depends only on the board size, so only this field and its label
                // change.
                for(int i = 2;i <= 9; i++) {
                    ChoiceDialog.ChoiceItem item = new ChoiceDialog.ChoiceItem(i + "");
                    item.gravity = Gravity.CENTER;
                    item.backgroundResId = DrawableIds.torsavo_btn_click_yellow_selector;
                    items.add(item);
                }
                choiceDialog.setItems(items, 0, new ChoiceDialog.ChoiceListener() {
                    @Override
                    public void onItemSelected(int position) {
                        colorCount = position + 2;
                        colorCountItem.setButtonText(colorCount + "");
                        choiceDialog.dismiss();
                    }
                });
                choiceDialog.addItemSpacing(ResUtils.getDimensionPixels(DimenIds.dp8));
                choiceDialog.show();
            }
        });

        quantityItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceDialog choiceDialog = new ChoiceDialog(context, null, false);
                List<ChoiceDialog.ChoiceItem> items = new ArrayList<>();
                // The upper bound uses the board size at tap time, so the list runs from 2 to
                // maxQuantity(boardSize); e.g. a 7x7 board gives 2 to 5, four options, and
                // position 1 maps back to 3.
                int max = maxQuantity(boardSize);
                for(int i = 2;i <= max; i++) {
                    ChoiceDialog.ChoiceItem item = new ChoiceDialog.ChoiceItem(i + "");
                    item.gravity = Gravity.CENTER;
                    item.backgroundResId = DrawableIds.torsavo_btn_click_yellow_selector;
                    items.add(item);
                }
                choiceDialog.setItems(items, 0, new ChoiceDialog.ChoiceListener() {
                    @Override
                    public void onItemSelected(int position) {
                        setQuantity(position + 2);
                        choiceDialog.dismiss();
                    }
                });
                choiceDialog.addItemSpacing(ResUtils.getDimensionPixels(DimenIds.dp8));
                choiceDialog.show();
            }
        });

    }

    private void setBoardSize(int size){
        boardSize = size;
        boardSizeItem.setButtonText(boardSize + "x" + boardSize);
        // This lowers the quantity when it exceeds the new board's limit and leaves it alone
        // otherwise. For example, quantity 6 on a switch to 5x5 becomes min(3, 6) = 3, while
        // quantity 3 on a switch to 10x10 stays 3.
        setQuantity(Math.min(maxQuantity(boardSize), quantity));
    }

    private void setQuantity(int value){
        quantity = value;
        quantityItem.setButtonText(quantity + "");
    }

    public void showDialog(){
        dialog.show();
    }

    /**
     * The limit is size minus 2 up to size 9 and size minus 1 above it: 5 gives 3, 9 gives 7, 10
     * gives 9.
     */
    private int maxQuantity(int size){
        return size <= 9 ? size - 2: size - 1;
    }

}
