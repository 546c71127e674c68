package support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import newsserver.NewsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import butterknife.internal.DebouncingOnClickListener;

import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;

import common.Utils;

import utils.SessionManager;

/**
 * What the tests share: the news server (started once, the app pointed at it) and ways to wait
 * for its replies, which arrive on the main looper.
 */
public final class TestApp {
    private static NewsServer server;

    private TestApp() {
    }

    public static synchronized NewsServer server() {
        enableClicks();
        if (server == null) {
            try {
                server = NewsServer.start(0);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        Utils.URL_WEBSERVICE = server.getBaseUrl();
        return server;
    }

    /** Points the app at a port that nothing listens on, so that its requests fail; server() points it back. */
    public static void unreachable() {
        try {
            NewsServer gone = NewsServer.start(0);
            gone.stop();
            Utils.URL_WEBSERVICE = gone.getBaseUrl();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Home past the first run with top stories loaded, then holding a token the server doesn't know. */
    public static HomeActivity homeWithAStaleToken() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("from", "skip")).setup().get();
        RecyclerView stories = home.findViewById(R.id.fragment_impup_rec_updates);
        waitUntil(() -> stories.getAdapter() != null);
        new SessionManager(home).saveToken("stale");
        return home;
    }

    /** Whether a progress dialog still shows. */
    public static boolean progressShows() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * ButterKnife's bound clicks share one static "enabled" flag: a click clears it until the
     * looper runs the re-enable it posts, so a test that ends right after such a click would leave
     * the next test's bound clicks ignored.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Switches the device's network off (false) or back on. */
    public static void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The message of the dialog shown last, or null when none shows. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
