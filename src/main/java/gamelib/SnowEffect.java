package gamelib;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Drifting snow: white flakes fall slowly and sway from side to side.
 */
public class SnowEffect extends Effect {
    public static final int COUNT = 40;
    public float[] x = new float[COUNT];
    public float[] y = new float[COUNT];
    public float[] speed = new float[COUNT];
    public float[] radius = new float[COUNT];
    public float[] phase = new float[COUNT];

    @Override
    public void init(Context context, int w, int h) {
        super.init(context, w, h);
        paint.setColor(0xCCFFFFFF);
        for (int i = 0; i < COUNT; i++) {
            x[i] = random.nextFloat();
            y[i] = random.nextFloat();
            // Fraction of the height per frame: a flake takes 7 to 20 seconds to cross the view.
            speed[i] = 0.001f + random.nextFloat() * 0.0018f;
            radius[i] = 1.5f + random.nextFloat() * 2.5f;
            phase[i] = random.nextFloat() * 6.28f;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) {
            y[i] += speed[i];
            phase[i] += 0.03f;
            // A flake leaving at the bottom comes back above the top at a new column.
            if (y[i] > 1.02f) {
                y[i] = -0.02f;
                x[i] = random.nextFloat();
            }
            float sway = (float) Math.sin(phase[i]) * 8 * density;
            canvas.drawCircle(x[i] * width + sway, y[i] * height, radius[i] * density, paint);
        }
    }
}
