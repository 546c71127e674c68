package database;

import android.database.sqlite.SQLiteStatement;

import resp.ResimpSearchdetail;

public class FavSearchBinder implements ParameterBinder {

    @Override
    public void bind(SQLiteStatement s, Object value) {
        ResimpSearchdetail.News user = (ResimpSearchdetail.News) value;
        s.bindString(1, user.getApprovalDate());
        s.bindString(2, user.getButtonText());
        s.bindString(3, user.getCategoryName());
        s.bindString(4, user.getCountry());
        s.bindString(5, user.getCourtesy());
        s.bindString(6, user.getIMGSRC());
        s.bindString(7, user.getIsBanner());
        s.bindString(8, user.getIsRequiredLogin());
        s.bindString(9, user.getLandingUrl());
        s.bindString(10, user.getNewsId());
        s.bindString(11, "");
        s.bindString(12, user.getRowNum());
        s.bindString(13, user.getSectionName());
        s.bindString(14, user.getShortDesc());
        s.bindString(15, user.getSmallIMGSRC());
        s.bindString(16, user.getSubject());
        s.bindString(17, user.getTotalcount());
    }
}
