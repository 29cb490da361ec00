package background;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galnono.android.game.library.background.GameBackground;

import app.torsavo.theme.StringIds;
import app.util.ToastUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image or video into the player's own background by copying it to the file the
 * background reads for id 99999 (image) or 99998 (video).
 */
public class BackgroundTheme {
    public final GameBackground background;
    public final String imagePath;
    public final String videoPath;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BackgroundTheme(GameBackground background, String imagePath, String videoPath) {
        this.background = background;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
    }

    /**
     * Copies the picked file on a worker thread. A video goes to videoPath and onVideo runs,
     * anything else goes to imagePath and onImage runs; a failed copy runs neither and shows a
     * toast. onDone runs last in every case. All callbacks run on the main thread.
     */
    public void applyPickedBackground(Intent data, final Runnable onImage, final Runnable onVideo, final Runnable onDone, int currentBgId) {
        final Context context = background.getContext();
        final Uri uri = data.getData();
        String type = uri == null ? null : context.getContentResolver().getType(uri);
        final boolean video = type != null && type.startsWith("video/");
        // The shown video background plays from videoPath, so it is paused before the file is
        // overwritten.
        if (video && currentBgId == 99998) {
            background.pauseVideo();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean copied = copy(context, uri, video ? videoPath : imagePath);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!copied) {
                            ToastUtils.showToastResource(StringIds.lib_operation_failed, Toast.LENGTH_SHORT);
                        } else if (video) {
                            onVideo.run();
                        } else {
                            onImage.run();
                        }
                        onDone.run();
                    }
                });
            }
        }).start();
    }

    public static boolean copy(Context context, Uri uri, String path) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
