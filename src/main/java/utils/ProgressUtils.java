/*
 * Keeps one shared helper that shows a "Loading..." dialog the user can't cancel, and dismisses
 * it. Asking for a different activity replaces the helper, so its dialog is tied to that
 * activity's window.
 */
package utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One progress dialog per activity: getInstance hands back the same one while the activity stays.
 */
public class ProgressUtils {
    private static ProgressUtils instance;
    private final Activity activity;
    private ProgressDialog dialog;

    private ProgressUtils(Activity activity) {
        this.activity = activity;
    }

    public static ProgressUtils getInstance(Activity activity) {
        // The activity is compared by identity, so a recreated activity object gets a new helper.
        if (instance == null || instance.activity != activity) {
            instance = new ProgressUtils(activity);
        }
        return instance;
    }

    public void show() {
        // While the activity is finishing, show does nothing.
        if (activity.isFinishing()) {
            return;
        }
        // The dialog is made on the first show and reused by every later show.
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("Loading...");
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public void close() {
        // close does nothing when show never made a dialog or the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
