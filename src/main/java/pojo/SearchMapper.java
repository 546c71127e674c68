/*
 * Turns the cursor's current row into a Search, taking its id and name from the search table's id
 * and name columns.
 */
package pojo;

import android.database.Cursor;

import database.CursorParseUtility;
import database.DatabaseConfig;
import database.IRowMapper;

public class SearchMapper implements IRowMapper<Search> {

    @Override
    public Search mapRow(Cursor cursor, int rowNum) {
        return new Search(CursorParseUtility.getString(cursor, DatabaseConfig.KEY_ID),
                CursorParseUtility.getString(cursor, DatabaseConfig.KEY_NAME));
    }
}
