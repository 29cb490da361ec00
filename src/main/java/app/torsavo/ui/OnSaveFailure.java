/*
 * Posted when loading or saving the picked image throws; shows the operation-failed string in a
 * long toast.
 */
package app.torsavo.ui;

import android.widget.Toast;

import app.torsavo.theme.StringIds;
import app.util.ResUtils;
import app.util.ToastUtils;

class OnSaveFailure implements Runnable {
    private final ImageSaveTask task;

    public OnSaveFailure(ImageSaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showToast(ResUtils.getString(StringIds.lib_operation_failed), Toast.LENGTH_LONG);
    }
}
