/*
 * Stand-in for GifImageView of android-gif-drawable (pl.droidsonroids.gif). The served library
 * decodes through its native libpl_droidsonroids_gif.so, built for Android only, so setting a
 * resource fails with UnsatisfiedLinkError off a device. This stand-in is a plain ImageView: a
 * GIF shows as a still image.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
