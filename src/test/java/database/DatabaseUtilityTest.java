package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pojo.Search;
import resp.ResimpNewsdetail;
import resp.ResimpSearchdetail;
import support.TestApp;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUtilityTest {
    private Context context;
    private DatabaseUtility databaseUtility;

    @Before
    public void setUp() {
        TestApp.server();
        context = RuntimeEnvironment.getApplication();
        databaseUtility = new DatabaseUtility(context);
    }

    @Test
    public void bookmarkIsListedFoundAndDeleted() {
        // the application creates the database as it starts
        assertTrue(context.getDatabasePath("Dbabcd.sqlite").exists());
        JsonObject json = new JsonParser().parse("{'Row_Num':'3','Totalcount':'9','NewsId':'n1','Subject':'Rain',"
                + "'Country':'Wales','ApprovalDate':'2025-01-02 10:00:00','ShortDesc':'Wet','IsRequiredLogin':'no',"
                + "'IMGSRC':'big','SmallIMGSRC':'small','LandingUrl':'url','courtesy':'Desk','CategoryName':'Weather',"
                + "'SectionName':'Home','ButtonText':'Read','IsBanner':'yes'}").getAsJsonObject();
        ResimpSearchdetail.News news = new Gson().fromJson(json, ResimpSearchdetail.News.class);
        assertTrue(databaseUtility.insertBookMarksearch(news));
        assertTrue(databaseUtility.insertBookMarksearch(news));

        List<ResimpNewsdetail.News> bookmarks = databaseUtility.getAllBookmark();
        assertEquals(1, bookmarks.size());
        JsonObject stored = new Gson().toJsonTree(bookmarks.get(0)).getAsJsonObject();
        for (String key : json.keySet()) {
            assertEquals(key, json.get(key), stored.get(key));
        }
        assertTrue(DatabaseUtility.checkFavourite(context, "n1"));
        assertFalse(DatabaseUtility.checkFavourite(context, "n2"));

        databaseUtility.deleteBookmark("n1");
        assertTrue(databaseUtility.getAllBookmark().isEmpty());
        assertFalse(DatabaseUtility.checkFavourite(context, "n1"));
    }

    @Test
    public void searchesComeBackLatestFirstAndByPrefix() {
        for (String name : new String[]{"rain", "rail", "sun", "rain"}) {
            databaseUtility.insertFavorite(new Search(name, name));
        }
        assertEquals(Arrays.asList("rain", "sun", "rail"), names(databaseUtility.getlatest()));
        List<String> prefixed = names(databaseUtility.getAllFavorite("ra"));
        assertEquals(2, prefixed.size());
        assertTrue(prefixed.containsAll(Arrays.asList("rain", "rail")));

        databaseUtility.deleteAllFavorite();
        assertTrue(databaseUtility.getlatest().isEmpty());
    }

    private static List<String> names(List<Search> searches) {
        List<String> names = new ArrayList<>();
        for (Search search : searches) {
            names.add(search.getName());
        }
        return names;
    }
}
