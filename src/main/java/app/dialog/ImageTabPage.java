/*
 * Defines a tab page for ThemeSettingsDialog that shows image items in a grid built by
 * GridPickerPanel. The setters store the items, callback, scale types and span count. createView
 * builds the panel from this page, its title and the chosen column count, and refresh asks the
 * most recently built panel to reload its adapter.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.DeviceUtils;

import java.util.List;

public class ImageTabPage extends ThemeSettingsDialog.TabPage {
    public static class ImageTabItem extends ThemeSettingsDialog.TabItem {
        public boolean deletable = false;
        public boolean showPlayBadge = false;
        public Drawable normalIcon;
        public Drawable thumbnailBackground;
        public int playBadgeRes;
        public int thumbnailRes;
        public int foregroundColor = -1;
        public int viewType, group;
    }

    public GridPickerPanel currentView;
    public int spanCount = -1;
    public PieceCallback callback;
    public List<ImageView.ScaleType> scaleTypes;
    public List<ImageTabItem> items;

    public ImageTabPage() {
    }

    @Override
    public View createView(Context context, ViewGroup container) {
        currentView = new GridPickerPanel(context, this, title,
                spanCount <= 0 ? (DeviceUtils.isPhone(context) ? 3 : 5) : spanCount);
        return currentView.getRootView();
    }

    @Override
    public void refresh() {
        // Before createView has run there is no panel, so refresh does nothing.
        if (currentView != null) {
            currentView.refreshAdapter();
        }
    }

    public void setItems(List<ImageTabItem> items) {
        this.items = items;
    }

    public void setCallback(PieceCallback callback) {
        this.callback = callback;
    }

    public void setScaleTypes(List<ImageView.ScaleType> scaleTypes) {
        this.scaleTypes = scaleTypes;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
