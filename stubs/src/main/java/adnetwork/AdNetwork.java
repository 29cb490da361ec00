/*
 * Stand-in for the ad networks (no SDK code). Used only by app.ads.AdConfig.
 * Every loaded (type, id) answers "loaded"; a full-screen show (types 0 rewarded, 1 interstitial,
 * 4 app-open) returns true and posts opened, rewarded (type 0 only) and closed to the main thread,
 * one ad at a time; a banner (3) or native (2) ad is a plain placeholder view, the word "Ad",
 * put into the given container. No network, no real ad.
 */
package adnetwork;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class AdNetwork {

    public interface LoadListener {
        void onLoaded(int type, int id);
    }

    public interface ShowListener {
        void onOpened(int type, int id);

        void onRewarded(int type, int id);

        void onClosed(int type, int id);
    }

    /**
     * With false the network has no ad to give: nothing loads and nothing shows.
     */
    public static boolean fill = true;

    private final Set<Long> loaded = new HashSet<>();
    private Handler handler;
    /**
     * A full-screen ad is on screen: from show until its closed has been posted out.
     */
    private boolean showing = false;

    private static long key(int type, int id) {
        return ((long) type << 32) | (id & 0xffffffffL);
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Loads the (type, id) ad; the listener hears of it on the main thread, after this returns.
     */
    public void load(final int type, final int id, final LoadListener listener) {
        if (!fill) {
            return;
        }
        loaded.add(key(type, id));
        if (listener != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoaded(type, id);
                }
            });
        }
    }

    public boolean isLoaded(int type, int id) {
        return fill && loaded.contains(key(type, id));
    }

    /**
     * Full-screen ad (types 0, 1 and 4). True when shown; the listener then gets opened, rewarded
     * for type 0, and closed, each on the main thread after this has returned. False while
     * another one is on screen.
     */
    public boolean show(Activity activity, final int type, final int id, final ShowListener listener) {
        if (showing || activity == null || (type != 0 && type != 1 && type != 4) || !isLoaded(type, id)) {
            return false;
        }
        showing = true;
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onOpened(type, id);
            }
        });
        if (type == 0) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewarded(type, id);
                }
            });
        }
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                showing = false;
                listener.onClosed(type, id);
            }
        });
        return true;
    }

    /**
     * Banner (3) or native (2) ad: replaces the container's views by a placeholder with the given
     * text colour and background (grey when null). True when attached.
     */
    public boolean attach(FrameLayout container, int type, int id, int textColor, Drawable background) {
        if (container == null || (type != 2 && type != 3) || !isLoaded(type, id)) {
            return false;
        }
        TextView view = new TextView(container.getContext());
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(textColor);
        if (background != null && background.getConstantState() != null) {
            // Each placeholder gets its own copy: one style drawable serves several slots.
            background = background.getConstantState().newDrawable();
        }
        if (background != null) {
            // An ad's content is opaque: the style's background (which may be a see-through frame)
            // is drawn over a white card, so its text stays readable on any screen behind it.
            background = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.WHITE), background});
        }
        view.setBackground(background != null ? background : new ColorDrawable(Color.GRAY));
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, type == 3 ? 50 : 80,
                container.getResources().getDisplayMetrics());
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return true;
    }
}
