package database;

import android.database.sqlite.SQLiteStatement;

/**
 * Binds one object's values to the placeholders of an insert statement.
 */
public interface ParameterBinder {
    void bind(SQLiteStatement s, Object value);
}
