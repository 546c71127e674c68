package database;

import android.database.sqlite.SQLiteStatement;

import pojo.BannerModel;

public class BannerBinder implements ParameterBinder {

    @Override
    public void bind(SQLiteStatement s, Object value) {
        // The id goes to banner_id and the name to banner_time, following the insert's column
        // order.
        BannerModel user = (BannerModel) value;

        s.bindString(1, user.getId());
        s.bindString(2, user.getName());
    }
}
