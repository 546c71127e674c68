/*
 * Shows a long toast on the application context, so no activity is needed.
 */
package utils;

import android.widget.Toast;

import com.welvonor.news.FibreNewsApplication;

public class ToastUtils {

    public static void longToast(String message) {
        Toast.makeText(FibreNewsApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }
}
