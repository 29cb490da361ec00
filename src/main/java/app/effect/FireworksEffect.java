package app.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Bursts of sparks that fly out from a launch point, fall and fade. Positions follow the time
 * since launch, so the effect looks the same at any frame rate and is finished DURATION ms after
 * the last launch.
 */
public class FireworksEffect {
    public static final long DURATION = 1600;
    public static final int SPARKS = 80;
    public static final int[] COLORS = {Color.RED, Color.YELLOW, Color.rgb(255, 150, 0), Color.CYAN,
            Color.GREEN, Color.MAGENTA, Color.WHITE};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Random random = new Random();
    public final List<Spark> sparks = new ArrayList<>();
    public int width, height;
    public float density = 1f;
    public boolean launched = false;
    public long lastLaunch;

    public static class Spark {
        public float x, y, vx, vy, radius;
        public int color;
        public long start;
    }

    public void init(Context context, int w, int h) {
        width = w;
        height = h;
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Adds one burst centred on (x, y).
     */
    public void launch(int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Sparks reach about a third of the shorter side in a second.
        float speed = Math.min(width, height) / 3f;
        for (int i = 0; i < SPARKS; i++) {
            Spark s = new Spark();
            double angle = random.nextDouble() * Math.PI * 2;
            float v = speed * (0.3f + 0.7f * random.nextFloat());
            s.x = x;
            s.y = y;
            s.vx = (float) (Math.cos(angle) * v);
            s.vy = (float) (Math.sin(angle) * v);
            s.radius = density * (2 + random.nextInt(3));
            s.color = COLORS[random.nextInt(COLORS.length)];
            s.start = now;
            sparks.add(s);
        }
        launched = true;
        lastLaunch = now;
    }

    public void draw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // Falling speed grows by a third of the shorter side per second.
        float gravity = Math.min(width, height) / 3f;
        for (Spark s : sparks) {
            long age = now - s.start;
            if (age >= DURATION) {
                continue;
            }
            float t = age / 1000f;
            float x = s.x + s.vx * t;
            float y = s.y + s.vy * t + gravity * t * t / 2;
            paint.setColor(s.color);
            paint.setAlpha((int) (255 * (1 - (float) age / DURATION)));
            canvas.drawCircle(x, y, s.radius, paint);
        }
    }

    /**
     * True once every spark has faded; false before the first launch.
     */
    public boolean isFinished() {
        return launched && SystemClock.uptimeMillis() - lastLaunch >= DURATION;
    }
}
