/*
 * Binds a ResimpNewsdetail.News into the seventeen placeholders of the bookmark insert, in the
 * same column order the statement lists. The priority slot always gets an empty string. Any other
 * type of value fails its cast.
 */
package database;

import android.database.sqlite.SQLiteStatement;

import resp.ResimpNewsdetail;

public class FavBinder implements ParameterBinder {

    @Override
    public void bind(SQLiteStatement s, Object value) {
        // The cast throws ClassCastException if any other type is passed.
        ResimpNewsdetail.News news = (ResimpNewsdetail.News) value;
        // bindString rejects null, so each getter used here must return a non-null string.
        s.bindString(1, news.getApprovalDate());
        s.bindString(2, news.getButtonText());
        s.bindString(3, news.getCategoryName());
        s.bindString(4, news.getCountry());
        s.bindString(5, news.getCourtesy());
        s.bindString(6, news.getIMGSRC());
        s.bindString(7, news.getIsBanner());
        s.bindString(8, news.getIsRequiredLogin());
        s.bindString(9, news.getLandingUrl());
        s.bindString(10, news.getNewsId());
        // Position 11 is the priority column, and every bookmark stores "" there.
        s.bindString(11, "");
        s.bindString(12, news.getRowNum());
        s.bindString(13, news.getSectionName());
        s.bindString(14, news.getShortDesc());
        s.bindString(15, news.getSmallIMGSRC());
        s.bindString(16, news.getSubject());
        s.bindString(17, news.getTotalcount());
    }
}
