/*
 * Counts a text field as empty when its text is only whitespace or nothing.
 */
package utils;

import android.widget.EditText;

public class StringUtils {

    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().length() == 0;
    }
}
