/*
 * Opens the magazine screen through the home activity's fragment switcher and checks the issue,
 * its feature list and the subscribe page, then that a refused request still closes the progress.
 * The first test goes from magazine to the web page and back, checking that the action bar hides
 * and returns.
 */
package com.welvonor.news.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.TestApp;
import utils.ApplicationConstants;

@RunWith(RobolectricTestRunner.class)
public class MagazineFragmentTest {

    @Before
    public void setUp() {
        TestApp.server();
        TestApp.network(true);
    }

    @Test
    public void showsTheIssueAndSubscribeOpensItsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("from", "skip")).setup().get();
        home.getFragmentSwitcher().switchFragment(FragmentState.MAGAZINE_FRAGMENT, new Bundle());
        // The view is created after the switch, so the test waits for it before reading the list.
        // Five children means all feature rows are laid out.
        TestApp.waitUntil(() -> home.findViewById(R.id.fragment_mag_rv_feature) != null);
        RecyclerView features = home.findViewById(R.id.fragment_mag_rv_feature);
        TestApp.waitUntil(() -> features.getChildCount() == 5);

        assertEquals("Welvonor Monthly", text(home, R.id.fragment_mag_tv_title));
        assertEquals("April 2025", text(home, R.id.fragment_mag_tv_date));
        assertTrue(text(home, R.id.fragment_mag_tv_desp).startsWith("Our April issue"));
        assertEquals("All aboard the sleeper", ((TextView) features.getChildAt(1).findViewById(R.id.feature_title)).getText().toString());

        home.findViewById(R.id.btnsub).performClick();
        TestApp.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(NewsDeatil.class.getName()) != null);
        NewsDeatil page = (NewsDeatil) home.getSupportFragmentManager().findFragmentByTag(NewsDeatil.class.getName());
        // The web view's last loaded URL must equal MAGAZINE_LINK, which the next line requires to
        // end with the subscribe page.
        assertEquals(ApplicationConstants.MAGAZINE_LINK, shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(ApplicationConstants.MAGAZINE_LINK.endsWith("magazine/subscribe.html"));
        // The detail page keeps the action bar hidden while it is shown.
        assertFalse(home.getSupportActionBar().isShowing());

        // the close icon returns to the magazine with the action bar back
        page.imgMenu.performClick();
        TestApp.waitUntil(() -> !page.isAdded());
        assertTrue(home.getSupportActionBar().isShowing());
        // The magazine fragment's view must be visible again, not only the action bar.
        assertEquals(View.VISIBLE, home.getSupportFragmentManager().findFragmentByTag(MagazineFragment.class.getName()).getView().getVisibility());
    }

    @Test
    public void aRefusedIssueClosesTheSpinner() {
        HomeActivity home = TestApp.homeWithAStaleToken();
        // Counted before the switch, so the wait needs this screen's request and then also a
        // closed progress.
        int asked = TestApp.server().received("getmagazine").size();
        home.getFragmentSwitcher().switchFragment(FragmentState.MAGAZINE_FRAGMENT, new Bundle());
        TestApp.waitUntil(() -> TestApp.server().received("getmagazine").size() > asked && !TestApp.progressShows());
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
