/*
 * Checks that a search result bookmarked twice through DatabaseUtility is stored once and read
 * back by getAllBookmark with every field intact. The item is built by Gson from a JSON object.
 * The stored copy is turned back into JSON so that each key can be compared one by one.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import resp.ResimpNewsdetail;
import resp.ResimpSearchdetail;
import support.TestApp;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUtilityTest {
    private Context context;
    private DatabaseUtility databaseUtility;

    @Before
    public void setUp() {
        // server() is called here only for its side effects: the app's web-service URL points at
        // the test server and ButterKnife's clicks are re-enabled.
        TestApp.server();
        context = RuntimeEnvironment.getApplication();
        databaseUtility = new DatabaseUtility(context);
    }

    @Test
    public void searchBookmarkIsStoredOnceWithAllItsFields() {
        // the application creates the database as it starts
        assertTrue(context.getDatabasePath("Dbabcd.sqlite").exists());
        JsonObject json = new JsonParser().parse("{'Row_Num':'3','Totalcount':'9','NewsId':'n1','Subject':'Rain',"
                + "'Country':'Wales','ApprovalDate':'2025-01-02 10:00:00','ShortDesc':'Wet','IsRequiredLogin':'no',"
                + "'IMGSRC':'big','SmallIMGSRC':'small','LandingUrl':'url','courtesy':'Desk','CategoryName':'Weather',"
                + "'SectionName':'Home','ButtonText':'Read','IsBanner':'yes'}").getAsJsonObject();
        ResimpSearchdetail.News news = new Gson().fromJson(json, ResimpSearchdetail.News.class);
        assertTrue(databaseUtility.insertBookMarksearch(news));
        // A second insert of the same item still returns true, yet it must not add a second row.
        assertTrue(databaseUtility.insertBookMarksearch(news));

        List<ResimpNewsdetail.News> bookmarks = databaseUtility.getAllBookmark();
        assertEquals(1, bookmarks.size());
        // Comparing by key works only while ResimpNewsdetail.News serializes under the same keys
        // as ResimpSearchdetail.News. The assertion message names the key that differs.
        JsonObject stored = new Gson().toJsonTree(bookmarks.get(0)).getAsJsonObject();
        for (String key : json.keySet()) {
            assertEquals(key, json.get(key), stored.get(key));
        }
    }
}
