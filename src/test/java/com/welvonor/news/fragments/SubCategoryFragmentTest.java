/*
 * Opens the sub-category screen from the home activity once a token exists. It checks that the
 * screen lists 26 topics once, even after its view is rebuilt, that typing filters the tags, and
 * that a tap asks for that topic's news and titles the action bar. The second test takes the
 * stale-token path and expects the session error dialog with the progress closed.
 */
package com.welvonor.news.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;
import android.widget.TextView;

import com.privatro.taggroup.TagGroup;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestApp;
import utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryFragmentTest {

    @Before
    public void setUp() {
        TestApp.server();
        TestApp.network(true);
    }

    @Test
    public void typingFiltersTheTopicsAndATapOpensItsNews() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("from", "skip")).setup().get();
        // The switch happens only once the session holds a token.
        TestApp.waitUntil(() -> !session.getToken().isEmpty());
        home.getFragmentSwitcher().switchFragment(FragmentState.SUBCAT_FRAGMENT, new Bundle());
        TestApp.waitUntil(() -> home.findViewById(R.id.tag_group) != null
                && ((TagGroup) home.findViewById(R.id.tag_group)).getChildCount() == 26);
        // the view made again, as on a return to the screen, lists each topic once
        FragmentManager manager = home.getSupportFragmentManager();
        Fragment screen = manager.findFragmentByTag(SubCategoryFragment.class.getName());
        // Detach and attach rebuild the view but keep the fragment instance, and commitNow runs
        // each step at once rather than queueing it.
        manager.beginTransaction().detach(screen).commitNow();
        manager.beginTransaction().attach(screen).commitNow();
        TestApp.waitUntil(() -> ((TagGroup) home.findViewById(R.id.tag_group)).getChildCount() > 0);
        TagGroup topics = home.findViewById(R.id.tag_group);
        // Still 26, so rebuilding must not append the list again to what the fragment already
        // held.
        assertEquals(26, topics.getChildCount());

        ((EditText) home.findViewById(R.id.edtvw_search)).setText("Cy");
        // "Cy" leaves two tags, and child 1 of them is Cycling.
        assertEquals(2, topics.getChildCount());
        assertEquals("Cycling", ((TextView) topics.getChildAt(1)).getText().toString());

        NewsServer server = TestApp.server();
        // Counted before the tap, so the first new request must carry Cycling's id 225 in
        // site_url.
        int asked = server.received("getdetailsnews").size();
        topics.getChildAt(1).performClick();
        TestApp.waitUntil(() -> server.received("getdetailsnews").size() > asked);
        assertEquals("225", server.received("getdetailsnews").get(asked).get("site_url"));
        assertEquals("Cycling", home.getSupportActionBar().getTitle());
    }

    @Test
    public void aRefusedListClosesTheProgressAndShowsWhy() {
        HomeActivity home = TestApp.homeWithAStaleToken();
        home.getFragmentSwitcher().switchFragment(FragmentState.SUBCAT_FRAGMENT, new Bundle());
        TestApp.waitUntil(() -> "Your session is not recognised. Please restart the app.".equals(TestApp.dialogMessage()));
        assertFalse(TestApp.progressShows());
    }
}
