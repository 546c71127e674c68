/*
 * Checks the preference screen. Saved names show as selected tags, load more adds topics, and
 * submit saves the new choice and opens its news. The test saves names before launch and sets the
 * header and category id in ApplicationConstants as the menu would, then switches fragments. The
 * second test reaches the error path through a stale token.
 */
package com.welvonor.news.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.privatro.taggroup.TagGroup;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;

import java.time.Duration;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestApp;
import utils.ApplicationConstants;
import utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class PrefrenceFragmentTest {

    @Before
    public void setUp() {
        TestApp.server();
        TestApp.network(true);
    }

    @Test
    public void savedTagsShowSelectedLoadMoreAddsTopicsAndSubmitOpensMyFeed() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // Saved before launch, so the screen marks these two names as selected when it builds its
        // tags.
        session.saveprefrencename("Sports,Cricket");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("from", "skip")).setup().get();
        TestApp.waitUntil(() -> !session.getToken().isEmpty());
        // as the menu's My Feed row does
        ApplicationConstants.HEADER = "My Feed";
        ApplicationConstants.CAT_ID = "100000";
        home.getFragmentSwitcher().switchFragment(FragmentState.PREFERENCE_FRAGMENT, new Bundle());
        // One child in the more group is the sign the lists are built; before that the groups may
        // be missing or empty.
        TestApp.waitUntil(() -> home.findViewById(R.id.tag_group_more) != null
                && ((TagGroup) home.findViewById(R.id.tag_group_more)).getChildCount() == 1);
        TagGroup categories = home.findViewById(R.id.tag_group_cat);
        TagGroup topics = home.findViewById(R.id.tag_group_sub);
        TagGroup more = home.findViewById(R.id.tag_group_more);

        // Category 2 is Sports and topic 13 is Cricket, both selected. The different text colours
        // of topics 12 and 13 are how the selection shows.
        assertEquals("Sports", text(categories, 2));
        assertTrue(categories.isSelectedTag(2));
        assertEquals(20, topics.getChildCount());
        assertEquals("Cricket", text(topics, 13));
        assertTrue(topics.isSelectedTag(13));
        assertNotEquals(((TextView) topics.getChildAt(12)).getCurrentTextColor(),
                ((TextView) topics.getChildAt(13)).getCurrentTextColor());

        more.getChildAt(0).performClick();
        // Runs main-looper tasks posted up to 100 ms ahead. The topics grow from 20 to 26, Cricket
        // stays selected and the more group hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(26, topics.getChildCount());
        assertTrue(topics.isSelectedTag(13));
        assertEquals(View.GONE, more.getVisibility());

        // Tapping Sports removes it and tapping the last topic, 25, adds it, so the saved names
        // become Cricket and Research with ids 222 and 245.
        categories.getChildAt(2).performClick();
        topics.getChildAt(25).performClick();
        NewsServer server = TestApp.server();
        // Counted before submit, so the entry at index asked is the request this submit caused.
        int asked = server.received("getdetailsnews").size();
        home.findViewById(R.id.fragment_pref_btn_submit).performClick();

        assertEquals("Cricket,Research", session.getprefrencenames());
        assertEquals("222,245", session.getprefrenceids());
        // the reader asks for the news of the saved ids
        TestApp.waitUntil(() -> server.received("getdetailsnews").size() > asked);
        // That first new request must carry the saved ids in site_url.
        assertEquals("222,245", server.received("getdetailsnews").get(asked).get("site_url"));
        assertEquals("My Feed", home.getSupportActionBar().getTitle());
    }

    @Test
    public void aRefusedListClosesTheProgressAndShowsWhy() {
        HomeActivity home = TestApp.homeWithAStaleToken();
        home.getFragmentSwitcher().switchFragment(FragmentState.PREFERENCE_FRAGMENT, new Bundle());
        TestApp.waitUntil(() -> "Your session is not recognised. Please restart the app.".equals(TestApp.dialogMessage()));
        assertFalse(TestApp.progressShows());
    }

    private static String text(TagGroup group, int position) {
        return ((TextView) group.getChildAt(position)).getText().toString();
    }
}
