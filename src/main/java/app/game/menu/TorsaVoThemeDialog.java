/*
 * Builds and shows a two-tab theme picker for GameActivity: a list of piece styles and a grid of
 * background images, both held in one ThemeSettingsDialog. Clicking a free entry writes the choice
 * to GamePrefs and tells the activity to update. Clicking a locked entry goes through
 * confirmUnlock, whose confirm path saves an unlock flag, spends the cost, applies the item and
 * zeroes its cost in memory. show() clears needsRefresh and every applied change sets it, so
 * isNeedsRefresh() reports whether anything was applied during the latest showing.
 */
package app.game.menu;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import app.torsavo.theme.DimenIds;
import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.PieceThemes;
import app.torsavo.theme.StringIds;
import app.torsavo.ui.CoinHelper;
import app.dialog.DiamondUnlockDialog;
import app.dialog.ImageTabPage;
import app.dialog.ListTabPage;
import app.dialog.PieceCallback;
import app.dialog.ThemeSettingsDialog;
import app.store.StoreHelper;
import app.util.ResUtils;

import torsavo.support.GamePrefs;

import com.galnono.android.game.torsavo.activity.GameActivity;
import com.galnono.android.game.library.background.GameBackground;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TorsaVoThemeDialog {

    public ThemeSettingsDialog dialog;
    public GameActivity activity;
    /**
     * This flag is set by an applied piece style or background; opening the file picker for 99999
     * never sets it.
     */
    public boolean needsRefresh;

    public TorsaVoThemeDialog(GameActivity activity) {
        this.activity = activity;
        // createPages assigns dialog, so it must run here before any method that uses dialog can
        // be called.
        createPages();
        needsRefresh = false;
    }

    public boolean isNeedsRefresh() {
        return needsRefresh;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void show() {
        // The flag is cleared on each show, so it reflects only changes made while this showing is
        // open.
        needsRefresh = false;
        boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            dialog.show();
        } else {
            // In landscape, show() is called with no argument; in portrait, an int is computed
            // from the dimens. If dp48, dp16 and dp72 resolve to 48, 16 and 72 pixels, the value
            // is 48+16+48+(16+72)*5.5 = 596, and the cast drops any fraction.
            dialog.show((int)(ResUtils.getDimensionPixels(DimenIds.dp48) + ResUtils.getDimensionPixels(DimenIds.dp16) + ResUtils.getDimensionPixels(DimenIds.dp48) + (ResUtils.getDimensionPixels(DimenIds.dp16) + ResUtils.getDimensionPixels(DimenIds.dp72)) * 5.5));
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The click callbacks capture the local lists items, pieceStyles and bgItems, so each dialog
     * stays tied to the lists built in the same call.
     */
    public final void createPages() {
        List<ThemeSettingsDialog.TabPage> pageList = new ArrayList<>();
        ListTabPage piecePage = new ListTabPage();
        piecePage.setColumnCount(1);
        piecePage.setTitle(ResUtils.getString(StringIds.lib_piece));
        piecePage.setBackgroundRes(DrawableIds.torsavo_button_bg_yellow);
        // items and pieceStyles are filled in one loop with one entry per theme id, so an index
        // into one list names the same theme in the other.
        List<ListTabPage.ListTabItem> items = new ArrayList<>();
        List<Integer> pieceStyles = new ArrayList<>();
        pieceStyles.addAll(PieceThemes.getAllThemeIds());
        HashMap<Integer, Integer> pieces;
        for (Integer style : pieceStyles) {
            ListTabPage.ListTabItem item = new ListTabPage.ListTabItem();
            item.id = style;
            item.values = new ArrayList<>();
            pieces = PieceThemes.getThemePieces(style);
            // piece colors are keyed from 255 upward
            for (int i = 255; i < GamePrefs.getInstance().getColorCount() + 255; i ++) {
                // The loop runs getColorCount() times; with 6 colors it reads keys 255 to 260, and
                // a key missing from the map adds null.
                item.values.add(pieces.get(i));
            }
            // A cost above zero sends clicks on this item through confirmUnlock instead of
            // applying it directly.
            item.unlockCost = PieceThemes.getPieceUnlockCost(item.id);
            item.lockIcon = DrawableIds.torsavo_icon_lock;
            items.add(item);
        }
        piecePage.setItems(items);
        piecePage.setCallback(new PieceCallback() {
            @Override
            public void onPieceClick(int index) {
                // Indexes at or past the end of pieceStyles are ignored.
                if (index >= pieceStyles.size()) {
                    return;
                }
                ListTabPage.ListTabItem item = items.get(index);
                if (item.unlockCost > 0) {
                    confirmUnlock(item, new Runnable() {
                        @Override
                        public void run() {
                            // This runs only when the user confirms with enough diamonds. The key
                            // is the prefix plus the id, so id 3 gives "KEY_UNLOCKED_PIECE3".
                            GamePrefs.getInstance().putBoolean("KEY_UNLOCKED_PIECE" + item.id, true);
                            CoinHelper.spendCoins(getActivity(), item.unlockCost);
                            GamePrefs.getInstance().setPieceStyle(item.id);
                            getActivity().updatePieceStyle();
                            setNeedsRefresh(true);
                            // Zeroing the in-memory cost makes the next click on this item take
                            // the direct apply path below without asking again.
                            item.unlockCost = 0;
                            dialog.refreshCurrentPage();
                        }
                    });
                    return;
                }
                GamePrefs.getInstance().setPieceStyle(pieceStyles.get(index));
                getActivity().updatePieceStyle();
                setNeedsRefresh(true);
            }

            @Override
            public boolean isPieceSelected(int index) {
                return pieceStyles.get(index) == GamePrefs.getInstance().getPieceStyle();
            }
        });
        
        ImageTabPage backgroundPage = new ImageTabPage();
        backgroundPage.setTitle(ResUtils.getString(StringIds.lib_background));
        backgroundPage.setBackgroundRes(DrawableIds.torsavo_button_bg_yellow);
        
        // This is the display order. 99999 must stay last, because the scale-type list gives
        // CENTER_INSIDE only to the final entry, and that id opens the file picker instead of
        // applying a background.
        List<Integer> bgIds = new ArrayList<>();
        bgIds.add(1);
        bgIds.add(15);
        bgIds.add(12);
        bgIds.add(16);
        bgIds.add(14);
        bgIds.add(53);
        bgIds.add(29);
        bgIds.add(31);
        bgIds.add(4);
        bgIds.add(3);
        bgIds.add(7);
        bgIds.add(30);
        bgIds.add(32);
        bgIds.add(25);
        bgIds.add(33);
        bgIds.add(34);
        bgIds.add(99999);
        
        final List<ImageTabPage.ImageTabItem> bgItems = new ArrayList<>();
        // scaleTypes is filled after bgItems so both lists have the same length: the 17 ids give
        // 16 FIT_CENTER entries and one CENTER_INSIDE entry.
        List<ImageView.ScaleType> scaleTypes = new ArrayList<>();
        for (Integer id : bgIds) {
            ImageTabPage.ImageTabItem item = new ImageTabPage.ImageTabItem();
            item.id = id;
            if (id == 99999) {
                // 99999 uses a fixed drawable, while every other id gets its thumbnail from
                // GameBackground.getBgExtra.
                item.thumbnailRes = DrawableIds.torsavo_toolbar_new;
            } else {
                item.thumbnailRes = GameBackground.getBgExtra(id);
            }
            item.unlockCost = PieceThemes.getBackgroundUnlockCost(id);
            item.lockIcon = DrawableIds.torsavo_icon_lock;
            // Only dynamic or video backgrounds get the play badge.
            if (GameBackground.isDynamicBg(id) || GameBackground.isVideoBg(id)) {
                item.showPlayBadge = true;
                item.playBadgeRes = DrawableIds.lib2_theme_play;
            }
            bgItems.add(item);
        }
        for (int i=0; i<bgItems.size()-1;i++) {
            scaleTypes.add(ImageView.ScaleType.FIT_CENTER);
        }
        scaleTypes.add(ImageView.ScaleType.CENTER_INSIDE);
        backgroundPage.setItems(bgItems);
        backgroundPage.setScaleTypes(scaleTypes);
        backgroundPage.setCallback(new PieceCallback() {
            @Override
            public void onPieceClick(int index) {
                // Only negative indexes are rejected here.
                if (index < 0) {
                    return;
                } 
                ImageTabPage.ImageTabItem item = bgItems.get(index);
                if (item.unlockCost > 0) {
                     confirmUnlock(item, new Runnable() {
                        @Override
                        public void run() {
                            // The key follows the piece pattern, so id 15 gives
                            // "KEY_UNLOCKED_BG15". The flag is written and the cost spent before
                            // the 99999 branch, so both paths record the unlock.
                            GamePrefs.getInstance().putBoolean("KEY_UNLOCKED_BG" + item.id, true);
                            CoinHelper.spendCoins(getActivity(), item.unlockCost);
                            // Unlocking 99999 opens the file picker and skips setBackground and
                            // needsRefresh.
                            if (item.id == 99999) {
                                StoreHelper.pickBackgroundFile(getActivity());
                                item.unlockCost = 0;
                                dialog.refreshCurrentPage();
                                return;
                            } 
                            // For ordinary ids the order mirrors the piece unlock: save, update
                            // the activity, set the refresh flag, zero the cost, then refresh the
                            // page.
                            GamePrefs.getInstance().setBackground(item.id);
                            getActivity().updateBackground();
                            setNeedsRefresh(true);
                            item.unlockCost = 0;
                            dialog.refreshCurrentPage();
                        }
                    });
                    return;
                }
                // Once unlocked, 99999 always opens the file picker and is never applied as a
                // background on this path.
                if (item.id == 99999) {
                    StoreHelper.pickBackgroundFile(getActivity());
                    return;
                }
                GamePrefs.getInstance().setBackground(item.id);
                getActivity().updateBackground();
                setNeedsRefresh(true);
            }

            @Override
            public boolean isPieceSelected(int index) {
                int background = GamePrefs.getInstance().getBackground();
                // background 99998 is shown as selected on the 99999 entry
                if (background == 99998) {
                    background = 99999;
                }
                // bgIds holds no duplicate id, so at most one entry matches the saved background.
                return bgItems.get(index).id == background;
            }
        });
        
        pageList.add(piecePage);
        pageList.add(backgroundPage);
        
        // dialog is assigned last; the callbacks above read it only when a click runs, which is
        // after this line.
        dialog = new ThemeSettingsDialog(activity, pageList);
    }
    
    private GameActivity getActivity() {
        return activity;
    }
    
    private void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }
    
    public final void confirmUnlock(ThemeSettingsDialog.TabItem item, final Runnable onConfirm) {
        // An equal balance counts as enough: 50 diamonds against a cost of 50 gives notEnough
        // false. The value is fixed when the dialog is built, so a balance change while it is open
        // does not change the buttons.
        boolean notEnough = GamePrefs.getInstance().getDiamondNum() < item.unlockCost;
        final DiamondUnlockDialog unlockDialog;
        unlockDialog = new DiamondUnlockDialog(activity, ResUtils.getString(StringIds.lib_unlock), ResUtils.getString(StringIds.lib_current), GamePrefs.getInstance().getDiamondNum(), notEnough ? ResUtils.getString(StringIds.lib_not_enough_diamonds) : "");
        // With enough diamonds the positive label is the cost shown negated, so a cost of 50 reads
        // "-50"; otherwise the label offers getting diamonds.
        unlockDialog.setPositiveButton(notEnough ? ResUtils.getString(StringIds.lib_get_diamond) : "-" + item.unlockCost, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The short-balance path opens the activity's diamond dialog and never runs
                // onConfirm; in both cases the unlock dialog is dismissed afterwards.
                if (notEnough) {
                    getActivity().showDiamondDialog();
                } else {
                    onConfirm.run();
                }
                unlockDialog.dismiss();
            }
        });
        unlockDialog.setNegativeButton(ResUtils.getString(StringIds.lib_button_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlockDialog.dismiss();
            }
        });
        unlockDialog.show();
    }
    
    public boolean isDialogShowing() {
        return dialog.isShowing();
    }
}
