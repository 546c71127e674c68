/*
 * Tests the swipeable news reader, NewsDetailFragmentaa, which is opened from Home's top-stories
 * tiles, its banner and its side menu, under Robolectric against the test news server. setUp logs
 * in until a token is stored, resets the category, and builds Home. The helpers open a tile and
 * wait until the reader's full-story bar shows. They find the page on screen by its position tag.
 * Requests are checked by counting what the server has received on a path before an action and
 * waiting for one more after it.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.welvonor.news.FibreNewsApplication;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.LoginActivity;
import com.welvonor.news.R;
import com.welvonor.news.fragments.NewsDeatil;

import database.DatabaseUtility;

import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import resp.ResimpNewsdetail;
import support.TestApp;
import utils.ApplicationConstants;
import utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailFragmentaaTest {
    private SessionManager session;
    /**
     * The controller is kept so that a test can recreate Home, replacing the home field.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    /**
     * Set by open() to the heading of the tile clicked, so it can be compared with the subject of
     * the page the reader shows.
     */
    private String tileText;

    @Before
    public void setUp() {
        TestApp.server();
        TestApp.network(true);
        // The session writes to the application's preferences, which Home and LoginActivity read
        // too.
        session = new SessionManager(RuntimeEnvironment.getApplication());
        session.saveprefrencelogin(false);
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Waiting for a non-empty token ensures every request made after setUp carries one.
        TestApp.waitUntil(() -> !session.getToken().isEmpty());
        // ApplicationConstants.CAT_ID is static and outlives a test, so each test starts from "0".
        ApplicationConstants.CAT_ID = "0";
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    // a row of a list on Home: a top stories tile or a side menu entry
    private View row(int listId, int position) {
        RecyclerView list = home.findViewById(listId);
        // More than one child means the adapter has bound rows.
        TestApp.waitUntil(() -> list.getChildCount() > 1);
        // scrollToPosition only requests a layout. Idling the looper runs that layout, so a view
        // holder exists at the given position.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private NewsDetailFragmentaa open(int tile) {
        View item = row(R.id.fragment_impup_rec_updates, tile);
        tileText = text(item, R.id.txtSubNewsHeading);
        item.findViewById(R.id.imgSubNews).performClick();
        return loaded(reader());
    }

    private NewsDetailFragmentaa reader() {
        // Commits the click's fragment transaction now, so findFragmentByTag can see the reader.
        home.getSupportFragmentManager().executePendingTransactions();
        return (NewsDetailFragmentaa) home.getSupportFragmentManager().findFragmentByTag(NewsDetailFragmentaa.class.getName());
    }

    private static NewsDetailFragmentaa loaded(NewsDetailFragmentaa reader) {
        // The visible full-story bar is taken as the sign that the reader has finished loading its
        // stories.
        TestApp.waitUntil(() -> reader.relfullstory.getVisibility() == View.VISIBLE);
        return reader;
    }

    private static View page(NewsDetailFragmentaa reader) {
        // Pages are tagged with their pager position, so the view tagged with the current item is
        // the page on screen.
        return reader.viewpager.findViewWithTag(reader.viewpager.getCurrentItem());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Map<String, String> lastSent(String path, int count) {
        // Waits for an exact count of requests, so a request from an earlier load is not mistaken
        // for the one the action caused.
        TestApp.waitUntil(() -> TestApp.server().received(path).size() == count);
        return TestApp.server().received(path).get(count - 1);
    }

    private static void assertAll(NewsDetailFragmentaa reader, String category, int count) {
        assertEquals(count, reader.newsDetailAdapter.getCount());
        for (ResimpNewsdetail.News news : reader.newsDetailAdapter.newsitems) {
            assertEquals(category, news.getCategoryName());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // a finger drag over the pager, from and to a share of its height
    private static void drag(View pager, float from, float to) {
        float x = pager.getWidth() / 2f;
        // Twelve events are sent: DOWN at i=0, MOVE for i=1 to 10, and UP at i=11, 10 ms apart.
        // Capping i at 10 keeps the UP at the end point. For example, dragging from 0.8 to 0.1 on
        // a pager 1000 px high goes down at y 800, moves through 730, 660 and on to 100, and lifts
        // at 100.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, x, pager.getHeight() * (from + (to - from) * Math.min(i, 10) / 10), 0));
        }
        idle();
    }

    @Test
    public void ratingPopupMadeAgainByTheSystemAnswersFromItsOwnButton() {
        NewsDetailFragmentaa reader = open(2);
        int rated = TestApp.server().received("submitrating").size();
        drag(reader.viewpager, 0.8f, 0.1f);
        // Recreating Home makes the fragment manager restore the RatingDialog under the tag
        // "rating". Its negative button must still work on that restored instance.
        controller.recreate();
        home = controller.get();
        idle();
        RatingDialog rating = (RatingDialog) home.getSupportFragmentManager().findFragmentByTag("rating");
        rating.getView().findViewById(R.id.dialog_rating_neg_btn).performClick();
        assertEquals("RATE_LATER", lastSent("submitrating", rated + 1).get("rate_type"));
        assertFalse(rating.isAdded());
    }

    @Test
    public void thirdTileOpensItsStorySwipesOnAndTheRatingPopupAnswers() {
        NewsDetailFragmentaa reader = open(2);
        // The third tile, index 2, opens at pager item 3, one past its index. The last test sees
        // tile 11 open at item 12 the same way.
        assertEquals(3, reader.viewpager.getCurrentItem());
        assertEquals(tileText, text(page(reader), R.id.raw_ndetail_tv_subject));
        // The category, the approval date and the country are joined with " | ".
        assertEquals("World | 2025-04-13 18:20:00 | Kenya", text(page(reader), R.id.raw_ndetail_tv_catdate));
        assertTrue(reader.llDemo.isShown());
        // Tapping the help overlay hides it and saves in the session that help need not show
        // again.
        reader.llDemo.performClick();
        assertEquals(View.GONE, reader.llDemo.getVisibility());
        assertFalse(session.showhelp());

        int rated = TestApp.server().received("submitrating").size();
        // An upward drag, from 0.8 to 0.1 of the height, moves to the next story and also brings
        // up the rating popup.
        drag(reader.viewpager, 0.8f, 0.1f);
        assertEquals(4, reader.viewpager.getCurrentItem());
        RatingDialog rating = (RatingDialog) home.getSupportFragmentManager().findFragmentByTag("rating");
        rating.getView().findViewById(R.id.dialog_rating_neg_btn).performClick();
        assertEquals("RATE_LATER", lastSent("submitrating", rated + 1).get("rate_type"));
        assertFalse(rating.isAdded());
        // A downward drag goes back one story.
        drag(reader.viewpager, 0.2f, 0.9f);
        assertEquals(3, reader.viewpager.getCurrentItem());

        reader.viewpager.setCurrentItem(9);
        // Going to item 9 must make the adapter grow to 20 stories, so the reader loads more
        // stories while paging.
        TestApp.waitUntil(() -> reader.newsDetailAdapter.getCount() == 20);
    }

    @Test
    public void lastTileOpensOnTheNextPageAndTheFullStoryReturnsToIt() {
        NewsDetailFragmentaa reader = open(11);
        assertEquals(12, reader.viewpager.getCurrentItem());
        assertEquals(tileText, text(page(reader), R.id.raw_ndetail_tv_subject));

        reader.relfullstory.performClick();
        idle();
        NewsDeatil web = (NewsDeatil) home.getSupportFragmentManager().findFragmentByTag(NewsDeatil.class.getName());
        // The full story opens NewsDeatil with the story's landing URL as an argument. Its menu
        // button must return to the reader at the same item.
        assertTrue(web.getArguments().getString("landingurl").endsWith("/news/1013.html"));
        web.getView().findViewById(R.id.imgMenu).performClick();
        idle();
        assertTrue(reader.isVisible());
        assertEquals(12, reader.viewpager.getCurrentItem());
    }

    @Test
    public void noNetworkShowsThePanelAndRetryLoads() {
        // Top stories are loaded before the network goes off, so that only the reader's own load
        // meets the missing network.
        row(R.id.fragment_impup_rec_updates, 0);
        TestApp.network(false);
        home.findViewById(R.id.fragment_impup_iv_banner).performClick();
        NewsDetailFragmentaa reader = reader();
        assertEquals(View.VISIBLE, reader.relnoconnection.getVisibility());
        TestApp.network(true);
        reader.btnRtry.performClick();
        assertEquals(View.GONE, loaded(reader).relnoconnection.getVisibility());
    }

    @Test
    public void bookmarkStaysAfterReopeningAndCanBeRemoved() {
        // The count is taken first, because opening Home and the reader may already have sent
        // favourite requests.
        int told = TestApp.server().received("setfavourite").size();
        page(open(2)).findViewById(R.id.raw_ndetail_tv_bookmark).performClick();
        // The story behind tile 2 has id 1004. Bookmarking it stores it locally and reports
        // r_status "1" to the server.
        assertTrue(DatabaseUtility.checkFavourite(home, "1004"));
        assertEquals("1", lastSent("setfavourite", told + 1).get("r_status"));

        // Back leaves the reader, so reopening the same tile must still show the story as
        // bookmarked. A second tap removes it and sends r_status "0" for nr_id 1004.
        home.onBackPressed();
        View page = page(open(2));
        assertEquals("Bookmarked", text(page, R.id.raw_ndetail_tv_bookmark));
        page.findViewById(R.id.raw_ndetail_tv_bookmark).performClick();
        assertFalse(DatabaseUtility.checkFavourite(home, "1004"));
        Map<String, String> removed = lastSent("setfavourite", told + 2);
        assertEquals("1004", removed.get("nr_id"));
        assertEquals("0", removed.get("r_status"));
    }

    @Test
    public void readAloudSpeaksTheStoryAndStopsOnAnotherPage() {
        // Robolectric's speech shadow accepts a language only after it is added as available, and
        // the engine counts as ready only once its init listener is called, here with SUCCESS.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        NewsDetailFragmentaa reader = open(2);
        TextView listen = page(reader).findViewById(R.id.raw_ndetail_tv_listen);
        listen.performClick();
        // The spoken text is the headline, then ". ", then the story body.
        assertTrue(shadowOf(FibreNewsApplication.tts).getLastSpokenText().startsWith(tileText + ". Delegates closed a week"));
        assertEquals("Stop", listen.getText().toString());

        // Turning to another page must stop the speech and reset the label to Listen.
        reader.viewpager.setCurrentItem(2);
        assertTrue(shadowOf(FibreNewsApplication.tts).isStopped());
        assertEquals("Listen", listen.getText().toString());
    }

    @Test
    public void menuCategoryShowsOnlyItsNewsAndMyFeedTheSavedPreferences() {
        session.saveprefrenceId("3");
        // With preference id "3" saved, menu row 3 must give 7 stories, all in Technology, and row
        // 1 must give 6, all in Sports.
        row(R.id.rvNavigation, 3).findViewById(R.id.rel).performClick();
        NewsDetailFragmentaa reader = loaded(reader());
        assertAll(reader, "Technology", 7);
        YouTubePlayerView player = page(reader).findViewById(R.id.raw_ndetail_player_bottom);
        // The first child of the YouTube player names the video that the story carries.
        assertEquals("Playing video vid-2001", ((TextView) player.getChildAt(0)).getText().toString());

        row(R.id.rvNavigation, 1).findViewById(R.id.rel).performClick();
        assertAll(loaded(reader()), "Sports", 6);

        // top stories on a new Home read all news again
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View page = page(open(1));
        assertEquals(tileText, text(page, R.id.raw_ndetail_tv_subject));
    }
}
