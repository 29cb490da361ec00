package app.store;

import android.content.Intent;

import com.galnono.android.game.torsavo.activity.GameActivity;

public class StoreHelper {

    /**
     * Lets the player pick an image or a video for the custom background. The result comes back
     * to GameActivity.onActivityResult as request 801.
     */
    public static void pickBackgroundFile(GameActivity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, 801);
    }
}
