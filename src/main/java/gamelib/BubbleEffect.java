package gamelib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Rising bubbles: outlined circles float up from the bottom, wobbling a little. The background id
 * picks the bubble colour.
 */
public class BubbleEffect extends Effect {
    public static final int COUNT = 24;
    public int bgId;
    public float[] x = new float[COUNT];
    public float[] y = new float[COUNT];
    public float[] speed = new float[COUNT];
    public float[] radius = new float[COUNT];
    public float[] phase = new float[COUNT];

    public BubbleEffect(int bgId) {
        this.bgId = bgId;
    }

    @Override
    public void init(Context context, int w, int h) {
        super.init(context, w, h);
        // 16 gets pale blue bubbles, 53 pale green, any other id white.
        paint.setColor(bgId == 16 ? 0xAAB3E5FC : bgId == 53 ? 0xAAC8E6C9 : 0xAAFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f * density);
        for (int i = 0; i < COUNT; i++) {
            x[i] = random.nextFloat();
            y[i] = random.nextFloat();
            speed[i] = 0.0012f + random.nextFloat() * 0.002f;
            radius[i] = 3f + random.nextFloat() * 7f;
            phase[i] = random.nextFloat() * 6.28f;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) {
            y[i] -= speed[i];
            phase[i] += 0.05f;
            // A bubble leaving at the top starts again below the bottom edge.
            if (y[i] < -0.03f) {
                y[i] = 1.03f;
                x[i] = random.nextFloat();
            }
            float wobble = (float) Math.sin(phase[i]) * 4 * density;
            canvas.drawCircle(x[i] * width + wobble, y[i] * height, radius[i] * density, paint);
        }
    }
}
