/*
 * Binds a search-detail news item to the 17 placeholders of an insert, one getter per index; the
 * index order must match the column order of the insert SQL it is used with.
 */
package database;

import android.database.sqlite.SQLiteStatement;

import resp.ResimpSearchdetail;

public class FavSearchBinder implements ParameterBinder {

    @Override
    public void bind(SQLiteStatement s, Object value) {
        ResimpSearchdetail.News news = (ResimpSearchdetail.News) value;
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
        // The eleventh placeholder always gets an empty string rather than a value from the item.
        s.bindString(11, "");
        s.bindString(12, news.getRowNum());
        s.bindString(13, news.getSectionName());
        s.bindString(14, news.getShortDesc());
        s.bindString(15, news.getSmallIMGSRC());
        s.bindString(16, news.getSubject());
        s.bindString(17, news.getTotalcount());
    }
}
