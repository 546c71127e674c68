/*
 * Base activity that fixes the font scale, registers with the EventBus and authenticates the app
 * with the backend whenever it is created. If the session has no saved token, it asks for one
 * using the encrypted application name. Otherwise it goes straight to registering the device for
 * notifications. Replies come back through the RetrofitCallback methods. An auth reply saves the
 * encrypted token and then starts the same notification registration, so registration runs with a
 * stored token in both paths. The device id sent is the Firebase instance token, or for certain
 * region codes with no token, an id from Utils.id.
 */
package com.welvonor.news;

import adapter.httpmanager.DESCrypt;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.iid.FirebaseInstanceId;

import common.Utils;

import org.greenrobot.eventbus.EventBus;

import resp.Resauth;
import resp.Respnotification;

import utils.ErrorAlertUtils;
import utils.NetworkManager;
import utils.ProgressUtils;
import utils.RetrofitCallback;
import utils.SessionManager;

public class AbsActivity extends AppCompatActivity implements RetrofitCallback
{
    String locale = "";
    String countryCode;
    private SessionManager sessionManager;
    DESCrypt desCrypt;
    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Sends the session token, the application name resource, the device id and the enable flag;
     * the reply arrives in onResponse or onFailure of this activity.
     */
    private void CallNotificationService(String deviceId, boolean enable)
    {
        String app = getString(R.string.application_name);
        NetworkManager.getServiceListModule().registernotification(sessionManager.getToken(),app,deviceId,enable, this);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustFontScale(getResources().getConfiguration());
        sessionManager=new SessionManager(this);
        try {
            EventBus.getDefault().register(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        // desCrypt must exist before authenticateApplication, which uses it to encrypt the
        // application name; otherwise the NullPointerException is swallowed there and no auth
        // request is sent.
        desCrypt=new DESCrypt(getString(R.string.hand_shake_key));
        authenticateApplication();
    }

    public void adjustFontScale(Configuration configuration) {
        // Forcing fontScale to 1 and recomputing scaledDensity from it, for example density 2.0
        // giving scaledDensity 2.0, keeps sp text sizes independent of the system font-size
        // setting.
        configuration.fontScale =1; //0.85 small size, 1 normal size, 1,15 big etc

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

    }


    private void authenticateApplication() {

        try {
            sessionManager=new SessionManager(this);
            // An empty token means no earlier authentication; the getAuth reply is handled in
            // onResponse. Any exception in this block is caught and ignored, so nothing is sent.
            if (sessionManager.getToken().equals("")) {
                final String app = desCrypt.encrypt(getString(R.string.application_name));
                NetworkManager.getServiceListModule().getAuth(app, "", this);
            } else
                {
                notificationBroadcast(sessionManager.getnotification());
            }
        } catch (Exception e) {
        }
    }




    void notificationBroadcast(boolean enable) {

        locale = getResources().getConfiguration().locale.getCountry();
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            countryCode = manager.getSimCountryIso();
        }
        try {
            // A token longer than 4 characters is used directly. Otherwise, only a null token
            // combined with a matching locale country or SIM country produces a generated id; it
            // is stored as the FCM token and then registered. A short non-null token, or any other
            // region, sends nothing.
            if (FirebaseInstanceId.getInstance().getToken() != null && FirebaseInstanceId.getInstance().getToken().length() > 4) {
                CallNotificationService(FirebaseInstanceId.getInstance().getToken(), enable);

            } else {
                String deviceToken = "";
                if (locale.equals("zh_CN") || locale.equals("zh_TW") || locale.equals("CN") || locale.equals("TW")) {
                    if (FirebaseInstanceId.getInstance().getToken() == null) {
                        deviceToken = Utils.id(this);
                        Utils.setFcmToken(getApplicationContext(),deviceToken);
                        CallNotificationService(deviceToken, enable);
                    }
                } else if (countryCode.equals("cn") || countryCode.equals("CN")) {
                    if (FirebaseInstanceId.getInstance().getToken() == null) {
                        deviceToken = Utils.id(this);
                        Utils.setFcmToken(getApplicationContext(),deviceToken);
                        CallNotificationService(deviceToken, enable);
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionManager=new SessionManager(this);

    }


    /**
     * Hides the virtual keyboard that is either shown or hidden based on
     * state visibility. If no current focus then just returns.
     *
     */
   public void hideVirtualKeyboard() {
        hideVirtualKeyboard(getCurrentFocus());
    }

    /**
     * Hides the virtual keyboard that is either shown or hidden based on
     * state visibility from the specified inputView.
     * <p>If the inputView provided is null then just returns.</p>
     *
     * @param inputView The edit field to hide the soft input box from.
     */
   public void hideVirtualKeyboard(View inputView) {
        if(inputView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }




    @Override
    public void onResponse(Object object) {
        if (object instanceof Resauth)
        {
            Resauth resauth = (Resauth) object;
            String token =resauth.getResponse().getData().getAuthToken();
            DESCrypt crypt=new DESCrypt(getString(R.string.app_auth_key));
            if (token != null) {
                // The token is encrypted with the app_auth_key resource and has its newlines
                // removed before saving. It is saved first, so that the notification request sent
                // next reads it from the session.
                String strtoken = crypt.encrypt(token).replaceAll("\n","");
                sessionManager.saveToken(strtoken);
                notificationBroadcast(sessionManager.getnotification());
            }

        }

        else if (object instanceof Respnotification) {
            // A notification reply only closes the progress dialog opened elsewhere.
            ProgressUtils.getInstance(this).close();
            if (object instanceof Respnotification) {
                ((Respnotification) object).getResponse().getHeader().getStatusCode().equals("100");
            }

        }

    }

    @Override
    public void onFailure(Throwable t) {
        // A failure from either the auth call or the registration call closes the progress dialog
        // and shows the network error dialog.
        ProgressUtils.getInstance(this).close();
        ErrorAlertUtils.showErrorDialog(this, getString(R.string.network_error));
    }
}
