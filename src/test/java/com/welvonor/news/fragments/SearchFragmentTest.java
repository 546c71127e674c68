/*
 * Drives the search dialog, the results list, the per-story reader and the web page from a home
 * activity started past the first screens. setUp waits for a session token before any search is
 * sent. search() opens the dialog from the action bar, types the query and presses search, and
 * fragment() runs pending work before looking up a fragment by its class-name tag. The second test
 * also covers paging after a failure, leaving the event bus and the recent-query list.
 */
package com.welvonor.news.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;

import database.DatabaseUtility;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import resp.ResimpSearchdetail;
import support.TestApp;
import utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        TestApp.server();
        home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("from", "skip")).setup().get();
        TestApp.waitUntil(() -> !new SessionManager(home).getToken().isEmpty());
    }

    private Fragment fragment(Class<?> type) {
        // The condition is already true, so the call serves only for the looper work waitUntil
        // runs before checking it.
        TestApp.waitUntil(() -> true);
        return home.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    // the search action of the screen shown, then the query typed into the dialog and searched
    private View search(String query) {
        shadowOf(home).clickMenuItem(R.id.action_search);
        // The dialog is a fragment tagged "Search", and its view holds the query field and the
        // buttons.
        TestApp.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("Search") != null);
        View dialog = home.getSupportFragmentManager().findFragmentByTag("Search").getView();
        ((EditText) dialog.findViewById(R.id.dialog_search_edt_query)).setText(query);
        dialog.findViewById(R.id.dialog_search_btn_search).performClick();
        return dialog;
    }

    @Test
    public void resultOpensAtItsStoryPagesOnAndOpensFullStory() {
        search("the");
        SearchFragment results = (SearchFragment) fragment(SearchFragment.class);
        // Position 4 being bound means at least five results are shown.
        TestApp.waitUntil(() -> results.recSearch.findViewHolderForAdapterPosition(4) != null);
        assertEquals("the", home.getSupportActionBar().getTitle());
        SearchFragment.SearchAdapter.PlanetViewHolder row =
                (SearchFragment.SearchAdapter.PlanetViewHolder) results.recSearch.findViewHolderForAdapterPosition(4);
        String line = row.txtSubNewsCategoryDateCountry.getText().toString();
        // The line must be one word, a yyyy-MM-dd date and words with spaces, joined by " | ". The
        // actual text is the failure message.
        assertTrue(line, line.matches("\\w+ \\| \\d{4}-\\d\\d-\\d\\d \\| [\\w ]+"));

        // the fifth result carries the rating popup the server adds; the results go in the arguments
        row.rlParent.performClick();
        SearchDetailFragment detail = (SearchDetailFragment) fragment(SearchDetailFragment.class);
        List<ResimpSearchdetail.News> handed = (List<ResimpSearchdetail.News>) detail.getArguments().getSerializable("ARRAYLIST");
        // Writing the arguments into a Parcel throws if a value in them cannot be written, so the
        // handed list must survive parcelling.
        Parcel.obtain().writeBundle(detail.getArguments());
        RecyclerView stories = detail.pulltorefresh.getRecyclerView();
        // The reader must open scrolled to the tapped result, index 4.
        TestApp.waitUntil(() -> ((LinearLayoutManager) stories.getLayoutManager()).findFirstVisibleItemPosition() == 4);
        View story = stories.getLayoutManager().findViewByPosition(4);
        assertEquals(handed.get(4).getSubject(), ((TextView) story.findViewById(R.id.search_detail_tv_subject)).getText().toString());
        story.findViewById(R.id.search_detail_tv_bookmark).performClick();
        // The bookmark tap must store that story's news id as a favourite in the database.
        assertTrue(DatabaseUtility.checkFavourite(home, handed.get(4).getNewsId()));

        stories.scrollToPosition(19);
        // Scrolling to 19 must grow the list to 24 items, so a further page has been added.
        TestApp.waitUntil(() -> stories.getAdapter().getItemCount() == 24);
        detail.relfullstory.performClick();
        NewsDeatil web = (NewsDeatil) fragment(NewsDeatil.class);
        // Full story must open the landing URL of story 19, the one now in view.
        assertEquals(handed.get(19).getLandingUrl(), web.getArguments().getString("landingurl"));
        assertEquals("127.0.0.1", web.txtTitle.getText().toString());
    }

    @Test
    public void resultsPageOnAndDialogKeepsEarlierQueries() {
        // A query of only spaces starts no search, so no results fragment appears.
        final View dialog = search("   ");
        assertNull(fragment(SearchFragment.class));
        dialog.findViewById(R.id.dialog_search_btn_close).performClick();
        TestApp.waitUntil(() -> !dialog.isAttachedToWindow());

        search("the");
        SearchFragment results = (SearchFragment) fragment(SearchFragment.class);
        TestApp.waitUntil(() -> results.adapter != null && results.adapter.getItemCount() == 20);
        List<Map<String, String>> pages = TestApp.server().received("getsearchnews");
        // The query sent and the language sent must differ, so the two fields are not filled from
        // one value.
        assertNotEquals(pages.get(pages.size() - 1).get("searchText"), pages.get(pages.size() - 1).get("currentLang"));

        // the next page fails, then comes on the next scroll to the end
        TestApp.unreachable();
        // A large scroll reaches the end and asks for the next page while requests fail, which
        // brings up the network error dialog.
        results.recSearch.scrollBy(0, 100000);
        TestApp.waitUntil(() -> home.getString(R.string.network_error).equals(TestApp.dialogMessage()));
        // Requests succeed again. Scrolling back, nudging one pixel and scrolling to the end gives
        // a new scroll event, so page "2" is asked for and the list reaches 24.
        TestApp.server();
        results.recSearch.scrollBy(0, -100000);
        results.recSearch.scrollBy(0, 1);
        results.recSearch.scrollBy(0, 100000);
        TestApp.waitUntil(() -> results.adapter.getItemCount() == 24);
        pages = TestApp.server().received("getsearchnews");
        assertEquals("2", pages.get(pages.size() - 1).get("page"));

        // searched again from top stories; the closed results no longer take events
        home.onBackPressed();
        // Runs the back navigation so the results fragment is gone and must no longer be
        // registered with EventBus.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EventBus.getDefault().isRegistered(results));
        search("zzqx");
        // An unknown query ends in the no-results dialog naming it.
        TestApp.waitUntil(() -> ("No news found for \"zzqx\".").equals(TestApp.dialogMessage()));

        // An empty query shows recent queries newest first, zzqx then the. Typing "th" filters the
        // list to the one entry that matches.
        ListView recent = search("").findViewById(R.id.dialog_search_list_recent);
        assertEquals("zzqx", recent.getAdapter().getItem(0));
        assertEquals("the", recent.getAdapter().getItem(1));
        ((EditText) recent.getRootView().findViewById(R.id.dialog_search_edt_query)).setText("th");
        assertEquals(1, recent.getAdapter().getCount());
        assertEquals("the", recent.getAdapter().getItem(0));
    }
}
