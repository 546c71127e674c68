/*
 * Checks that opening the login screen authenticates with the test server and then registers for
 * notifications. The notification post count is taken before launch so the wait can tell a new
 * registration from earlier ones. The last recorded post is then compared with the saved,
 * encrypted token.
 */
package com.welvonor.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import adapter.httpmanager.DESCrypt;

import android.app.Application;

import java.util.List;
import java.util.Map;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestApp;
import utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchAuthenticatesAndRegistersForNotifications() {
        final NewsServer server = TestApp.server();
        // This is the count of earlier notification posts, so only a larger count proves this
        // launch sent one.
        final int sent = server.received("notification").size();
        Application app = RuntimeEnvironment.getApplication();

        Robolectric.buildActivity(LoginActivity.class).setup();
        TestApp.waitUntil(() -> server.received("notification").size() > sent);

        // the server's token, kept encrypted with the app auth key and sent back that way
        String token = new SessionManager(app).getToken();
        assertNotNull(new DESCrypt(app.getString(R.string.app_auth_key)).decrypt(token));
        List<Map<String, String>> registrations = server.received("notification");
        // Reads the latest entry, since the list may also hold posts from before the snapshot.
        Map<String, String> registration = registrations.get(registrations.size() - 1);
        assertEquals(token, registration.get("user_id"));
        assertEquals(app.getString(R.string.application_name), registration.get("r_token"));
        assertEquals("true", registration.get("n_status"));
    }
}
