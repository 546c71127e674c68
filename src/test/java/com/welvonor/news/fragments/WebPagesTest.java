/*
 * Tests the terms, privacy and feedback pages of Home under Robolectric, against the test news
 * server. With the network on, each page gets a fresh Home. The stored page URLs are cleared
 * before the page opens. The test then checks the address the web view loaded, the page title, the
 * hidden action bar, and the return to top stories. With the network off, each page must show the
 * network-error dialog and load nothing.
 */
package com.welvonor.news.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;

import common.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.TestApp;
import utils.ApplicationConstants;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Before
    public void setUp() {
        // server() also re-enables ButterKnife's bound clicks and points Utils.URL_WEBSERVICE back
        // at the server, since TestApp.unreachable() can leave it pointing at a dead port.
        TestApp.server();
        TestApp.network(true);
    }

    @Test
    public void eachPageFetchesItsUrlLoadsItUnderItsTitleAndCloseReturns() {
        // Each call builds its own Home, so no page depends on the back stack that an earlier page
        // left behind.
        open(FragmentState.TERMS_FRAGMENT, R.string.terms_Title, "pages/terms.html");
        open(FragmentState.POLICY_FRAGMENT, R.string.policy_Title, "pages/privacy.html");
        open(FragmentState.FEEDBACK_FRAGMENT, R.string.feedback_Title, "pages/feedback.html");
    }

    @Test
    public void withoutNetworkEachPageShowsTheNetworkMessage() {
        TestApp.network(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("from", "skip")).setup().get();
        for (FragmentState state : new FragmentState[]{FragmentState.TERMS_FRAGMENT, FragmentState.POLICY_FRAGMENT, FragmentState.FEEDBACK_FRAGMENT}) {
            home.getFragmentSwitcher().switchAddFragment(state, null);
            TestApp.waitUntil(() -> TestApp.dialogMessage() != null);
            assertEquals(home.getString(R.string.network_error), TestApp.dialogMessage());
            // Offline, the page must not touch its web view at all, so the web view has no URL
            // loaded.
            assertNull(shadowOf(webView(page(home, state))).getLastLoadedUrl());
            // dialogMessage() gives null once the latest dialog is not showing. Dismissing the
            // dialog here makes the next pass wait for its own dialog instead of matching this one
            // at once.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    private static void open(FragmentState state, int title, String url) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("from", "skip")).setup().get();
        // top stories' own configuration fetch lands first; then no page URL is known
        TestApp.waitUntil(() -> ApplicationConstants.CONFI_TERMS != null);
        // All three URLs are cleared in one chained assignment. The address checked below must
        // therefore come from a request the opened page makes after this point.
        ApplicationConstants.CONFI_TERMS = ApplicationConstants.PRIVACY_POLICY = ApplicationConstants.CONFI_FEEDBACK = null;

        home.getFragmentSwitcher().switchAddFragment(state, null);
        // page() stays null until the switch's fragment transaction runs, so both conditions are
        // polled together as the looper runs.
        TestApp.waitUntil(() -> page(home, state) != null && shadowOf(webView(page(home, state))).getLastLoadedUrl() != null);
        View page = page(home, state).getView();
        assertEquals(Utils.URL_WEBSERVICE + url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(home.getString(title), ((TextView) page.findViewById(R.id.txtTitle)).getText().toString());
        assertFalse(home.getSupportActionBar().isShowing());

        // imgMenu closes the page. The fragment is removed, the action bar shows again, and the
        // top stories fragment is visible again.
        page.findViewById(R.id.imgMenu).performClick();
        TestApp.waitUntil(() -> page(home, state) == null);
        assertTrue(home.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, home.getSupportFragmentManager().findFragmentByTag(ImportantUpdatesFragment.class.getName()).getView().getVisibility());
    }

    /**
     * Fragments are tagged with the class name of the fragment that the state maps to.
     */
    private static Fragment page(HomeActivity home, FragmentState state) {
        return home.getSupportFragmentManager().findFragmentByTag(state.getFragment().getName());
    }

    private static WebView webView(Fragment page) {
        return page.getView().findViewById(R.id.webView);
    }
}
