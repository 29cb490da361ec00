/*
 * Posted after a deletion: rebuilds the options with the callback's sheet and player, refreshing
 * the page only while the dialog remains open.
 */
package app.torsavo.ui;

import app.dialog.ThemeSettingsDialog;

class OnAvatarRemoved implements Runnable {
    private final PickerCallback callback;

    public OnAvatarRemoved(PickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.picker.fillOptions(callback.sheet, callback.player);
        final ThemeSettingsDialog dialog = callback.picker.dialog;
        if (dialog != null)
            dialog.refreshCurrentPage();
    }
}
