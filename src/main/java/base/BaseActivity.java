package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.dialog.LoadingDialog;
import app.torsavo.theme.DrawableIds;

/**
 * Base of the game's activities: an AppCompatActivity with one loading view that the activity
 * shows and hides around slow work.
 */
public class BaseActivity extends AppCompatActivity {
    public LoadingDialog loadingDialog;

    public void showLoading() {
        // A new dialog each time, since LoadingDialog starts its rotation when it is built.
        hideLoading();
        loadingDialog = new LoadingDialog(this, ContextCompat.getDrawable(this, DrawableIds.lib_loading));
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
