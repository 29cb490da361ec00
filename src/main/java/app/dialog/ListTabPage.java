/*
 * Defines a tab page for ThemeSettingsDialog that shows ListTabItem entries through a
 * PieceSetDialog. The setters only store configuration, which is consumed when createView builds
 * the view. refresh forwards to the most recently built view.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ListTabPage extends ThemeSettingsDialog.TabPage {
    public static class ListTabItem extends ThemeSettingsDialog.TabItem {
        public List<Drawable> icons;
        public List<Integer> values;
    }

    public PieceSetDialog currentView;
    /**
     * Passed to PieceSetDialog unchanged. This class has no setter for it, so it stays -1 unless
     * assigned directly.
     */
    public int selectIconRes = -1;
    public PieceCallback callback;
    public List<ListTabItem> items;
    /**
     * Defaults to a single column when setColumnCount is never called.
     */
    public int columnCount = 1;

    public ListTabPage() {
    }

    @Override
    public View createView(Context context, ViewGroup container) {
        // Items, callback, column count and select icon are handed over here. Setters called
        // later only reach views created after them.
        currentView = new PieceSetDialog(context, items, callback, columnCount, selectIconRes);
        return currentView.getRootView();
    }

    @Override
    public void refresh() {
        // Does nothing until createView has built a view.
        if (currentView != null) {
            currentView.refresh();
        }
    }

    public void setItems(List<ListTabItem> items) {
        this.items = items;
    }

    public void setCallback(PieceCallback callback) {
        this.callback = callback;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }
}
