/*
 * Handles taps, deletes and selection checks for the avatar sheet, using the item and file lists
 * that fillOptions built, where item i for i of 1 or more maps to file i - 1.
 */
package app.torsavo.ui;

import android.text.TextUtils;

import app.dialog.ImageTabPage;
import app.dialog.PieceUnlockCallback;
import torsavo.support.GamePrefs;
import torsavo.support.GameUtils;

import java.util.ArrayList;
import java.util.List;

class PickerCallback implements PieceUnlockCallback {
    private final List<ImageTabPage.ImageTabItem> items;
    private final List<String> files;
    final int player;
    AvatarPicker picker;
    ImageTabPage sheet;

    public PickerCallback(AvatarPicker picker, List<ImageTabPage.ImageTabItem> items, int player, ImageTabPage sheet, List<String> files) {
        this.picker = picker;
        this.items = items;
        this.player = player;
        this.sheet = sheet;
        this.files = files;
    }

    @Override
    public void onPieceClick(int index) {
        // Index 0 clears the stored path, so the built-in icon is shown.
        if (index < 0 || index >= items.size())
            return;
        if (index == 0) {
            GamePrefs.getInstance().removeKey("KEY_AVATAR_PLAYER_" + player);
            picker.activity.refreshAvatarThumb();
        } else if (index == items.size() - 1 && index == files.size() + 1) {
            picker.openGallery(player);
        } else {
            GamePrefs.getInstance().putString("KEY_AVATAR_PLAYER_" + player, files.get(index - 1));
            picker.activity.refreshAvatarThumb();
        }
    }

    @Override
    public void onPieceDelete(int index) {
        if (index < 0 || index >= items.size())
            return;
        // The current choice is cleared even when a different file is deleted. The list is
        // reloaded from GamePrefs rather than taken from the captured one, and index 1 removes its
        // first path.
        GamePrefs.getInstance().removeKey("KEY_AVATAR_PLAYER_" + player);

        final List<String> files = new ArrayList<>();
        files.addAll(GamePrefs.getInstance().getAvatarFiles(player));
        files.remove(index - 1);
        GamePrefs.getInstance().saveAvatarFiles(files, player);

        picker.activity.refreshAvatarThumb();
        GameUtils.post(new OnAvatarRemoved(this));

    }

    @Override
    public boolean isPieceSelected(int index) {
        if (index < 0 || index >= items.size())
            return false;
        if (index == 0) {
            String avatar = GamePrefs.getInstance().getString("KEY_AVATAR_PLAYER_" + player, null);
            return TextUtils.isEmpty(avatar);
        } else {
            int fileIndex = index - 1;
            // The add entry falls past the files and is never selected.
            if (fileIndex >= files.size())
                return false;
            String avatar = GamePrefs.getInstance().getString("KEY_AVATAR_PLAYER_" + player, null);
            return files.get(fileIndex).equals(avatar);
        }

    }

}
