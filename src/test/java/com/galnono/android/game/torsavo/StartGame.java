package com.galnono.android.game.torsavo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import com.galnono.android.game.torsavo.activity.GameActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's start: builds GameActivity as Android would (create, start, resume, visible) on a
 * phone-sized screen, renders its window and prints the PNG's path. Run by the README's start
 * command; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {
    static final File OUT = new File("target/torsavo-start.png");

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartGame.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        if (result.wasSuccessful()) System.out.println(OUT.getAbsolutePath());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Hardware rendering, as on a device: views that size their drawing by the canvas see
        // their own size, not the window's. Where the machine can't render so, software drawing.
        int[] copied = {-1};
        try {
            PixelCopy.request(activity.getWindow(), bitmap, result -> copied[0] = result,
                    new Handler(Looper.getMainLooper()));
            ShadowLooper.idleMainLooper();
        } catch (RuntimeException | LinkageError e) {
            copied[0] = -1;
        }
        if (copied[0] != PixelCopy.SUCCESS) {
            root.draw(new Canvas(bitmap));
        }
        OUT.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(OUT)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
