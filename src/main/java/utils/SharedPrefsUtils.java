/*
 * Gives process-wide, typed get and set access for any key in the private preferences file
 * "EcaasPreference", through a single shared instance. One Editor is created with the instance and
 * reused by every setter, and each setter commits before it returns. This file is separate from
 * SessionManager's "UserData", so the two classes never see each other's values.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {


    private final String MY_PREFS = "EcaasPreference";
    private static SharedPrefsUtils sharedPreference = null;
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    /**
     * Constructor
     */
    private SharedPrefsUtils(Context c) {
        prefs = c.getSharedPreferences(MY_PREFS, Context.MODE_PRIVATE);
        // The one editor lives as long as the instance; each setter commits right after its put.
        editor = prefs.edit();
    }

    /**
     * Create preference file, if not created before
     */
    public static synchronized SharedPrefsUtils getInstance(Context c) {
        // Only the first Context passed is used. Later calls return the same object whatever
        // Context they pass.
        if (null == sharedPreference) {
            sharedPreference = new SharedPrefsUtils(c);
        }
        return sharedPreference;
    }

    /**
     * Get boolean values
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {

        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Sets boolean values
     */
    public void setBooleanValue(String key, boolean value) {
        editor.putBoolean(key, value);
        // commit writes to disk on the calling thread before returning, unlike the apply used by
        // SessionManager.
        editor.commit();
    }

    /**
     * Get string values
     */
    public String getStringValue(String key, String defaultValue) {

        return prefs.getString(key, defaultValue);
    }

    /**
     * Sets string values
     */
    public void setStringValue(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Sets Int values
     */
    public void setIntegerValue(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Gets int value.
     */
    public int getIntegerValue(String key, int defaultValue) {

        return prefs.getInt(key, defaultValue);
    }

    /**
     * Gets long value
     */
    public long getLongValue(String key, long defaultValue) {

        return prefs.getLong(key, defaultValue);
    }

    /**
     * Sets long values
     */
    public void setLongValue(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Clears all values
     */
    public void clearAll() {
        // Removes every key in "EcaasPreference" only; SessionManager's "UserData" file is
        // untouched.
        editor.clear().commit();
    }

}
