/*
 * Holds process-wide static settings for dialogs and theming, all in public static fields that any
 * code can read or overwrite. `init` stores the Application and a `ThemeValues` object and fills
 * in its icon size when none was set. `ThemeValues` is a mutable set of layout and color options
 * built with chained setters. `DialogTheme` groups color and drawable ids plus a button height in
 * pixels. `AppTheme` holds a single static drawable id.
 */
package app.common;

import android.app.Application;
import android.content.Context;

import app.torsavo.theme.ColorIds;
import app.torsavo.theme.DimenIds;
import app.torsavo.theme.DrawableIds;
import app.util.ResUtils;

public class AppConfig {
    public static Application application;
    public static Context context, appContext;
    /**
     * Holds the very object passed to `init`, so setter calls on it after `init` change what every
     * reader of this field sees.
     */
    public static ThemeValues options;
    public static DialogTheme theme;

    /**
     * Assigns `application` and `options` before touching `options`, so a null `options` throws
     * NullPointerException with both fields already overwritten. Only a negative `iconSize` is
     * replaced: the default -1 becomes the pixel size of `DimenIds.dp48`, while `setIconSize(0)`
     * stays 0. The caller's own object is modified.
     */
    public static void init(Application application, ThemeValues options) {
        AppConfig.application = application;
        AppConfig.options = options;
        if (options.iconSize < 0) {
            options.iconSize = ResUtils.getDimensionPixels(DimenIds.dp48);
        }
    }

    /**
     * Each setter assigns its field(s) and returns this, so calls chain, as in `new
     * ThemeValues().setPadding(8).setRadius(4)`. `visible`, `textColor` and `accentColor` have no
     * setter and are assigned directly.
     */
    public static class ThemeValues {

        public boolean visible = true;
        public int width, height;
        public int top, left, right, bottom;
        public int padding, margin, gap;
        /**
         * `color` and `textColor` both start at `ColorIds.white`. `setColor` changes only `color`.
         */
        public int color = ColorIds.white, textColor = ColorIds.white;
        /**
         * The -1 default marks `iconSize` as unset until `init` turns it into pixels. `radius`
         * starts at 0.
         */
        public int iconSize = -1, radius;
        public boolean cancelable = false;
        public int accentColor = ColorIds.red;

        public ThemeValues setColor(int color) {
            this.color = color;
            return this;
        }

        public ThemeValues setTop(int top) {
            this.top = top;
            return this;
        }

        public ThemeValues setBottom(int bottom) {
            this.bottom = bottom;
            return this;
        }

        public ThemeValues setLeft(int left) {
            this.left = left;
            return this;
        }

        public ThemeValues setRight(int right) {
            this.right = right;
            return this;
        }

        /**
         * Sets `width` and `height` together. Fields never assigned keep Java's default of 0.
         */
        public ThemeValues setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public ThemeValues setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public ThemeValues setGap(int gap) {
            this.gap = gap;
            return this;
        }

        public ThemeValues setIconSize(int iconSize) {
            this.iconSize = iconSize;
            return this;
        }

        public ThemeValues setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public ThemeValues setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ThemeValues setRadius(int radius) {
            this.radius = radius;
            return this;
        }
    }

    /**
     * Resources of the dialog library. Built after context is set, because buttonHeight is read
     * from a dimen here. -1 means "none".
     */
    public static class DialogTheme {
        public int textColor = ColorIds.lib_text;
        public int primaryTextColor = ColorIds.lib_text_primary;
        public int secondaryTextColor = ColorIds.lib_text_secondary;
        public int buttonTextColor = ColorIds.lib_button_text;

        /**
         * The three background fields start with the same drawable but are separate ints. Changing
         * one leaves the others unchanged.
         */
        public int dialogBackground = DrawableIds.lib_dialog_bg;
        public int dialogBackgroundRes = DrawableIds.lib_dialog_bg;
        public int rootBackground = DrawableIds.lib_dialog_bg;
        /**
         * Four button-background fields share the positive drawable, and three share the negative
         * one. Each one must be overridden on its own.
         */
        public int positiveButtonBackground = DrawableIds.lib_button_positive;
        public int confirmBackground = DrawableIds.lib_button_positive;
        public int buttonBackground = DrawableIds.lib_button_positive;
        public int buttonBackgroundRes = DrawableIds.lib_button_positive;
        public int negativeButtonBackground = DrawableIds.lib_button_negative;
        public int cancelBackground = DrawableIds.lib_button_negative;
        public int cancelButtonBackgroundRes = DrawableIds.lib_button_negative;
        public int confirm1Background = DrawableIds.lib_button_video;
        public int diamondIcon = DrawableIds.lib_icon_diamond;
        public int diamondIconRes = DrawableIds.lib_icon_diamond;
        public int videoIcon = DrawableIds.lib_icon_video;
        public int deleteIconRes = DrawableIds.lib_icon_delete;
        public int radioButtonDrawable = DrawableIds.lib_radio_button;
        public int selectedItemBackground = DrawableIds.lib_item_selected_bg;
        public int itemBackgroundRes = DrawableIds.lib_item_selected_bg;
        public int lastItemBackgroundRes = -1;

        /**
         * Evaluated once per instance during construction. Creating a `DialogTheme` therefore
         * performs a resource lookup, and the stored value is already in pixels.
         */
        public int buttonHeight = ResUtils.getDimensionPixels(DimenIds.dp48);

        public boolean dimDialogBackground = true;
        public boolean dimByDefault = true;
        public boolean useWideButtons = true;
        public boolean shadowEnabled = true;
    }

    public static class AppTheme {
        /**
         * Static, so one value is shared by the whole process rather than held per instance.
         */
        public static int selectedIconRes = DrawableIds.lib_selected_frame;
    }
}
