package utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

public class ErrorAlertUtils {

    public static void showErrorDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
