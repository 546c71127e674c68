/*
 * Robolectric tests of the first-run preference screen, opened with the intent home starts. Each
 * test empties the category lists held in Utils and then ticks categories. Done must store the
 * ticked ids and names in the session, and Skip must store "0" and no names. Both must open home
 * with from=skip and clear the first-run flag.
 */
package com.welvonor.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import common.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestApp;
import utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class PrefrenceActivityTest {
    private SessionManager session;

    @Before
    public void setUp() {
        TestApp.server();
        TestApp.network(true);
        // These category lists are static fields in Utils that outlive a test, so they are emptied
        // to keep one test's categories out of the next.
        Utils.categoryIDList.clear();
        Utils.categoryListName.clear();
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void doneStoresTheTickedCategoriesOpensHomeAndTheTicksShowAgain() {
        PrefrenceActivity prefrence = firstRun();
        RecyclerView list = list(prefrence);
        // the five preference categories of the server's seven
        assertEquals("Business", ((TextView) list.getChildAt(0).findViewById(R.id.txtPrefre)).getText().toString());

        checkBox(list, 0).performClick();
        checkBox(list, 2).performClick();
        // rows bound again, as after a scroll, keep their ticks
        list.getAdapter().notifyDataSetChanged();
        // Waits until the rebinding is laid out, so the check boxes read below are the ones bound
        // again.
        TestApp.waitUntil(() -> !list.hasPendingAdapterUpdates() && !list.isLayoutRequested());
        assertTrue(checkBox(list, 0).isChecked() && checkBox(list, 2).isChecked());
        prefrence.findViewById(R.id.txtDone).performClick();

        // Rows 0 and 2, Business and Sports, are stored as ids 1 and 3 and as names, each joined
        // with commas.
        assertEquals("1,3", session.getprefrenceids());
        assertEquals("Business,Sports", session.getprefrencenames());
        assertOpensHome(prefrence);

        // A new preference screen reads the stored ids back and ticks only rows 0 and 2.
        RecyclerView again = list(Robolectric.buildActivity(PrefrenceActivity.class).setup().get());
        for (int i = 0; i < 5; i++) {
            assertEquals(i == 0 || i == 2, checkBox(again, i).isChecked());
        }
    }

    @Test
    public void skipStoresNothingAndOpensHome() {
        PrefrenceActivity prefrence = firstRun();
        // A tick followed by Skip is thrown away.
        checkBox(list(prefrence), 1).performClick();
        prefrence.findViewById(R.id.txtSkip).performClick();

        assertEquals("0", session.getprefrenceids());
        assertEquals("", session.getprefrencenames());
        assertOpensHome(prefrence);
    }

    // Home opens the list on the first run, once the app holds its token
    private PrefrenceActivity firstRun() {
        // On a first run home starts the preference screen, and that intent is used to open it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.waitUntil(() -> !session.getToken().isEmpty());
        return Robolectric.buildActivity(PrefrenceActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView list(PrefrenceActivity prefrence) {
        RecyclerView list = prefrence.findViewById(R.id.listViewPrefrences);
        // Waits until all five category rows are laid out.
        TestApp.waitUntil(() -> list.getChildCount() == 5);
        return list;
    }

    /**
     * getChildAt counts the rows laid out on screen, which equals the adapter position only while
     * the list is not scrolled.
     */
    private static CheckBox checkBox(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.checkBox);
    }

    private void assertOpensHome(PrefrenceActivity prefrence) {
        Intent home = shadowOf(prefrence).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("skip", home.getStringExtra("from"));
        // Leaving the screen by either button clears the first-run flag.
        assertFalse(session.showprefrencelogin());
    }
}
