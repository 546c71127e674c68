/*
 * Fills an insert's two placeholders from a Search: the first with its id, the second with its
 * name.
 */
package database;

import android.database.sqlite.SQLiteStatement;

import pojo.Search;

public class SearchBinder implements ParameterBinder {

    @Override
    public void bind(SQLiteStatement s, Object value) {
        Search search = (Search) value;
        s.bindString(1, search.getId());
        s.bindString(2, search.getName());
    }
}
