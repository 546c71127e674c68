package database;

import android.database.Cursor;

import resp.ResimpNewsdetail;

public class FavMapper implements IRowMapper<ResimpNewsdetail.News> {

    @Override
    public ResimpNewsdetail.News mapRow(Cursor cursor, int rowNum) {
        // News is an inner class, so an enclosing ResimpNewsdetail is built just to create it.
        ResimpNewsdetail re=new ResimpNewsdetail();
        ResimpNewsdetail.News favtModel = re.new News();

        // A missing column or NULL value yields "", so every field set here ends up non-null.
        favtModel.setApprovalDate(CursorParseUtility.getString(cursor,DatabaseConfig.APPROVALDATE));
        favtModel.setButtonText(CursorParseUtility.getString(cursor,DatabaseConfig.BUTTONTEXT));
        favtModel.setCategoryName(CursorParseUtility.getString(cursor,DatabaseConfig.CATEGORYNAME));
        favtModel.setCountry(CursorParseUtility.getString(cursor,DatabaseConfig.COUNTRY));
        favtModel.setCourtesy(CursorParseUtility.getString(cursor,DatabaseConfig.COURTESY));
        favtModel.setIMGSRC(CursorParseUtility.getString(cursor,DatabaseConfig.IMGSRC));
        favtModel.setIsBanner(CursorParseUtility.getString(cursor,DatabaseConfig.ISBANNER));
        favtModel.setIsRequiredLogin(CursorParseUtility.getString(cursor,DatabaseConfig.ISREQUIREDLOGIN));
        favtModel.setLandingUrl(CursorParseUtility.getString(cursor,DatabaseConfig.LANDINGURL));
        favtModel.setNewsId(CursorParseUtility.getString(cursor,DatabaseConfig.NEWSID));
        favtModel.setRowNum(CursorParseUtility.getString(cursor,DatabaseConfig.ROW_NUM));
        favtModel.setSectionName(CursorParseUtility.getString(cursor,DatabaseConfig.SECTIONNAME));
        favtModel.setShortDesc(CursorParseUtility.getString(cursor,DatabaseConfig.SHORTDESC));
        favtModel.setSmallIMGSRC(CursorParseUtility.getString(cursor,DatabaseConfig.SMALLIMGSRC));
        favtModel.setSubject(CursorParseUtility.getString(cursor,DatabaseConfig.SUBJECT));
        // Priority is stored on insert but never read back here, so it stays unset on the mapped
        // object.
        favtModel.setTotalcount(CursorParseUtility.getString(cursor,DatabaseConfig.TOTALCOUNT));
        return favtModel;
    }
}
