package gamelib;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Twinkling stars: small dots at fixed places fade in and out, each at its own pace.
 */
public class TwinkleEffect extends Effect {
    public static final int COUNT = 36;
    public float[] x = new float[COUNT];
    public float[] y = new float[COUNT];
    public float[] pace = new float[COUNT];
    public float[] radius = new float[COUNT];
    public float[] phase = new float[COUNT];

    @Override
    public void init(Context context, int w, int h) {
        super.init(context, w, h);
        for (int i = 0; i < COUNT; i++) {
            x[i] = random.nextFloat();
            y[i] = random.nextFloat();
            pace[i] = 0.02f + random.nextFloat() * 0.06f;
            radius[i] = 1f + random.nextFloat() * 2f;
            phase[i] = random.nextFloat() * 6.28f;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) {
            phase[i] += pace[i];
            // Alpha swings between 0 and 255 with the sine of the phase.
            int alpha = (int) (127.5f + 127.5f * Math.sin(phase[i]));
            paint.setColor(0xFFFFF9C4);
            paint.setAlpha(alpha);
            canvas.drawCircle(x[i] * width, y[i] * height, radius[i] * density, paint);
        }
    }
}
