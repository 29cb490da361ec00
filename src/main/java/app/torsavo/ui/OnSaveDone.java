/*
 * Tells the activity that a save attempt ended, after success, failure or no image.
 */
package app.torsavo.ui;

class OnSaveDone implements Runnable {
    private final ImageSaveTask task;

    public OnSaveDone(ImageSaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.picker.activity.onAvatarSaveDone();
    }
}
