/*
 * Runs SQL against a database opened through one SQLiteOpenHelper held in static fields, so
 * instances built from the same application context share it. The helper's onCreate makes the
 * search, banner and bookmark tables when the database file is first created. select and
 * selectlimit build a SELECT, run it and turn each row into an object through an IRowMapper.
 * insert compiles a statement and lets a ParameterBinder fill its placeholders, while query runs
 * any other statement.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * Runs the app's SQL on the database that DatabaseConfig names, creating its tables on first use.
 */
public class PrepareStatement {

    // the most recent searches that selectlimit returns
    private static final int LIMIT = 10;
    private final SQLiteDatabase db;

    // one helper, and so one open database, for the running application
    private static SQLiteOpenHelper helper;
    /**
     * Compared by identity in helper(); a different application context closes the old helper and
     * builds a new one.
     */
    private static Context helperContext;

    public PrepareStatement(Context context) {
        // Using the application context, not the caller's, lets every activity reuse the cached
        // helper.
        db = helper(context.getApplicationContext()).getWritableDatabase();
    }

    /**
     * synchronized so two constructors racing on first use cannot each build and keep a helper.
     */
    private static synchronized SQLiteOpenHelper helper(Context application) {
        if (helper != null && helperContext == application) {
            return helper;
        }
        if (helper != null) {
            helper.close();
        }
        DatabaseConfig config = new DatabaseConfig();
        helperContext = application;
        helper = new SQLiteOpenHelper(application, config.getDatabaseName(), null, config.getDatabaseVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The id is the primary key, so the table holds at most one row per id.
                db.execSQL("CREATE TABLE " + DatabaseConfig.TABLE_SEARCH + " (" + DatabaseConfig.KEY_ID + " TEXT PRIMARY KEY, "
                        + DatabaseConfig.KEY_NAME + " TEXT)");
                db.execSQL("CREATE TABLE " + DatabaseConfig.TABLE_BANNER + " (" + DatabaseConfig.KEY_BANNER_ID + " TEXT PRIMARY KEY, "
                        + DatabaseConfig.KEY_BANNER_TIME + " TEXT)");
                // NEWSID is UNIQUE, so the bookmark table holds at most one row per news id.
                db.execSQL("CREATE TABLE " + DatabaseConfig.TABLE_BOOKMARK + " (" + DatabaseConfig.APPROVALDATE + " TEXT, "
                        + DatabaseConfig.BUTTONTEXT + " TEXT, " + DatabaseConfig.CATEGORYNAME + " TEXT, " + DatabaseConfig.COUNTRY + " TEXT, "
                        + DatabaseConfig.COURTESY + " TEXT, " + DatabaseConfig.IMGSRC + " TEXT, " + DatabaseConfig.ISBANNER + " TEXT, "
                        + DatabaseConfig.ISREQUIREDLOGIN + " TEXT, " + DatabaseConfig.LANDINGURL + " TEXT, "
                        + DatabaseConfig.NEWSID + " TEXT UNIQUE, " + DatabaseConfig.PRIORITY + " TEXT, " + DatabaseConfig.ROW_NUM + " TEXT, "
                        + DatabaseConfig.SECTIONNAME + " TEXT, " + DatabaseConfig.SHORTDESC + " TEXT, " + DatabaseConfig.SMALLIMGSRC + " TEXT, "
                        + DatabaseConfig.SUBJECT + " TEXT, " + DatabaseConfig.TOTALCOUNT + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return helper;
    }

    private String sql(String table, String columns, String where) {
        // A blank where adds no clause: sql("search", "*", "") gives "SELECT * FROM search";
        // otherwise the where text goes in verbatim.
        return "SELECT " + columns + " FROM " + table + (where.trim().isEmpty() ? "" : " WHERE " + where);
    }

    private <T> ArrayList<T> map(Cursor cursor, IRowMapper<T> mapper) {
        ArrayList<T> rows = new ArrayList<>();
        try {
            // The cursor starts before the first row, so an empty result gives an empty list;
            // rowNum is the 0-based cursor position.
            while (cursor.moveToNext()) {
                rows.add(mapper.mapRow(cursor, cursor.getPosition()));
            }
        } finally {
            // Closed in finally so a mapper that throws still releases the cursor.
            cursor.close();
        }
        return rows;
    }

    public <T> ArrayList<T> select(String table, String columns, String where, IRowMapper<T> mapper) {
        return map(db.rawQuery(sql(table, columns, where), null), mapper);
    }

    // the latest rows first, at most LIMIT of them
    public <T> ArrayList<T> selectlimit(String table, String columns, String where, IRowMapper<T> mapper) {
        // rowid grows with each insert, so with 15 matching rows this returns the 10 newest,
        // newest first.
        return map(db.rawQuery(sql(table, columns, where) + " ORDER BY rowid DESC LIMIT " + LIMIT, null), mapper);
    }

    public boolean insert(String sql, Object value, ParameterBinder binder) {
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            binder.bind(statement, value);
            // executeInsert gives -1 when no row was inserted, which becomes false here.
            return statement.executeInsert() != -1;
        } finally {
            statement.close();
        }
    }

    public boolean query(String sql, Object[] bindArgs) {
        if (bindArgs == null) {
            db.execSQL(sql);
        } else {
            db.execSQL(sql, bindArgs);
        }
        // Always true; a failing statement surfaces as an exception from execSQL instead.
        return true;
    }
}
