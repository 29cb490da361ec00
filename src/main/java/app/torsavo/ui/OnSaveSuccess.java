/*
 * Refreshes the activity's avatar thumbnail, and rebuilds and refreshes the picker sheet only
 * while the dialog is still open.
 */
package app.torsavo.ui;

class OnSaveSuccess implements Runnable {
    private final ImageSaveTask task;

    public OnSaveSuccess(ImageSaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.picker.activity.refreshAvatarThumb();
        if (task.picker.dialog != null) {
            task.picker.fillOptions(task.picker.sheet, task.player);
            task.picker.dialog.refreshCurrentPage();
        }
    }
}
