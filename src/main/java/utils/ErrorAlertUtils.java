package utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

public class ErrorAlertUtils {

    public static void showErrorDialog(Activity activity, String message) {
        // a screen that is closing, or a fragment's that has left it, shows nothing
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
