package gamelib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * Animated layer that GameBackground draws over its still picture on the draw thread, about every
 * 20 ms. Subclasses keep particle positions as fractions of the view, so a resize needs no
 * re-seeding; with the 0x0 size of a view not laid out yet, particles sit at the top-left corner
 * until resize brings the real size.
 */
public abstract class Effect {
    public int width, height;
    public float density = 1f;
    public Random random = new Random();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void init(Context context, int w, int h) {
        density = context.getResources().getDisplayMetrics().density;
        resize(w, h);
    }

    public void resize(int w, int h) {
        width = w;
        height = h;
    }

    /**
     * Advances the animation by one frame and draws it.
     */
    public abstract void draw(Canvas canvas);

    /**
     * Holds nothing that needs freeing.
     */
    public void release() {
    }
}
