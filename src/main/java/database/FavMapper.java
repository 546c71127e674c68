/*
 * Turns the cursor's current bookmark row into a ResimpNewsdetail.News by reading each column by
 * name with CursorParseUtility.getString. A missing column or a NULL value becomes "" rather than
 * an error. The priority column that FavBinder writes is never read back, so it does not survive a
 * save and load. rowNum is not used.
 */
package database;

import android.database.Cursor;

import resp.ResimpNewsdetail;

public class FavMapper implements IRowMapper<ResimpNewsdetail.News> {

    @Override
    public ResimpNewsdetail.News mapRow(Cursor cursor, int rowNum) {
        // News is an inner class, so a new outer ResimpNewsdetail is created for each row just to
        // build it.
        ResimpNewsdetail.News news = new ResimpNewsdetail().new News();

        // Columns are looked up by name, so their order in the result does not matter here.
        news.setApprovalDate(CursorParseUtility.getString(cursor,DatabaseConfig.APPROVALDATE));
        news.setButtonText(CursorParseUtility.getString(cursor,DatabaseConfig.BUTTONTEXT));
        news.setCategoryName(CursorParseUtility.getString(cursor,DatabaseConfig.CATEGORYNAME));
        news.setCountry(CursorParseUtility.getString(cursor,DatabaseConfig.COUNTRY));
        news.setCourtesy(CursorParseUtility.getString(cursor,DatabaseConfig.COURTESY));
        news.setIMGSRC(CursorParseUtility.getString(cursor,DatabaseConfig.IMGSRC));
        news.setIsBanner(CursorParseUtility.getString(cursor,DatabaseConfig.ISBANNER));
        news.setIsRequiredLogin(CursorParseUtility.getString(cursor,DatabaseConfig.ISREQUIREDLOGIN));
        news.setLandingUrl(CursorParseUtility.getString(cursor,DatabaseConfig.LANDINGURL));
        news.setNewsId(CursorParseUtility.getString(cursor,DatabaseConfig.NEWSID));
        news.setRowNum(CursorParseUtility.getString(cursor,DatabaseConfig.ROW_NUM));
        news.setSectionName(CursorParseUtility.getString(cursor,DatabaseConfig.SECTIONNAME));
        news.setShortDesc(CursorParseUtility.getString(cursor,DatabaseConfig.SHORTDESC));
        news.setSmallIMGSRC(CursorParseUtility.getString(cursor,DatabaseConfig.SMALLIMGSRC));
        news.setSubject(CursorParseUtility.getString(cursor,DatabaseConfig.SUBJECT));
        news.setTotalcount(CursorParseUtility.getString(cursor,DatabaseConfig.TOTALCOUNT));
        // Each call returns a new object that holds no reference to the cursor.
        return news;
    }
}
