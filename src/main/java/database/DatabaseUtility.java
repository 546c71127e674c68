/*
 * Thin layer over PrepareStatement for search history, bookmarks and banner records. Writes use
 * fixed INSERT OR REPLACE statements whose placeholders a type-specific binder fills in column
 * order. Reads and deletes build their WHERE text by concatenation, pass each value through
 * escape, and turn rows into objects with a mapper. Instance methods share the statement created
 * in the constructor. The static check methods and getBanner open their own PrepareStatement from
 * the Context passed in.
 */
package database;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import pojo.BannerMapper;
import pojo.BannerModel;
import pojo.Search;
import pojo.SearchMapper;

import resp.ResimpNewsdetail;
import resp.ResimpSearchdetail;

public final class DatabaseUtility {

    /**
     * Shared by all instance methods and created once per DatabaseUtility.
     */
    private PrepareStatement statement;

    public DatabaseUtility(Context context) {

        statement = new PrepareStatement(context);
    }

    // Doubles single quotes so a value cannot break out of its SQL string literal
    private static String escape(String value) {
        // For example O'Neil becomes O''Neil. A null value stays null.
        return value == null ? null : value.replace("'", "''");
    }

    public List<Search> getSearches(String prefix) {
        // A prefix "ab" becomes name like 'ab%'. The % and _ characters are not escaped, so in a
        // prefix they still act as LIKE wildcards.
        return statement.select(DatabaseConfig.TABLE_SEARCH, "*", " name like '"+escape(prefix)+"%'", new SearchMapper());
    }
    public List<ResimpNewsdetail.News> getAllBookmark() {
        // Passes an empty condition and maps each row through FavMapper.
        return statement.select(DatabaseConfig.TABLE_BOOKMARK, "*", "", new FavMapper());
    }
    public List<Search> getlatest() {
        // Same table and mapper as getSearches. Any row limit or ordering comes from
        // selectlimit.
        return statement.selectlimit(DatabaseConfig.TABLE_SEARCH, "*", "", new SearchMapper());
    }

    /**
     * With OR REPLACE, a row that breaks a uniqueness constraint replaces the existing row instead
     * of causing an error.
     */
    private static String STRING_SQL_INSERT_INTO_TABLE_SEARCH = "INSERT OR REPLACE INTO " + DatabaseConfig.TABLE_SEARCH + "("
            + DatabaseConfig.KEY_ID + "," + DatabaseConfig.KEY_NAME
            + ") VALUES (?, ?)";

    private static String STRING_SQL_INSERT_INTO_TABLE_BANNER = "INSERT OR REPLACE INTO " + DatabaseConfig.TABLE_BANNER + "("
            + DatabaseConfig.KEY_BANNER_ID + "," + DatabaseConfig.KEY_BANNER_TIME
            + ") VALUES (?, ?)";

    /**
     * Seventeen columns match seventeen placeholders. A binder must fill positions 1 to 17 in
     * exactly this column order.
     */
    private static String STRING_SQL_INSERT_INTO_TABLE_BOOKMARk = "INSERT OR REPLACE INTO " + DatabaseConfig.TABLE_BOOKMARK + "("
            + DatabaseConfig.APPROVALDATE+ "," +DatabaseConfig.BUTTONTEXT+","+DatabaseConfig.CATEGORYNAME+","+DatabaseConfig.COUNTRY+","+DatabaseConfig.COURTESY+","+DatabaseConfig.IMGSRC+","+DatabaseConfig.ISBANNER+","+DatabaseConfig.ISREQUIREDLOGIN+","+DatabaseConfig.LANDINGURL+","+DatabaseConfig.NEWSID+","+DatabaseConfig.PRIORITY+","+DatabaseConfig.ROW_NUM+","+DatabaseConfig.SECTIONNAME+","+DatabaseConfig.SHORTDESC+","+DatabaseConfig.SMALLIMGSRC+","+DatabaseConfig.SUBJECT+","+DatabaseConfig.TOTALCOUNT
            + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    public boolean insertSearch(Search search) {
        return statement.insert(STRING_SQL_INSERT_INTO_TABLE_SEARCH, search, new SearchBinder());
    }
    public boolean insertBookMark(ResimpNewsdetail.News news) {
        return statement.insert(STRING_SQL_INSERT_INTO_TABLE_BOOKMARk, news, new FavBinder());
    }
    /**
     * Uses the same bookmark insert as insertBookMark, but binds a search result through
     * FavSearchBinder.
     */
    public boolean insertBookMarksearch(ResimpSearchdetail.News news) {
        return statement.insert(STRING_SQL_INSERT_INTO_TABLE_BOOKMARk, news, new FavSearchBinder());
    }
    public static boolean checkFavourite(Context c, String newsId) {
        PrepareStatement s = new PrepareStatement(c);
        // Opens its own PrepareStatement from c, so it works without a DatabaseUtility instance.
        ArrayList<ResimpNewsdetail.News> slist = s.select(DatabaseConfig.TABLE_BOOKMARK,"*",DatabaseConfig.NEWSID+"='"+escape(newsId)+"'", new FavMapper());
        // Any matching row counts. Duplicates still give true.
        if(slist.size()>0)
            return true;
        return false;
    }
    public boolean deleteAllSearches() {
        // Deletes every row of the search table, with no arguments.
        return statement.query("DELETE FROM " +DatabaseConfig.TABLE_SEARCH,null);
    }

    public void insertSearches(List<Search> searches) {
        // Inserts one row at a time and ignores each result. An empty list inserts nothing, and a
        // null list throws NullPointerException.
        for (int i = 0; i <= searches.size() - 1; i++) {
            insertSearch(searches.get(i));
        }
    }
    public boolean deleteSearch(String searchId) {
        // Removes only rows whose id equals the escaped searchId.
        return statement.query("DELETE FROM " +DatabaseConfig.TABLE_SEARCH + " where "+DatabaseConfig.KEY_ID + "='" + escape(searchId) + "'" ,null);
    }
    public boolean deleteBookmark(String newsId) {
        // Removes every bookmark whose newsId matches.
        return statement.query("DELETE FROM " +DatabaseConfig.TABLE_BOOKMARK + " where "+DatabaseConfig.NEWSID + "='" + escape(newsId) + "'" ,null);
    }
    public boolean insertBanner(BannerModel banner) {
        return statement.insert(STRING_SQL_INSERT_INTO_TABLE_BANNER, banner, new BannerBinder());
    }

    /**
     * Logs each matching row's time and id before answering.
     */
    public static boolean checkBanner(Context c, String bannerId) {
        PrepareStatement s = new PrepareStatement(c);
        ArrayList<BannerModel> slist = s.select(DatabaseConfig.TABLE_BANNER,"*",DatabaseConfig.KEY_BANNER_ID+"='"+escape(bannerId)+"'", new BannerMapper());
        for(int i=0; i<slist.size(); i++){
            Log.e("DB DATA", slist.get(i).getTime() + " ID: " + slist.get(i).getId());
        }
        if(slist.size()>0)
            return true;
        return false;
    }

    /**
     * Uses the given Context rather than the shared statement, and returns all rows for that
     * banner id.
     */
    public ArrayList<BannerModel> getBanner(Context c, String bannerId) {
        PrepareStatement s = new PrepareStatement(c);
        return s.select(DatabaseConfig.TABLE_BANNER,"*",DatabaseConfig.KEY_BANNER_ID+"='"+escape(bannerId)+"'", new BannerMapper());
    }
}
