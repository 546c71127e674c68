/*
 * Reads one column of the cursor's current row by name and returns a default instead of failing. A
 * null cursor, a null or empty column name, or a column the cursor lacks are all logged and give
 * "", false or 0. Callers must position the cursor on a row first.
 */
package database;

import android.database.Cursor;

import common.Logger;

public class CursorParseUtility {
    private static String TAG = "CursorParseUtility";

    public static String getString(Cursor cursor, String columnName) {
        // getColumnIndex returns -1 for an unknown column, and that case falls to the logged
        // default.
        if (cursor != null && columnName != null && !columnName.equalsIgnoreCase("") && cursor.getColumnIndex(columnName) != -1) {

            // A SQL NULL becomes "", so callers never receive null from this method.
            return cursor.getString(cursor.getColumnIndex(columnName)) != null ? cursor.getString(cursor.getColumnIndex(columnName)) : "";
        } else {
            Logger.d(TAG,"No ColumnName found :"+columnName);
            return "";
        }
    }
    public static boolean getBoolean(Cursor cursor, String columnName) {
        if (cursor != null && columnName != null && !columnName.equalsIgnoreCase("") && cursor.getColumnIndex(columnName) != -1) {

            // True only when the stored text is "1". For example "0", "true" or NULL all give
            // false.
            return cursor.getString(cursor.getColumnIndex(columnName)) != null ? cursor.getString(cursor.getColumnIndex(columnName)).equalsIgnoreCase("1") : false;
        } else {
            Logger.d(TAG,"No ColumnName found :"+columnName);
            return false;
        }
    }

    public static double getDouble(Cursor cursor, String columnName) {
        if (cursor != null && columnName != null && !columnName.equalsIgnoreCase("") && cursor.getColumnIndex(columnName) != -1) {
            // The inner -1 test repeats the outer condition, so the 0.0 branch cannot be reached.
            return cursor.getColumnIndex(columnName) != -1 ? cursor.getDouble(cursor.getColumnIndex(columnName)) : 0.0d;
        } else {
            Logger.d(TAG,"No ColumnName found :"+columnName);
            return 0;
        }
    }

    public static int getInt(Cursor cursor, String columnName) {
        if (cursor != null && columnName != null && !columnName.equalsIgnoreCase("") && cursor.getColumnIndex(columnName) != -1) {
            return cursor.getColumnIndex(columnName) != -1 ? cursor.getInt(cursor.getColumnIndex(columnName)) : 0;
        } else {
            Logger.d(TAG,"No ColumnName found :"+columnName);
            return 0;
        }
    }


}
