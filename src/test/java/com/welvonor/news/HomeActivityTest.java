/*
 * Robolectric tests of the home screen against the server TestApp provides. Before each test the
 * login screen is opened, the test waits for its token and presses skip, and the intent that skip
 * would start is kept. Tests open home with that intent and drive its navigation menu, whose first
 * row holds the settings panel. They check the first-run hand-off to preferences, which screen and
 * title each menu row opens, back handling, night mode, switching notifications with a
 * confirmation popup, and logout with the server unreachable and then reachable.
 */
package com.welvonor.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welvonor.news.fragments.ImportantUpdatesFragment;
import com.welvonor.news.fragments.MagazineFragment;
import com.welvonor.news.fragments.PlayListFragment;
import com.welvonor.news.fragments.PrefrenceFragment;
import com.welvonor.news.fragments.SubCategoryFragment;
import com.welvonor.news.fragments.TermsFragment;

import common.NewsDetailFragmentaa;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.TestApp;
import utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private SessionManager session;
    /**
     * The intent the login screen starts on skip; most tests open home with it.
     */
    private Intent skipped;
    /**
     * Kept so a test can recreate the activity the way the system does.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void skipSignIn() {
        TestApp.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        session = new SessionManager(login);
        // The login screen gets its token asynchronously, so the test polls until the session
        // holds one before it presses skip.
        TestApp.waitUntil(() -> !session.getToken().isEmpty());
        login.findViewById(R.id.relskip).performClick();
        skipped = shadowOf(login).getNextStartedActivity();
    }

    /**
     * Builds and resumes home, then waits until the menu shows at least one row, because the menu
     * fills in asynchronously.
     */
    private void open(Intent intent) {
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        home = controller.get();
        TestApp.waitUntil(() -> menu().getChildCount() > 0);
    }

    private RecyclerView menu() {
        return home.findViewById(R.id.rvNavigation);
    }

    /**
     * A row that is off screen has no view holder, so the menu is scrolled to it and the main
     * looper is drained to lay it out first.
     */
    private View row(int position) {
        menu().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return menu().findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fragment transactions commit on the main looper, so the looper is drained before asking
     * which fragment fills the container.
     */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Opens the settings panel from the first menu row, then returns the check box with the given
     * id from that row.
     */
    private CheckBox setting(int id) {
        row(0).findViewById(R.id.imgvwsettings).performClick();
        return row(0).findViewById(id);
    }

    /**
     * Takes the next started activity off the shadow's queue, so each call consumes one start.
     */
    private String started() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Gives the status sent with the latest notification request; it fails while nothing has been
     * sent yet.
     */
    private String lastNotificationStatus() {
        List<Map<String, String>> sent = TestApp.server().received("notification");
        return sent.get(sent.size() - 1).get("n_status");
    }

    @Test
    public void firstRunAsksPreferencesThenOpensTopStoriesWithTheServersMenu() {
        // On a first run, home starts the preference screen and finishes without adding a
        // fragment.
        home = Robolectric.buildActivity(HomeActivity.class, skipped).setup().get();
        assertEquals(PrefrenceActivity.class.getName(), started());
        assertTrue(home.isFinishing());
        assertNull(shown());

        // When home is reopened with from=skip, as the preference screen sends it, it shows Top
        // Stories and a ten-row menu whose first row is the settings row.
        open(new Intent(home, HomeActivity.class).putExtra("from", "skip"));
        assertTrue(shown() instanceof ImportantUpdatesFragment);
        assertEquals("Top Stories", home.getSupportActionBar().getTitle());
        assertEquals(10, menu().getAdapter().getItemCount());
        assertNotNull(row(0).findViewById(R.id.linlsettings));
        assertEquals("My Feed", ((TextView) row(1).findViewById(R.id.txtvwcat)).getText().toString());
    }

    @Test
    public void menuRowsOpenTheirScreensWithTheirTitles() {
        // Clearing this flag lets home open straight to its content instead of handing over to the
        // preference screen.
        session.saveprefrencelogin(false);
        open(skipped);
        // Each route holds the menu row, the view clicked in it, the fragment expected in the
        // container and the title expected on the action bar; row 1 is clicked once on its edit
        // icon and once on the row.
        Object[][] routes = {
                {1, R.id.imgvwedit, PrefrenceFragment.class, "My Feed"},
                {1, R.id.rel, NewsDetailFragmentaa.class, "My Feed"},
                {3, R.id.rel, NewsDetailFragmentaa.class, "Technology"},
                {7, R.id.rel, SubCategoryFragment.class, "More Topics"},
                {8, R.id.rel, PlayListFragment.class, "Videos"},
                {9, R.id.rel, MagazineFragment.class, "Magazine"}};
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        for (Object[] route : routes) {
            // The drawer is opened without animation before each route, because each click must
            // close it again.
            drawer.openDrawer(GravityCompat.START, false);
            row((Integer) route[0]).findViewById((Integer) route[1]).performClick();
            assertEquals(route[2], shown().getClass());
            assertEquals(route[3], home.getSupportActionBar().getTitle());
            // the closing slide moves on as frames are drawn, which Robolectric does not do
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // computeScroll moves the drawer's slide on by hand so it reaches the closed state.
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void backClosesDialogsAndScreensThenLeaves() {
        session.saveprefrencelogin(false);
        open(skipped);
        // Whatever search opens, back must return to Top Stories with nothing left on the back
        // stack.
        shadowOf(home).clickMenuItem(R.id.action_search);
        shadowOf(Looper.getMainLooper()).idle();
        home.onBackPressed();
        assertTrue(shown() instanceof ImportantUpdatesFragment);
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());

        // Only opens the settings panel; the check box it returns is not used.
        setting(R.id.checkbox_night_mode);
        row(0).findViewById(R.id.text_terms).performClick();
        assertTrue(shown() instanceof TermsFragment);
        // Terms hides the action bar; back must bring back the action bar and the visible Top
        // Stories fragment with its title.
        assertFalse(home.getSupportActionBar().isShowing());
        home.onBackPressed();
        assertTrue(shown() instanceof ImportantUpdatesFragment);
        assertTrue(shown().isVisible() && home.getSupportActionBar().isShowing());
        assertEquals("Top Stories", home.getSupportActionBar().getTitle());
        assertFalse(home.isFinishing());
        // From Top Stories with nothing stacked, back finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void nightModeRecoloursTheListsAndIsKept() {
        session.saveprefrencelogin(false);
        open(skipped);
        // Night mode starts off; one click turns it on and the Top Stories list turns black at
        // once.
        CheckBox nightMode = setting(R.id.checkbox_night_mode);
        assertFalse(nightMode.isChecked());
        nightMode.performClick();
        assertEquals(Color.BLACK, topStoriesColour());

        // A new home screen reads the stored setting, so the box is still ticked and the list is
        // still black.
        open(skipped);
        assertTrue(setting(R.id.checkbox_night_mode).isChecked());
        assertEquals(Color.BLACK, topStoriesColour());
    }

    private int topStoriesColour() {
        // The list's background must be a ColorDrawable, or this cast throws.
        return ((ColorDrawable) home.findViewById(R.id.fragment_impup_rec_updates).getBackground()).getColor();
    }

    @Test
    public void notificationsGoOffOnlyWhenConfirmedAndOnAgain() {
        session.saveprefrencelogin(false);
        open(skipped);
        CheckBox notifications = setting(R.id.checkbox_notifications);
        // The first pass answers No, which must leave the box and the session flag on (checked at
        // the top of the second pass); the second pass answers Yes, which turns both off.
        for (int button : new int[]{R.id.btn_No, R.id.btn_Yes}) {
            assertTrue(notifications.isChecked() && session.getnotification());
            notifications.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The popup is a framework DialogFragment, so it is looked up by its tag in the
            // framework fragment manager.
            DialogFragment popup = (DialogFragment) home.getFragmentManager().findFragmentByTag("notification");
            popup.getView().findViewById(button).performClick();
        }
        assertFalse(notifications.isChecked());
        assertFalse(session.getnotification());
        // The change reaches the server asynchronously; the latest notification request must carry
        // n_status false.
        TestApp.waitUntil(() -> "false".equals(lastNotificationStatus()));

        // Turning notifications back on needs no confirmation: the flag changes at once and the
        // server then gets n_status true.
        notifications.performClick();
        assertTrue(session.getnotification());
        TestApp.waitUntil(() -> "true".equals(lastNotificationStatus()));

        // the popup made again by the system, as on a rotation, closes from its own button
        notifications.performClick();
        // The activity is recreated while the popup is up, so the popup restored by the system
        // must still close from its own No button.
        controller.recreate();
        home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        home.getFragmentManager().findFragmentByTag("notification").getView().findViewById(R.id.btn_No).performClick();
        TestApp.waitUntil(() -> home.getFragmentManager().findFragmentByTag("notification") == null);
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        // A signed-in user with an e-mail address, so logout has a session to end.
        session.saveprefrencelogin(false);
        session.saveEmail("reader@example.com");
        session.userlogin(true);
        open(skipped);
        // Read after home opens, because logout must send this token as userId.
        String token = session.getToken();
        setting(R.id.checkbox_night_mode);
        // a server that can't be reached: the progress closes, the user stays
        TestApp.unreachable();
        row(0).findViewById(R.id.text_logout).performClick();
        TestApp.waitUntil(() -> home.getString(R.string.network_error).equals(TestApp.dialogMessage()));
        // The failed logout must leave no progress dialog showing and must not finish the
        // activity.
        assertFalse(TestApp.progressShows() || home.isFinishing());
        // The server is reachable again for the second attempt.
        TestApp.server();
        row(0).findViewById(R.id.text_logout).performClick();
        TestApp.waitUntil(() -> home.isFinishing());
        assertEquals(LoginActivity.class.getName(), started());
        // Logout sets the token and e-mail to empty strings and clears the sign-in flag.
        assertEquals("", session.getToken());
        assertEquals("", session.getemail());
        assertFalse(session.isuserlogin());
        List<Map<String, String>> sent = TestApp.server().received("logoutUser");
        assertEquals(token, sent.get(sent.size() - 1).get("userId"));
    }
}
