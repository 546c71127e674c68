/*
 * Drives the registration screen under Robolectric against the test news server, using the open,
 * submit, dialog-wait and started helpers imported from LoginActivityTest. The first test needs
 * its two halves in order: the first registration must end at the login screen before the same
 * address can be refused.
 */
package com.welvonor.news;

import static com.welvonor.news.LoginActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.TestApp;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        // Gets the test server before any screen opens, since registration and its checks talk to
        // it.
        TestApp.server();
    }

    @Test
    public void registerThanksThenOkOpensLoginAndTheSameEmailIsRefused() {
        RegisterActivity register = open(RegisterActivity.class);
        submit(register, R.id.act_regi_edt_name, "new.reader@example.com", R.id.act_regi_edt_pass, "secret12", R.id.act_regi_btn_signin);
        waitForDialog("Thank you for registering with us. We have send you an email for verification. Once verified, you will be notified about account activation.");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so the navigation from the button click has run before started()
        // reads the launched activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), started(register));

        // A fresh screen with the same address, which the server now holds, so the reply is
        // expected to be the refusal dialog.
        register = open(RegisterActivity.class);
        submit(register, R.id.act_regi_edt_name, "new.reader@example.com", R.id.act_regi_edt_pass, "secret12", R.id.act_regi_btn_signin);
        waitForDialog("This e-mail address is already registered. Please log in.");
    }

    @Test
    public void formChecksAndNoNetworkSendNothing() {
        // Passes the name and password fields, the button and the request name "getregi" to the
        // shared checker. The test name says bad input and no network must leave that request
        // unsent.
        checkRefusals(open(RegisterActivity.class), R.id.act_regi_edt_name, R.id.act_regi_edt_pass, R.id.act_regi_btn_signin, "getregi");
    }

    @Test
    public void skipOpensHome() {
        // Built directly rather than through open(), because only the skip control and the started
        // activity matter here.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.relskip);
        assertEquals(HomeActivity.class.getName(), started(register));
    }
}
