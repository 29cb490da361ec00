package gamelib;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Falling dots: small dots drop at a slant, faster than snow. The background id picks their
 * colour.
 */
public class FallingDotsEffect extends Effect {
    public static final int COUNT = 30;
    public int bgId;
    public float[] x = new float[COUNT];
    public float[] y = new float[COUNT];
    public float[] speed = new float[COUNT];
    public float[] radius = new float[COUNT];

    public FallingDotsEffect(int bgId) {
        this.bgId = bgId;
    }

    @Override
    public void init(Context context, int w, int h) {
        super.init(context, w, h);
        // 14 gets pale pink dots, 15 pale yellow, any other id pale white.
        paint.setColor(bgId == 14 ? 0xBBF8BBD0 : bgId == 15 ? 0xBBFFF59D : 0x99FFFFFF);
        for (int i = 0; i < COUNT; i++) {
            x[i] = random.nextFloat();
            y[i] = random.nextFloat();
            // A dot takes 3 to 8 seconds to cross the view.
            speed[i] = 0.0025f + random.nextFloat() * 0.004f;
            radius[i] = 1.5f + random.nextFloat() * 2f;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) {
            y[i] += speed[i];
            // Drifts right by half its fall, wrapping at the right edge.
            x[i] += speed[i] * 0.5f;
            if (x[i] > 1f) {
                x[i] -= 1f;
            }
            if (y[i] > 1.02f) {
                y[i] = -0.02f;
                x[i] = random.nextFloat();
            }
            canvas.drawCircle(x[i] * width, y[i] * height, radius[i] * density, paint);
        }
    }
}
