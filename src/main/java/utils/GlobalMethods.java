/*
 * Validates an EditText's trimmed text against Android's email address pattern.
 */
package utils;

import android.util.Patterns;
import android.widget.EditText;

public class GlobalMethods {

    public static boolean isValidEmail(EditText editText) {
        return Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches();
    }
}
