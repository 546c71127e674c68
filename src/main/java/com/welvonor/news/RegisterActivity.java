/*
 * Registration screen that takes an email and password from a form, or an email and token from a
 * Facebook or Google sign-in, and sends them encrypted to the register service. onCreate binds the
 * views, builds the DES cipher and sets up both sign-in clients. The form, Facebook and Google
 * paths all end in doRegister, which reads the email field and the shared fields soicialMediaName
 * and socialmediaToken, so those must be set before it runs. The service answer comes back through
 * onResponse, which on success clears the form and shows a dialog leading to LoginActivity. Google
 * results arrive via onActivityResult, and an AsyncTask then fetches an OAuth token before
 * registering.
 */
package com.welvonor.news;

import adapter.httpmanager.DESCrypt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import resp.ResLoginnew;

import utils.ApplicationConstants;
import utils.Constants;
import utils.ErrorAlertUtils;
import utils.GlobalMethods;
import utils.NetworkManager;
import utils.NetworkUtils;
import utils.ProgressUtils;
import utils.RetrofitCallback;
import utils.SessionManager;
import utils.StringUtils;

/**
 * Implements RetrofitCallback so the register call started in doRegister reports back to
 * onResponse or onFailure here; the connection-failure listener is what enableAutoManage in
 * authGoogle is given.
 */
public class RegisterActivity extends AbsActivity implements RetrofitCallback, GoogleApiClient.OnConnectionFailedListener {
    @Nullable
    @BindView(R.id.txtvwSkip)
    TextView txtSkip;
    private static final String TAG = "RegisterActivity";

    @Nullable
    @BindView(R.id.act_regi_edt_name)
    EditText edtvwemail;
    @Nullable
    @BindView(R.id.act_regi_edt_pass)
    EditText edtvwpass;
    @Nullable
    @BindView(R.id.act_regi_linl_forgot)
    LinearLayout linlvwforgot;
    @Nullable
    @BindView(R.id.act_regi_btn_signin)
    Button btnsignin;
    @Nullable
    @BindView(R.id.act_regi_linl_link)
    LinearLayout linlvwlink;
    @Nullable
    @BindView(R.id.act_regi_linl_facebook)
    LinearLayout linlvwfacebook;
    @Nullable
    @BindView(R.id.act_regi_linl_google)
    LinearLayout linlvwgoogle;
    /**
     * Built from the app_auth_key string resource; it encrypts the email, the password and the
     * social token before they are sent.
     */
    private DESCrypt desCrypt;
    private CallbackManager callbackManager;
    private ProfileTracker profileTracker;
    private AccessTokenTracker accessTokenTracker;
    private SessionManager sessionManager;
    /**
     * The token stays empty for form registration; the name picks the branch in doRegister and is
     * the method reported in the sign-up event.
     */
    private String socialmediaToken = "", soicialMediaName = "";

    /**
     * Request code matched in onActivityResult to tell Google sign-in results apart; any other
     * code is passed to the Facebook callbackManager.
     */
    private static final int RC_SIGN_IN = 7;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Kept so showRegisteredDialog can see that a dialog is already showing and not open a second
     * one.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else because doRegister sends its token with every request.
        sessionManager = new SessionManager(this);
        setContentView(R.layout.signup);
        // Must follow setContentView so the views to bind exist in the inflated layout.
        ButterKnife.bind(this);
        desCrypt = new DESCrypt(getString(R.string.app_auth_key));

        // Both sign-in clients are set up here, before any click, so their results have somewhere
        // to be delivered.
        authGoogle();

        authfb();
    }

    /*Google Authentication*/
    private void authGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connect and disconnect to this activity and sends
        // unresolved connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }
/*Facebook Authentication*/
    private void authfb() {

        // Initialised before the CallbackManager and LoginManager are used below.
        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();
        // The tracker reacts to no change; it is started here and stopped in onDestroy.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {}
        };
        accessTokenTracker.startTracking();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        initFacebookLogin();
    }

    private void initFacebookLogin() {
        // The callback only fires when onActivityResult forwards the login result to
        // callbackManager; success goes on to the profile request, cancel is ignored and errors
        // are only printed.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getFacebookProfile(loginResult);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The current Profile may still be null right after login, so it is only logged when present;
     * registration relies on the Graph response instead.
     */
    private void getFacebookProfile(final LoginResult loginResult) {
        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            Log.d(TAG, "Facebook username = " + profile.getName());
            Log.d(TAG, "Facebook photo url = " + profile.getProfilePictureUri(300, 300).toString());
        }
        // When the request completes, the encrypted token and the email are stored first, because
        // doRegister reads the token field and takes the email from the email field.
        GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    socialmediaToken = loginResult.getAccessToken().getToken();
                    socialmediaToken = desCrypt.encrypt(socialmediaToken);
                    // getString throws JSONException when a field is absent, for example an email
                    // that was not granted; the catch then only prints the trace and nothing is
                    // registered.
                    String name = object.getString("name");
                    String email = object.getString("email");

                    Log.e("FB Email", email);
                    edtvwemail.setText(email);

                    soicialMediaName = "Facebook";
                    ProgressUtils.getInstance(RegisterActivity.this).show();
                    doRegister();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        Bundle parameters = new Bundle();
        // Requesting the email field needs the email permission asked for in loginfb.
        parameters.putString("fields", "id,name,link,email,gender");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    /*Skip preferences*/
    @OnClick({R.id.relskip})
    public void skipprefrence() {
        // Resets the shared header and category globals, the category to "0", before opening
        // HomeActivity; finish removes this screen from the back stack.
        ApplicationConstants.HEADER = "";
        ApplicationConstants.CAT_ID = "0";
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /*Simple Register*/
    @Nullable
    @OnClick({R.id.act_regi_btn_signin})
    public void register() {
        // The network check comes first so no progress indicator is shown while offline.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ErrorAlertUtils.showErrorDialog(this, getResources().getString(R.string.network_error));
            return;
        }
        if (checkValidations()) {
            // The name is only set once validation passes, so doRegister sends the typed password.
            soicialMediaName = "NewsUser";
            ProgressUtils.getInstance(this).show();
            doRegister();
        }
    }

    @Nullable
    @OnClick({R.id.act_regi_linl_link})
    public void loginlink() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ErrorAlertUtils.showErrorDialog(this, getResources().getString(R.string.network_error));
            return;
        }
        ProgressUtils.getInstance(this).show();
    }

    @Nullable
    @OnClick({R.id.act_regi_linl_facebook})
    public void loginfb() {

        // The result comes back through onActivityResult to callbackManager and then to the
        // onSuccess callback set in initFacebookLogin.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Nullable
    @OnClick({R.id.act_regi_linl_google})
    public void logingoogle() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ErrorAlertUtils.showErrorDialog(this, getResources().getString(R.string.network_error));
            return;
        }
        // The progress indicator shown here is closed in onResponse once the register call
        // answers.
        ProgressUtils.getInstance(this).show();
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(intent, RC_SIGN_IN);
    }

    /*register api call*/
    private void doRegister() {

        // The form path sends the encrypted typed password; social paths send the encrypted fixed
        // "F2FNews" password plus the encrypted provider token. Both pass this activity as the
        // callback.
        if (soicialMediaName.equalsIgnoreCase("NewsUser")) {
            NetworkManager.getServiceListModule().getRegister(sessionManager.getToken(), desCrypt.encrypt(edtvwemail.getText().toString()), desCrypt.encrypt(edtvwpass.getText().toString()), soicialMediaName, socialmediaToken, RegisterActivity.this);
        } else {
            NetworkManager.getServiceListModule().getRegister(sessionManager.getToken(), desCrypt.encrypt(edtvwemail.getText().toString()), desCrypt.encrypt("F2FNews"), soicialMediaName, socialmediaToken, RegisterActivity.this);
        }
    }

    /**
     * Checks run in order and the first failure shows its message and returns false. The email
     * must be non-empty, at least 2 trimmed characters and pass GlobalMethods.isValidEmail; the
     * password must be non-empty and 5 to 20 trimmed characters, so "abcd" (4) or a 21-character
     * password fails.
     */
    private boolean checkValidations() {
        if (StringUtils.isEmpty(edtvwemail)) {
            ErrorAlertUtils.showErrorDialog(this, getResources().getString(R.string.login_validation_enter_username));
            return false;
        } else if (!StringUtils.isEmpty(edtvwemail) && edtvwemail.getText().toString().trim().length() < 2) {
            ErrorAlertUtils.showErrorDialog(this, getResources().getString(R.string.login_validation_enter_username));
            return false;
        } else if (StringUtils.isEmpty(edtvwemail)) {
            ErrorAlertUtils.showErrorDialog(this, getResources().getString(R.string.login_validation_enter_username));
            return false;
        } else if (!GlobalMethods.isValidEmail(edtvwemail)) {
            ErrorAlertUtils.showErrorDialog(this, getResources().getString(R.string.login_validation_wrong_email));
            return false;
        } else if (StringUtils.isEmpty(edtvwpass)) {
            ErrorAlertUtils.showErrorDialog(this, getResources().getString(R.string.login_validation_enter_pwd));
            return false;
        } else if (!StringUtils.isEmpty(edtvwpass) && edtvwpass.getText().toString().trim().length() < 5 || edtvwpass.getText().toString().trim().length() > 20) {
            ErrorAlertUtils.showErrorDialog(this, getResources().getString(R.string.login_validation_enter_valid_pwd));

            return false;
        } else {
            return true;
        }
    }

    /*Web service handling*/
    @Override
    public void onResponse(Object object) {
        // The progress indicator is closed before the status is read so it goes away on either
        // outcome; objects other than ResLoginnew get no further handling.
        super.onResponse(object);
        ProgressUtils.getInstance(this).close();
        if (object instanceof ResLoginnew) {
            ResLoginnew resLogin = (ResLoginnew) object;
            String status = resLogin.getResponse().getHeader().getStatusCode();
            // Only status code "100" counts as success and is logged as a sign-up with the method
            // name; any other code shows the server's description text.
            if (status.equals("100")) {
                Answers.getInstance().logSignUp(new SignUpEvent()
                        .putMethod(soicialMediaName)
                        .putSuccess(true));

                clearfields();
                // The keyboard is hidden using the password field's window token before the dialog
                // appears.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtvwpass.getWindowToken(), 0);
                showRegisteredDialog(this, "Thank you for registering with us. We have send you an email for verification. Once verified, you will be notified about account activation.");

            } else {
                ErrorAlertUtils.showErrorDialog(this, resLogin.getResponse().getHeader().getDesc());
            }
        }
    }

    private void clearfields() {
        edtvwemail.setText("");
        edtvwpass.setText("");
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
    }

    @Override
    protected void onDestroy() {
        accessTokenTracker.stopTracking();
        super.onDestroy();
    }

    /*Alert dialog that leads to the login screen*/
    public void showRegisteredDialog(Context context, String message) {
        // Returns early when the dialog is already on screen, so repeated responses do not stack
        // dialogs.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(context.getResources().getString(R.string.app_name));
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // OK opens LoginActivity with an empty NEWS_ID extra and finishes this
                        // screen.
                        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                        intent.putExtra(Constants.NEWS_ID, "");
                        startActivity(intent);
                        finish();
                    }
                });

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // Only outside touches are blocked; the back key can still dismiss the dialog without
        // leaving this screen.
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /*Google Response*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            // Facebook's callbackManager needs every other result forwarded to it, or its login
            // callback never fires.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only a successful result continues; the email goes into the email field, where doRegister
     * reads it, and the token fetch runs off the main thread because GoogleAuthUtil.getToken
     * blocks.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            String name = acct.getDisplayName();
            String email = acct.getEmail();

            edtvwemail.setText(email);
            Log.e("Google Email", email);

            new RetrieveTokenTask().execute(email);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /*Fetch the Google OAuth token*/
    private class RetrieveTokenTask extends AsyncTask<String, Void, String> {
        String email;

        /**
         * Runs on a background thread with the email as the account name; on any caught exception
         * the token stays null, and a UserRecoverableAuthException is dropped without logging.
         */
        @Override
        protected String doInBackground(String... params) {
            email = params[0];

            String accountname = params[0];
            String scopes = "oauth2:profile email";
            String token = null;
            try {
                token = GoogleAuthUtil.getToken(getApplicationContext(), accountname, scopes);
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            } catch (UserRecoverableAuthException e) {
            } catch (GoogleAuthException e) {
                Log.e(TAG, e.getMessage());
            }
            return token;
        }

        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);
            socialmediaToken = desCrypt.encrypt(token);
            soicialMediaName = "Google";
            doRegister();
        }
    }

}
