/*
 * Central names for the database. It holds the table and column names that DatabaseUtility
 * concatenates into SQL and that the binders and mappers rely on, plus the file name, version and
 * on-device path. A column renamed here changes every statement built from it, but not the stored
 * schema.
 */
package database;

import android.annotation.SuppressLint;
import android.content.Context;

public final class DatabaseConfig {
    public static String TABLE_SEARCH="tbSearch";
    public static String TABLE_BANNER="table_Banner";
    public static String TABLE_BOOKMARK="table_bookmark";
    public static String KEY_ID="id";
    public static String KEY_NAME="name";
    public static String KEY_BANNER_ID="banner_id";
    public static String KEY_BANNER_TIME="banner_time";
    public static String APPROVALDATE="approvalDate";
    public static String BUTTONTEXT="buttonText";
    public static String CATEGORYNAME="categoryName";
    public static String COUNTRY="country";
    public static String COURTESY="courtesy";
    public static String ISREQUIREDLOGIN="isRequiredLogin";
    public static String IMGSRC="imgsrc";
    public static String ISBANNER="isBanner";
    public static String LANDINGURL="landingUrl";
    public static String NEWSID="newsId";
    public static String PRIORITY="priority";
    public static String ROW_NUM="row_Num";
    public static String SECTIONNAME="sectionName";
    public static String SHORTDESC="shortDesc";
    public static String SMALLIMGSRC="smallIMGSRC";
    public static String TOTALCOUNT="totalcount";

    public static String SUBJECT="subject";

    /**
     * These are instance fields, so a DatabaseConfig object is needed to read them through the
     * getters.
     */
    private final int DB_VERSION = 55;
    private final String DB_NAME = "Dbabcd.sqlite";

    @SuppressLint("SdCardPath")
    public String getDatabasePath(Context context) {
        // Takes the parent of the app's files directory and appends "/databases/". For example
        // ".../app/files" gives ".../app/databases/".
        return context.getFilesDir().getParentFile() + "/databases/";
    }

    public String getDatabaseFullPath(Context context) {
        // The trailing slash from getDatabasePath separates the directory from the file name.
        return getDatabasePath(context) + DB_NAME;
    }

    public String getDatabaseName() {
        return DB_NAME;
    }

    public int getDatabaseVersion() {
        return DB_VERSION;
    }
}
