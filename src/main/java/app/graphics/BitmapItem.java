/*
 * A Drawable that paints through a clamped BitmapShader. Each draw maps the bitmap's full size
 * onto the current bounds and fills a rounded rectangle with that shader. Alpha and colour filter
 * changes go to the one paint and ask for a redraw.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap stretched into its bounds with rounded corners. The radius is capped at half the
 * shorter side, so Integer.MAX_VALUE gives a round picture. A null bitmap draws nothing.
 */
public class BitmapItem extends Drawable {
    public Bitmap bitmap;
    public int cornerRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();

    public BitmapItem(Bitmap bitmap, int cornerRadius) {
        this.bitmap = bitmap;
        this.cornerRadius = cornerRadius;
        if (bitmap != null) {
            // The shader is built here only, from the bitmap given to the constructor.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // The bounds are read on every draw, so a resize needs no other call.
        rect.set(getBounds());
        // FILL scales each axis on its own, so a 200x100 bitmap in 100x100 bounds is squeezed to
        // half width, not cropped.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, Matrix.ScaleToFit.FILL);
        paint.getShader().setLocalMatrix(matrix);
        // Example: bounds of 80x40 with cornerRadius 30 give min(30, 20) = 20, which makes the
        // short ends fully round.
        float radius = Math.min(cornerRadius, Math.min(rect.width(), rect.height()) / 2);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // A value of -1 tells the framework that there is no intrinsic size.
        return bitmap == null ? -1 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? -1 : bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // This is always translucent, since the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
