/*
 * Exercises app calls that need no screen: the DES helper's round trip, the form-posting service
 * handler against the test server, the kept FCM id, and the context wrapper's density. Each test
 * stands alone, and only the handler test gets the server, which it does itself.
 */
package com.welvonor.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import adapter.httpmanager.DESCrypt;

import common.PHPServiceHandler;
import common.ScaledContextWrapper;
import common.Utils;

import java.util.HashMap;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestApp;

/**
 * The public calls that stand alone, without a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StandaloneCallsTest {

    @Test
    public void desCryptDecryptsWhatItEncrypts() {
        Context context = RuntimeEnvironment.getApplication();
        // The cipher is keyed with the app auth key string. The last assertion checks that the
        // hand shake key cannot recover the same text.
        DESCrypt crypt = new DESCrypt(context.getString(R.string.app_auth_key));
        // The text is long enough that wrapped Base64 would hold a newline, so the no-newline
        // check below has something to catch.
        String text = "{\"encUserId\":\"a long enough text to take more than one line of Base64 output\"}";
        String encrypted = crypt.encrypt(text);
        assertNotEquals(text, encrypted);
        assertFalse(encrypted.contains("\n"));
        assertEquals(text, crypt.decrypt(encrypted));
        assertNotEquals(text, new DESCrypt(context.getString(R.string.hand_shake_key)).decrypt(encrypted));
    }

    @Test
    public void phpServiceHandlerPostsAForm() {
        NewsServer server = TestApp.server();
        // getEncode keeps the ampersand from splitting the form. The server's recorded field shows
        // the value decoded back to "a & b".
        String page = PHPServiceHandler.makeServiceCall(server.getBaseUrl() + "pages/feedback", "message=" + PHPServiceHandler.getEncode("a & b"), PHPServiceHandler.POST);
        assertFalse(page.isEmpty());
        assertEquals("a & b", server.received("pages/feedback").get(0).get("message"));
        // a request the server refuses gives null, not an empty reply
        assertNull(PHPServiceHandler.makeServiceCall(server.getBaseUrl() + "none", "a=1", PHPServiceHandler.POST));
        // The map-based Firebase post keeps the same rule: a path the server refuses gives null.
        assertNull(PHPServiceHandler.FirebasePostData(server.getBaseUrl() + "none", new HashMap<String, String>(), PHPServiceHandler.POST));
    }

    @Test
    public void fcmIdIsKeptOnceGiven() {
        Context context = RuntimeEnvironment.getApplication();
        // The first call must yield a non-empty id. The later reads through Utils and through the
        // application must return that same id.
        String id = FibreNewsApplication.getFcmId(context);
        assertFalse(id.isEmpty());
        assertEquals(id, Utils.getFcmToken(context));
        assertEquals(id, FibreNewsApplication.getFcmId(context));
    }

    @Test
    public void scaledContextKeepsTheDensity() {
        Context context = RuntimeEnvironment.getApplication();
        // Only densityDpi is compared, so other metrics the wrapper sets are not checked here.
        assertEquals(context.getResources().getDisplayMetrics().densityDpi,
                ScaledContextWrapper.wrap(context).getResources().getDisplayMetrics().densityDpi);
    }
}
