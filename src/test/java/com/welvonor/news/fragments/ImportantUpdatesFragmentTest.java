/*
 * Tests the top stories fragment inside the home activity: the banner and grid, the no-network
 * panels and retry, the configuration URLs, banner popup timing, a status that logs out, and a
 * failed request. setUp brings up the server and network, skips the first-run preferences and
 * resets a static ApplicationConstants flag that would otherwise carry over between tests. Helpers
 * find fragments by their class-name tags, launch home and wait for a fresh configuration reply,
 * and turn a callback-based request into a blocking call.
 */
package com.welvonor.news.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import adapter.httpmanager.DESCrypt;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;

import common.BannerDialog;
import common.NewsDetailFragmentaa;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import resp.Resauth;
import support.TestApp;
import utils.ApplicationConstants;
import utils.NetworkManager;
import utils.RetrofitCallback;
import utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class ImportantUpdatesFragmentTest {
    private Application app;
    private SessionManager session;

    @Before
    public void setUp() {
        TestApp.server();
        TestApp.network(true);
        app = RuntimeEnvironment.getApplication();
        session = new SessionManager(app);
        session.saveprefrencelogin(false);   // past the first-run preferences
        // ApplicationConstants fields are static and survive between tests in one run, so this
        // flag is reset before each test.
        ApplicationConstants.isbannercloserd = false;
    }

    // no token yet: the server answers "103" and the fragment authenticates again
    @Test
    public void showsBannerAndGridAndTapsOpenTheReaderAtThatStory() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ImportantUpdatesFragment top = top(home);
        // Waits for rows beyond the first, because the stories arrive only after the extra
        // authentication round trip.
        TestApp.waitUntil(() -> top.recUpdates.getChildCount() > 1);
        assertEquals("Shares climb as inflation cools for a third month", top.txtvwbanner.getText().toString());
        assertEquals(12, top.recUpdates.getAdapter().getItemCount());
        assertEquals("New language model runs entirely on a phone", ((TextView) top.recUpdates.getChildAt(0).findViewById(R.id.txtSubNewsHeading)).getText().toString());

        // The banner opens position 0 and grid child 1 opens position 2, so grid child i stands
        // for story i + 1, with the banner as story 0.
        top.imgBanner.performClick();
        assertEquals(0, reader(home).getInt(ApplicationConstants.PAGE_POSTION));
        top.recUpdates.getChildAt(1).findViewById(R.id.imgSubNews).performClick();
        assertEquals(2, reader(home).getInt(ApplicationConstants.PAGE_POSTION));
    }

    @Test
    public void noNetworkShowsThePanelAndOneRetryLoadsTheStories() {
        TestApp.network(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ImportantUpdatesFragment top = top(home);
        // The activity's own no-connection panel is the parent of its message text. The fragment
        // has a second panel, and both must hide after one retry.
        View homePanel = (View) home.findViewById(R.id.txt_noconnection).getParent();
        assertEquals(View.VISIBLE, homePanel.getVisibility());
        assertEquals(View.VISIBLE, top.relnoconnection.getVisibility());

        TestApp.network(true);
        // Only the activity's retry button is pressed. The fragment's panel closing as well shows
        // that the one retry reaches both.
        homePanel.findViewById(R.id.ntwrk_btn_rtry).performClick();
        assertEquals(View.GONE, homePanel.getVisibility());
        assertEquals(View.GONE, top.relnoconnection.getVisibility());
        TestApp.waitUntil(() -> top.txtvwbanner.getText().length() > 0);
    }

    @Test
    public void configurationFillsTheUrlsAndTheVideoBannerOpensTheVideos() {
        // These are cleared first, so the endsWith checks can only pass if this launch's
        // configuration reply filled them.
        ApplicationConstants.CONFI_TERMS = ApplicationConstants.CONFI_FEEDBACK = ApplicationConstants.PRIVACY_POLICY = ApplicationConstants.CONFI_VIDEOURL = null;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ImportantUpdatesFragment top = top(home);
        // The video image turns visible once configuration has arrived, so it is the signal that
        // the URLs can be read.
        TestApp.waitUntil(() -> top.imgvwvideo.getVisibility() == View.VISIBLE);
        assertTrue(ApplicationConstants.CONFI_TERMS.endsWith("/pages/terms.html"));
        assertTrue(ApplicationConstants.CONFI_FEEDBACK.endsWith("/pages/feedback.html"));
        assertTrue(ApplicationConstants.PRIVACY_POLICY.endsWith("/pages/privacy.html"));

        top.imgvwvideo.performClick();
        TestApp.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(PlayListFragment.class.getName()) != null);
    }

    @Test
    public void bannerPopupShowsPerTheRulesAndNotAgainAfterTheAllowedCloses() {
        // This is the opposite of the setUp value, and the popup sequence below relies on it.
        ApplicationConstants.isbannercloserd = true;
        // The sequence runs as follows. The popup shows and is closed once, then does not show
        // within 24 hours. With the show time moved 25 hours back it shows and is closed a second
        // time. After two closes it stays hidden past 24 hours until the close time is 49 hours
        // back, beyond the 48-hour pause.
        close(popup(home()));
        assertNull(popup(home()));   // PopupContFreqHours 24
        session.savebannerpopuptime(hoursAgo(25));
        close(popup(home()));
        session.savebannerpopuptime(hoursAgo(25));
        assertNull(popup(home()));   // PopupCloseFreq 2 reached
        session.savebannerpopupclosetime(hoursAgo(49));

        HomeActivity home = home();   // PopupCloseDuration 48 over
        popup(home).getView().findViewById(R.id.dialog_banner_iv_image).performClick();
        TestApp.waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(NewsDeatil.class.getName()) != null);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(NewsDeatil.class.getName()).getArguments().getString("landingurl").endsWith("/offer.html"));
        assertTrue(session.getbannerlastpos());   // the third in a row (PopupContOpenFreq 3)
        session.savebannerpopuptime(hoursAgo(25));
        // Even with the show time moved back past 24 hours, no popup follows the third show.
        assertNull(popup(home()));
    }

    @Test
    public void status122LogsTheUserOutWithTheServersMessage() {
        // Gets a real server token. The auth request carries the application name encrypted with
        // the hand shake key. The token in the reply is then encrypted with the app auth key and
        // stripped of newlines, as the app stores it.
        Resauth auth = (Resauth) call(c -> NetworkManager.getServiceListModule().getAuth(new DESCrypt(app.getString(R.string.hand_shake_key)).encrypt(app.getString(R.string.application_name)), "", c));
        String token = new DESCrypt(app.getString(R.string.app_auth_key)).encrypt(auth.getResponse().getData().getAuthToken()).replaceAll("\n", "");
        // The server logs this token out, so the home screen's requests with it should be answered
        // with status 122, as the test name says.
        call(c -> NetworkManager.getServiceListModule().logoutuser(token, c));
        // The token is saved only after the logout, so the home screen starts with a token the
        // server no longer accepts.
        session.saveToken(token);

        Robolectric.buildActivity(HomeActivity.class).setup();
        // An emptied session token marks the logout. The toast must carry the server's message,
        // and no progress may be left showing.
        TestApp.waitUntil(() -> session.getToken().isEmpty());
        assertEquals("You have been logged out. Please log in again.", ShadowToast.getTextOfLatestToast());
        assertFalse(TestApp.progressShows());
    }

    @Test
    public void aFailedRequestClosesTheProgressAndSaysSo() {
        // Makes requests fail, so the first home request ends in the network error dialog rather
        // than a reply.
        TestApp.unreachable();
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestApp.waitUntil(() -> app.getString(R.string.network_error).equals(TestApp.dialogMessage()));
        assertFalse(TestApp.progressShows());
    }

    private static ImportantUpdatesFragment top(HomeActivity home) {
        // Fragments are looked up by tags equal to their class names, and the cast fails if
        // another type holds the tag.
        return (ImportantUpdatesFragment) home.getSupportFragmentManager().findFragmentByTag(ImportantUpdatesFragment.class.getName());
    }

    private static Bundle reader(HomeActivity home) {
        // Runs pending commits so that a reader opened by the click just before can be found.
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentByTag(NewsDetailFragmentaa.class.getName()).getArguments();
    }

    // Home once the configuration has answered
    private static HomeActivity home() {
        // Cleared so the wait below needs a configuration reply for this launch, not one left from
        // an earlier one.
        ApplicationConstants.respconfigpopup = null;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.waitUntil(() -> ApplicationConstants.respconfigpopup != null);
        return home;
    }

    // the banner popup showing, or null
    private static BannerDialog popup(HomeActivity home) {
        return (BannerDialog) home.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private static void close(BannerDialog popup) {
        popup.getView().findViewById(R.id.dialog_banner_btn_close).performClick();
        // Waits until the popup is removed, so the close is recorded before the next home() call.
        TestApp.waitUntil(() -> !popup.isAdded());
    }

    private static String hoursAgo(int hours) {
        // Formats in the pattern passed to the session's save methods, with Locale.US for plain
        // digits; 25 hours is 90,000,000 ms before now. The long literal keeps hours × 3600000
        // from overflowing int, which would happen past 596 hours.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - hours * 3600000L));
    }

    private static Object call(java.util.function.Consumer<RetrofitCallback> request) {
        // A one-element array lets the anonymous callback set a value the wait lambda reads.
        // Whichever of failure or response comes first fills it, and callers cast the result. A
        // null response leaves it null, so the wait goes on.
        Object[] reply = {null};
        request.accept(new RetrofitCallback() {
            @Override
            public void onFailure(Throwable throwable) {
                reply[0] = throwable;
            }

            @Override
            public void onResponse(Object object) {
                reply[0] = object;
            }
        });
        TestApp.waitUntil(() -> reply[0] != null);
        return reply[0];
    }
}
