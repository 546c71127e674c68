/*
 * Turns the cursor's current row into a BannerModel, taking its id and time from the banner id and
 * banner time columns that DatabaseConfig names.
 */
package pojo;

import android.database.Cursor;

import database.CursorParseUtility;
import database.DatabaseConfig;
import database.IRowMapper;

public class BannerMapper implements IRowMapper<BannerModel> {

    @Override
    public BannerModel mapRow(Cursor cursor, int rowNum) {
        return new BannerModel(CursorParseUtility.getString(cursor, DatabaseConfig.KEY_BANNER_ID),
                CursorParseUtility.getString(cursor, DatabaseConfig.KEY_BANNER_TIME));
    }
}
