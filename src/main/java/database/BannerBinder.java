package database;

import android.database.sqlite.SQLiteStatement;

import pojo.BannerModel;

public class BannerBinder implements ParameterBinder {

    @Override
    public void bind(SQLiteStatement s, Object value) {
        // The id goes to banner_id and the time to banner_time, following the insert's column
        // order.
        BannerModel banner = (BannerModel) value;

        s.bindString(1, banner.getId());
        s.bindString(2, banner.getTime());
    }
}
