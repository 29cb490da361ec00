/*
 * Runs off the main thread to store a picked avatar. It loads the image downsampled toward 100dp
 * and saves it as a PNG, named by the current time in milliseconds, under the avatar directory. It
 * then appends that path to the player's list and makes it the current avatar. Results are posted
 * back with GameUtils.post.
 */
package app.torsavo.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import app.torsavo.theme.AppDirs;
import app.util.BitmapUtils;
import app.util.DensityUtils;
import torsavo.support.GamePrefs;
import torsavo.support.GameUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageSaveTask implements Runnable {
    /**
     * Read by the posted result runnables.
     */
    final int player;
    final AvatarPicker picker;
    private final Intent data;

    public ImageSaveTask(AvatarPicker picker, Intent data, int player) {
        this.picker = picker;
        this.data = data;
        this.player = player;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = BitmapUtils.loadSampledBitmap(data.getData(), DensityUtils.dpToPx(100));
            if (bitmap != null) {
                String filePath = AppDirs.avatarDir + System.currentTimeMillis() + ".png";
                BitmapUtils.saveBitmapAsPng(bitmap, filePath);
                final List<String> files = new ArrayList<>();
                files.addAll(GamePrefs.getInstance().getAvatarFiles(player));
                files.add(filePath);
                GamePrefs.getInstance().saveAvatarFiles(files, player);
                GamePrefs.getInstance().putString("KEY_AVATAR_PLAYER_" + player, filePath);
                GameUtils.post(new OnSaveSuccess(this));
            }

        } catch (Exception e) {
            e.printStackTrace();
            GameUtils.post(new OnSaveFailure(this));
        } finally {
            // Posted from finally, so OnSaveDone follows success or failure and also runs when the
            // bitmap is null, where neither of those is posted.
            GameUtils.post(new OnSaveDone(this));
        }
    }
}
