/*
 * Builds a dialog item with no title that renders as a bare View filled with a background
 * resource. Each createView call makes a new view from backgroundRes as it stands at that moment.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BackgroundSettingItem extends DialogItem {
    public int backgroundRes;

    public BackgroundSettingItem(int backgroundRes) {
        super(null);
        this.backgroundRes = backgroundRes;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        View backgroundView = new View(context);
        backgroundView.setBackgroundResource(backgroundRes);
        return backgroundView;
    }
}
