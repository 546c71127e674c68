/*
 * Robolectric tests of the sign-in and sign-up screens against the server TestApp provides.
 * Package-visible static helpers open a screen once it holds a token and its Google Play services
 * notice has been closed, fill the e-mail and password fields, and read dialogs and started
 * activities. The tests cover a wrong and a right password, with the stored session checked
 * through DESCrypt, the form and network refusals, the register and skip links, and the hand-off
 * to Facebook and Google together with the request a Google answer sends.
 */
package com.welvonor.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapter.httpmanager.DESCrypt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.TestApp;
import utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        TestApp.server();
    }

    /** Opens a screen once the app is authenticated and the user has closed the Google Play services notice. */
    static <T extends Activity> T open(Class<T> type) {
        final T activity = Robolectric.buildActivity(type).setup().get();
        // Both the token and the notice arrive asynchronously, so both are polled; the notice is
        // then closed so that later dialog checks see the form's own messages.
        TestApp.waitUntil(() -> !new SessionManager(activity).getToken().isEmpty()
                && String.valueOf(TestApp.dialogMessage()).contains("Google Play services"));
        ShadowDialog.getLatestDialog().dismiss();
        return activity;
    }

    /** A click, then the main looper runs (the bindings take one click per frame). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Draining the main looper lets the click's effects, such as a dialog or a started
        // activity, happen before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void submit(Activity activity, int emailField, String email, int passwordField, String password, int button) {
        ((EditText) activity.findViewById(emailField)).setText(email);
        ((EditText) activity.findViewById(passwordField)).setText(password);
        click(activity, button);
    }

    static void waitForDialog(final String message) {
        // Compares with the latest dialog's message, which shows only after the server has
        // replied.
        TestApp.waitUntil(() -> message.equals(TestApp.dialogMessage()));
    }

    static String started(Activity activity) {
        // Takes the next started activity off the shadow's queue, so each call consumes one start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void signIn(Activity login, String email, String password) {
        submit(login, R.id.act_login_edt_name, email, R.id.act_login_edt_pass, password, R.id.act_login_btn_signin);
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneOpensHomeWithTheSession() throws Exception {
        String email = "login.reader@example.com";
        // Registers first, so the account exists on the server before any sign-in.
        RegisterActivity register = open(RegisterActivity.class);
        submit(register, R.id.act_regi_edt_name, email, R.id.act_regi_edt_pass, "secret12", R.id.act_regi_btn_signin);
        TestApp.waitUntil(() -> String.valueOf(TestApp.dialogMessage()).startsWith("Thank you"));
        final LoginActivity login = open(LoginActivity.class);
        signIn(login, email, "wrong12");
        waitForDialog("The password is wrong. Please try again.");
        signIn(login, email, "secret12");
        // A good sign-in starts home and then finishes the login screen.
        TestApp.waitUntil(login::isFinishing);

        assertEquals(HomeActivity.class.getName(), started(login));
        SessionManager session = new SessionManager(login);
        DESCrypt crypt = new DESCrypt(login.getString(R.string.app_auth_key));
        // The token, decrypted with the app's key, is JSON whose encUserId equals the stored user
        // id, and that user id in turn decrypts to digits only.
        assertEquals(session.getUserId(), new JSONObject(crypt.decrypt(session.getToken())).getString("encUserId"));
        assertTrue(crypt.decrypt(session.getUserId()).matches("\\d+"));
        assertEquals(email, session.getemail());
        assertTrue(session.isuserlogin());
        // The plain password must not be stored anywhere in the UserData preferences.
        assertFalse(login.getSharedPreferences("UserData", 0).getAll().containsValue("secret12"));
    }

    /**
     * Each check of the form, then the network check: each shows its message and nothing is sent.
     * Then a server that can't be reached: the progress closes and the network message shows.
     */
    static void checkRefusals(Activity activity, int emailField, int passwordField, int button, String path) {
        // Each case holds the e-mail, the password and the message expected. Example: "r@x" fails
        // the address check, while "1234" (4 characters) and a 21-character password fail the 5 to
        // 20 length rule.
        String[][] cases = {{"", "secret12", "Please enter your e-mail address"},
                {"a", "secret12", "Please enter your e-mail address"},
                {"r@x", "secret12", "Please enter a valid e-mail address"},
                {"r@x.io", "", "Please enter your password"},
                {"r@x.io", "1234", "Password must be 5 to 20 characters long"},
                {"r@x.io", "123456789012345678901", "Password must be 5 to 20 characters long"}};
        // The request count on this path before the cases, so the test can show none of them
        // reached the server.
        int sent = TestApp.server().received(path).size();
        for (String[] c : cases) {
            submit(activity, emailField, c[0], passwordField, c[1], button);
            // Read at once without waiting, because these refusals happen before any request is
            // made.
            assertEquals(c[2], TestApp.dialogMessage());
        }
        // With the network reported down, the network message shows and the request count stays
        // the same.
        TestApp.network(false);
        submit(activity, emailField, "r@x.io", passwordField, "secret12", button);
        assertEquals(activity.getString(R.string.network_error), TestApp.dialogMessage());
        assertEquals(sent, TestApp.server().received(path).size());

        TestApp.network(true);
        // Closes the network message so the next dialog check reads a new one.
        ShadowDialog.getLatestDialog().dismiss();
        // The network is up but the server can't be reached: the request fails, the same message
        // shows and the progress dialog must be gone.
        TestApp.unreachable();
        submit(activity, emailField, "r@x.io", passwordField, "secret12", button);
        waitForDialog(activity.getString(R.string.network_error));
        assertFalse(TestApp.progressShows());
    }

    @Test
    public void formChecksAndNoNetworkSendNothing() {
        checkRefusals(open(LoginActivity.class), R.id.act_login_edt_name, R.id.act_login_edt_pass, R.id.act_login_btn_signin, "getlogin");
    }

    @Test
    public void registerOpensSignUpAndSkipOpensHome() {
        // Built without waiting for a token, since neither link needs the server.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.linearRegister);
        assertEquals(RegisterActivity.class.getName(), started(login));
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.relskip);
        assertEquals(HomeActivity.class.getName(), started(login));
    }

    @Test
    public void providersHandOffAndAGoogleAnswerSignsInAsGoogle() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.act_login_linl_facebook);
        assertEquals("com.facebook.FacebookActivity", started(login));
        click(login, R.id.act_login_linl_google);
        // Google sign-in is started for a result, so its intent is read from the for-result queue
        // and then answered with that same intent.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.getComponent().getClassName());

        // the provider's answer as the SDK hands it back (its own restore form); no OAuth token can be had here
        Intent answer = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(
                "{\"email\":\"google.reader@example.com\",\"expirationTime\":\"0\",\"grantedScopes\":[],\"obfuscatedIdentifier\":\"1\"}"));
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, answer);
        // The answer carries no OAuth token, so the app reports that sign-in did not complete, yet
        // a getlogin request has already been sent.
        waitForDialog("The Google sign-in did not complete. Please try again.");
        List<Map<String, String>> logins = TestApp.server().received("getlogin");
        Map<String, String> request = logins.get(logins.size() - 1);
        // A Google sign-in sends the provider name in fcm_id and the e-mail, encrypted with the
        // app's key, in u_pass.
        assertEquals("Google", request.get("fcm_id"));
        assertEquals("google.reader@example.com", new DESCrypt(login.getString(R.string.app_auth_key)).decrypt(request.get("u_pass")));

        // then an e-mail sign-in sends the typed password
        signIn(login, "google.reader@example.com", "secret12");
        waitForDialog("No account is registered with this e-mail address.");
        logins = TestApp.server().received("getlogin");
        request = logins.get(logins.size() - 1);
        // An e-mail sign-in sends an empty fcm_id and the password, encrypted, in r_token.
        assertEquals("", request.get("fcm_id"));
        assertEquals("secret12", new DESCrypt(login.getString(R.string.app_auth_key)).decrypt(request.get("r_token")));
    }
}
