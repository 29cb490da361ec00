/*
 * Lets each player pick an avatar image. The chosen file path is kept in GamePrefs under
 * KEY_AVATAR_PLAYER_ plus the player number, beside a per-player list of saved files. createDialog
 * builds an image sheet that fillOptions fills and PickerCallback serves. Its add entry starts a
 * gallery pick, and onImagePicked hands the result to ImageSaveTask on a worker thread. The
 * dialog, sheet and activity fields are shared with the posted runnables, which rebuild the sheet
 * only while dialog is non-null. setActivity must run before any method that touches activity.
 */
package app.torsavo.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.galnono.android.game.torsavo.activity.GameActivity;

import app.torsavo.theme.DrawableIds;
import app.torsavo.theme.StringIds;
import app.common.AppConfig;
import app.dialog.ImageTabPage;
import app.dialog.ThemeSettingsDialog;
import app.graphics.BitmapItem;
import app.util.BitmapUtils;
import app.util.DeviceUtils;
import app.util.ResUtils;
import torsavo.support.GamePrefs;

import java.util.ArrayList;
import java.util.List;

public class AvatarPicker {

    /**
     * Holder class: the single instance is built when getInstance first loads it, under the JVM's
     * class-initialisation lock.
     */
    private static final class AvatarHolder {
        private static AvatarPicker instance = new AvatarPicker();
    }

    public static AvatarPicker getInstance() {
        return AvatarHolder.instance;
    }

    /**
     * Set by createDialog and nulled on dismiss; OnSaveSuccess and OnAvatarRemoved read these to
     * decide whether to refresh.
     */
    public ThemeSettingsDialog dialog;
    public ImageTabPage sheet;
    public GameActivity activity;

    public void showDialog(int player) {
        createDialog(player);
    }

    /**
     * Returns the built-in icon when no path is stored. Otherwise it decodes the file, rounds it,
     * and scales it to the icon size. The thumb of a vertical bar uses the second resource, or a
     * copy rotated 90 degrees. Needs activity to be set.
     */
    public Drawable getAvatarDrawable(int player, boolean vertical) {
        String path = GamePrefs.getInstance().getString("KEY_AVATAR_PLAYER_" + player, null);
        if (TextUtils.isEmpty(path)) {
            return ResUtils.getDrawable(vertical ? DrawableIds.torsavo_challenge_current2 : DrawableIds.torsavo_challenge_current);
        } else {
            Bitmap bitmap = BitmapUtils.makeRoundBitmap(BitmapFactory.decodeFile(path), null);
            Bitmap scaled = scaleToIcon(bitmap);
            Bitmap turned = vertical ? BitmapUtils.rotateBitmap(scaled, 90) : scaled;
            return new BitmapDrawable(activity.getResources(), turned);
        }
    }

    /**
     * Shows the loading state, then decodes and saves on a new thread; ImageSaveTask posts its
     * results back through GameUtils.post.
     */
    public void onImagePicked(int player, Intent data) {
        activity.showLoading();
        Thread thread = new Thread(new ImageSaveTask(this, data, player));
        thread.start();
    }

    /**
     * Squares the bitmap to the default icon's intrinsic width without keeping its aspect: a
     * 200x100 image with a 96-pixel icon becomes 96x96.
     */
    public Bitmap scaleToIcon(Bitmap bitmap) {
        Drawable iconDrawable = ResUtils.getDrawable(DrawableIds.torsavo_challenge_current);
        int size = iconDrawable.getIntrinsicWidth();
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    public void setActivity(GameActivity activity) {
        this.activity = activity;
    }



    /**
     * Rebuilds the item list and a parallel scale-type list with one entry per item, then installs
     * a new PickerCallback over these same lists. Item 0 is the built-in icon, saved files follow
     * with view types 2, 4, 6, and an add entry comes last. With 2 files the list holds 3 items,
     * so the add entry appears with view type 6; with 3 files it reaches 4 and none is added.
     */
    public final void fillOptions(ImageTabPage sheet, int player) {
        final List<ImageTabPage.ImageTabItem> items = new ArrayList<>();
        List<ImageView.ScaleType> scaleTypes = new ArrayList<>();
        ImageTabPage.ImageTabItem item = new ImageTabPage.ImageTabItem();
        item.viewType = 0;
        item.group = 0;
        item.thumbnailRes = DrawableIds.torsavo_challenge_current;
        item.thumbnailBackground = ResUtils.getDrawable(AppConfig.AppTheme.selectedIconRes);
        items.add(item);

        scaleTypes.add(ImageView.ScaleType.CENTER_INSIDE);
        int viewType = 2;
        final List<String> files = new ArrayList<>();
        files.addAll(GamePrefs.getInstance().getAvatarFiles(player));
        for (String f : files) {
            ImageTabPage.ImageTabItem dirItem = new ImageTabPage.ImageTabItem();
            dirItem.viewType = viewType;
            dirItem.group = 0;
            dirItem.normalIcon = new BitmapItem(BitmapFactory.decodeFile(f), Integer.MAX_VALUE);
            dirItem.deletable = true;
            dirItem.thumbnailBackground = ResUtils.getDrawable(AppConfig.AppTheme.selectedIconRes);
            items.add(dirItem);
            scaleTypes.add(ImageView.ScaleType.FIT_CENTER);
            viewType += 2;
        }
        // Offer an "add new" entry while there is room for more avatars
        if (items.size() < 4) {
            ImageTabPage.ImageTabItem dirItem = new ImageTabPage.ImageTabItem();
            dirItem.viewType = viewType;
            dirItem.group = 0;
            dirItem.thumbnailRes = DrawableIds.torsavo_toolbar_new;
            scaleTypes.add(ImageView.ScaleType.CENTER_INSIDE);
            dirItem.thumbnailBackground = ResUtils.getDrawable(AppConfig.AppTheme.selectedIconRes);
            items.add(dirItem);
        }

        sheet.setScaleTypes(scaleTypes);
        sheet.setItems(items);
        sheet.setCallback(new PickerCallback(this, items, player, sheet, files));
    }

    /**
     * This replaces the sheet and dialog fields. Dismissing nulls both, which makes post-save
     * refreshes skip the dialog.
     */
    public final void createDialog(int player) {
        List<ThemeSettingsDialog.TabPage> tabPages = new ArrayList<>();
        sheet = new ImageTabPage();

        // Tablets get 4 columns, other devices 6.
        sheet.setSpanCount(DeviceUtils.isTablet(activity) ? 4 : 6);
        sheet.setTitle(ResUtils.getString(StringIds.lib_customize));
        sheet.setBackgroundRes(DrawableIds.torsavo_button_bg_yellow);

        // The sheet gets its items, scale types and callback before the dialog is built from it.
        fillOptions(sheet, player);
        tabPages.add(sheet);
        dialog = new ThemeSettingsDialog(activity, tabPages);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                sheet = null;
                dialog = null;
            }
        });
        // The dialog is sized to 60% of the screen's shorter side: a 1080x1920 display gives 648.
        int shortSide = 0;
        Point point = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay().getSize(point);
        if (point.y < point.x)
            shortSide = point.y;
        else
            shortSide = point.x;

        dialog.show((int) (shortSide * 0.6f));
    }

    /**
     * The player number doubles as the request code for the picked-image result.
     */
    public final void openGallery(int player) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, player);
    }



}
