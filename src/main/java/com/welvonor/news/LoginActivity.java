/*
 * Signs a user in by e-mail and password, by Facebook or by Google, and on success saves the
 * session and opens HomeActivity. Each route fills edtvwemail and the shared fields
 * soicialMediaName and socialmediaToken, then calls doSignin, which DES-encrypts the e-mail and a
 * password and sends them through NetworkManager with this activity as callback. The reply arrives
 * in onResponse, which on status "100" stores the encrypted auth token, user id and social data in
 * SessionManager and passes the launching intent's extras on to HomeActivity. Facebook results
 * come back through callbackManager, and Google results come back through RC_SIGN_IN and
 * RetrieveTokenTask.
 */
package com.welvonor.news;

import adapter.httpmanager.DESCrypt;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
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
 * Implements RetrofitCallback so the login request made in doSignin reports to onResponse or
 * onFailure, and OnConnectionFailedListener because authGoogle registers this activity through
 * enableAutoManage.
 */
public class LoginActivity extends AbsActivity implements RetrofitCallback, GoogleApiClient.OnConnectionFailedListener {

    private CallbackManager callbackManager;
    private AccessTokenTracker accessTokenTracker;
    @Nullable
    @BindView(R.id.txtvwSkip)
    TextView txtSkip;
    private ProfileTracker profileTracker;
    @Nullable
    @BindView(R.id.act_login_edt_name)
    EditText edtvwemail;
    @Nullable
    @BindView(R.id.act_login_edt_pass)
    EditText edtvwpass;

    @Nullable
    @BindView(R.id.act_login_linl_forgot)
    LinearLayout linlvwforgot;
    @Nullable
    @BindView(R.id.act_login_btn_signin)
    Button btnsignin;
    @Nullable
    @BindView(R.id.act_login_linl_link)
    LinearLayout linlvwlink;
    @Nullable
    @BindView(R.id.act_login_linl_facebook)
    LinearLayout linlvwfacebook;
    @Nullable
    @BindView(R.id.act_login_linl_google)
    LinearLayout linlvwgoogle;
    @Nullable
    @BindView(R.id.linearRegister)
    RelativeLayout linlvwregi;

    /**
     * DES-encrypted token of the current social sign-in, or empty for an e-mail sign-in; doSignin
     * sends it and onResponse saves it in the session.
     */
    private String socialmediaToken = "";
    /**
     * Route in use: "Facebook", "Google", or empty for e-mail. doSignin picks its password branch
     * from it, and onResponse reports it to Answers and saves it.
     */
    private String soicialMediaName = "";
    /**
     * News item id taken from the launching intent; onResponse forwards it to HomeActivity only
     * when it is longer than one character.
     */
    String newsId = null;
    /**
     * Keyed with the app auth key string; every credential that doSignin sends passes through it.
     */
    private DESCrypt desCrypt;
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Lets onActivityResult tell the Google sign-in result apart from Facebook's, which goes to
     * callbackManager.
     */
    private static final int RC_SIGN_IN = 7;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Session Manager Class
     */
    private SessionManager sessionManager;

    /**
     * Views are bound before authGoogle and authfb run, because their callbacks later write to
     * edtvwemail; desCrypt must exist before any sign-in route can encrypt.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        sessionManager = new SessionManager(this);
        setContentView(R.layout.login_form);
        ButterKnife.bind(this);
        desCrypt = new DESCrypt(getString(R.string.app_auth_key));
        newsId = getIntent().getStringExtra(Constants.NEWS_ID);
        authGoogle();
        authfb();
    }

    /**
     * Sets up the Facebook SDK and the callbackManager that onActivityResult feeds, and starts a
     * token tracker that onDestroy stops.
     */
    private void authfb() {

        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
            }
        };
        accessTokenTracker.startTracking();

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // Replaces this thread's StrictMode policy with one that permits every operation, so
            // disk or network work here raises no StrictMode violation.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        initFacebookLogin();

    }

    /**
     * A Facebook login started by loginfb ends in getFacebookProfile on success. A cancel does
     * nothing, and an error is only printed.
     */
    private void initFacebookLogin() {
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Perform a Graph Request to get the user's email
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
     * Sign-in does not start here but in the Graph callback, once the account's e-mail is known;
     * the cached profile is only logged.
     */
    private void getFacebookProfile(final LoginResult loginResult) {
        //getting profile
        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            Log.d(TAG, "Facebook username = " + profile.getName());
            Log.d(TAG, "Facebook photo url = " + profile.getProfilePictureUri(300, 300).toString());
        }

        //performing graph request to get user email
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    // The raw Facebook access token is encrypted before it is stored, so the value
                    // that is sent and saved is the DES form.
                    socialmediaToken = loginResult.getAccessToken().getToken();
                    socialmediaToken = desCrypt.encrypt(socialmediaToken);
                    String username = object.getString("name");//this will retrieve the account name
                    // If the response has no "email" field, getString throws JSONException and the
                    // catch ends the flow without signing in.
                    String email = object.getString("email");//this will retrieve the user email

                    edtvwemail.setText(email);
                    soicialMediaName = "Facebook";
                    ProgressUtils.getInstance(LoginActivity.this).show();
                    // soicialMediaName is set before doSignin so that it takes the social branch.
                    doSignin();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        Bundle parameters = new Bundle();
        // The callback reads "name" and "email", so both must stay in this field list.
        parameters.putString("fields", "id,name,link,email,gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Starts another LoginActivity carrying the profile's first name, surname and a 200x200
     * picture URI; a null profile starts nothing.
     */
    private void nextActivity(Profile profile) {
        if (profile != null) {
            Intent main = new Intent(this, LoginActivity.class);
            main.putExtra("name", profile.getFirstName());
            main.putExtra("surname", profile.getLastName());
            main.putExtra("imageUrl", profile.getProfilePictureUri(200, 200).toString());
            startActivity(main);
        }
    }

    /**
     * Builds mGoogleApiClient with e-mail access; enableAutoManage ties its connection to this
     * activity's lifecycle and sends failures to onConnectionFailed.
     */
    private void authGoogle() {
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        //Building the GoogleApi client
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions).build();
    }

    /**
     * Skips sign-in. It resets the shared header to empty and the category id to "0", opens
     * HomeActivity and finishes, so pressing back does not return here.
     */
    @OnClick(R.id.relskip)
    public void skipprefrence() {
        ApplicationConstants.HEADER = "";
        ApplicationConstants.CAT_ID = "0";
        startActivity(new Intent(LoginActivity.this,HomeActivity.class));
        finish();
    }

    @Nullable
    @OnClick(R.id.linearRegister)
    public void register() {

    }

    /**
     * The binding calls this first and then register on the same click; finish removes this screen
     * from the back stack.
     */
    @Nullable
    @OnClick(R.id.linearRegister)
    public void naigateRegister() {
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
        finish();
    }

    /**
     * Checks the network first and the fields second, so a request starts only when both pass. The
     * progress shown here is closed in onResponse.
     */
    @Nullable
    @OnClick(R.id.act_login_btn_signin)
    public void login() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ErrorAlertUtils.showErrorDialog(this, getResources().getString(R.string.network_error));
        } else {
            if (checkValidations()) {
                // an e-mail sign-in, whatever social sign-in was tried before
                soicialMediaName = "";
                socialmediaToken = "";
                ProgressUtils.getInstance(LoginActivity.this).show();
                doSignin();
            }
        }
    }

    @Nullable
    @OnClick(R.id.act_login_linl_link)
    public void loginlink() {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ErrorAlertUtils.showErrorDialog(this, getResources().getString(R.string.network_error));
        } else {
            ProgressUtils.getInstance(LoginActivity.this).show();

        }
    }

    /**
     * Asks for the public_profile and email permissions; the result reaches initFacebookLogin's
     * callback through onActivityResult and callbackManager.
     */
    @Nullable
    @OnClick(R.id.act_login_linl_facebook)
    public void loginfb() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));

    }

    /**
     * The sign-in screen's result returns to onActivityResult under RC_SIGN_IN.
     */
    @Nullable
    @OnClick(R.id.act_login_linl_google)
    public void logingoogle() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ErrorAlertUtils.showErrorDialog(this, getResources().getString(R.string.network_error));
        } else {
            ProgressUtils.getInstance(LoginActivity.this).show();
            Intent intent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(intent, RC_SIGN_IN);

        }
    }

    /**
     * Both branches read the e-mail from edtvwemail, so each social route must fill that field
     * before calling this. Each call sends the session token, the encrypted e-mail and password,
     * the route name and the encrypted social token.
     */
    private void doSignin() {
        // Social logins send a fixed password instead of the typed one
        if (soicialMediaName.equals("Facebook") || soicialMediaName.equals("Google") || soicialMediaName.equals("Linkdin")) {
            NetworkManager.getServiceListModule().getLogin(sessionManager.getToken(), desCrypt.encrypt(edtvwemail.getText().toString()), desCrypt.encrypt("F2FNews"), soicialMediaName, socialmediaToken, LoginActivity.this);
        } else {
            NetworkManager.getServiceListModule().getLogin(sessionManager.getToken(), desCrypt.encrypt(edtvwemail.getText().toString()), desCrypt.encrypt(edtvwpass.getText().toString()), soicialMediaName, socialmediaToken, LoginActivity.this);
        }
    }

    /**
     * Runs its checks in order, and the first failure shows its own dialog and returns false. The
     * e-mail must be non-empty, at least 2 trimmed characters long and pass isValidEmail; the
     * password must be non-empty.
     */
    private boolean checkValidations() {

        if (StringUtils.isEmpty(edtvwemail)) {
            ErrorAlertUtils.showErrorDialog(LoginActivity.this, getResources().getString(R.string.login_validation_enter_username));
            return false;
        } else if (!StringUtils.isEmpty(edtvwemail) && edtvwemail.getText().toString().trim().length() < 2) {
            ErrorAlertUtils.showErrorDialog(LoginActivity.this, getResources().getString(R.string.login_validation_enter_username));
            return false;

        } else if (StringUtils.isEmpty(edtvwemail)) {
            ErrorAlertUtils.showErrorDialog(LoginActivity.this, getResources().getString(R.string.login_validation_enter_username));
            return false;
        } else if (!GlobalMethods.isValidEmail(edtvwemail)) {

            ErrorAlertUtils.showErrorDialog(LoginActivity.this, getResources().getString(R.string.login_validation_wrong_email));
            return false;
        } else if (StringUtils.isEmpty(edtvwpass)) {
            ErrorAlertUtils.showErrorDialog(LoginActivity.this, getResources().getString(R.string.login_validation_enter_pwd));
            return false;
        } else if ((!StringUtils.isEmpty(edtvwpass) && edtvwpass.getText().toString().trim().length() < 5) || edtvwpass.getText().toString().trim().length() > 20) {
            ErrorAlertUtils.showErrorDialog(LoginActivity.this, getResources().getString(R.string.login_validation_enter_valid_pwd));
            return false;
        }
        // all validations passed
        return true;
    }

    /**
     * Closes the progress before any branch, so it is dismissed for every response. Status "100"
     * with a non-null auth token completes sign-in, and any other status shows the header's
     * description.
     */
    @Override
    public void onResponse(Object response) {
        super.onResponse(response);
        ProgressUtils.getInstance(LoginActivity.this).close();
        if (response instanceof ResLoginnew) {
            ResLoginnew resLogin = (ResLoginnew) response;
            if (resLogin.getResponse().getHeader().getStatusCode().equals("100")) {
                String token = resLogin.getResponse().getData().getAuthToken();
                DESCrypt crypt = new DESCrypt(getString(R.string.app_auth_key));
                if (token != null) {
                    try {
                        // The auth token is JSON text whose "encUserId" field is saved as the user
                        // id. If parsing fails, only the id and login flag are skipped; the steps
                        // below still run.
                        String userId = new JSONObject(token).getString("encUserId");
                        sessionManager.saveUserId(userId);
                        sessionManager.userlogin(true);
                        Log.e("Encrypted user id ", userId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Answers.getInstance().logLogin(new LoginEvent()
                            .putMethod(soicialMediaName)
                            .putSuccess(true));
                    // The saved token is the DES-encrypted auth token with its newlines removed,
                    // so the stored value holds no line breaks.
                    token = crypt.encrypt(token);
                    token = token.replaceAll("\n", "");
                    sessionManager.saveToken(token);
                    sessionManager.savesoicialMediatoken(socialmediaToken);
                    sessionManager.savesoicialMedianame(soicialMediaName);

                    // Drops any stored password and keeps the e-mail used for this sign-in.
                    sessionManager.clearPassword();
                    sessionManager.saveEmail(edtvwemail.getText().toString());
                    Intent intent = new Intent(this, HomeActivity.class);

                    // A newsId of "7" (length 1) is not forwarded, while "12" is.
                    if (newsId != null && newsId.length() > 1) {
                        intent.putExtra(ApplicationConstants.NEWS_ID, newsId);
                    }
                    intent.putExtra(ApplicationConstants.ISFROM_REFRESH, false);
                    intent.putExtra(ApplicationConstants.PREFERENCE_ID, "");
                    // Extras from the launching intent are passed through to HomeActivity; its
                    // CAT_NAME fills both CAT_NAME and NEWS_HEADING.
                    intent.putExtra(ApplicationConstants.CAT_NAME, getIntent().getStringExtra(ApplicationConstants.CAT_NAME));
                    intent.putExtra(ApplicationConstants.PREFERENCE_NEWS, "");
                    intent.putExtra(ApplicationConstants.ISFROM_SIDEMENU, getIntent().getBooleanArrayExtra(ApplicationConstants.ISFROM_SIDEMENU));
                    intent.putExtra(ApplicationConstants.NEWS_HEADING, getIntent().getStringExtra(ApplicationConstants.CAT_NAME));
                    intent.putExtra(ApplicationConstants.FROM_SIDEMENU, getIntent().getBooleanArrayExtra(ApplicationConstants.FROM_SIDEMENU));
                    intent.putExtra(ApplicationConstants.ISALL_NEWS, getIntent().getBooleanArrayExtra(ApplicationConstants.ISALL_NEWS));
                    intent.putExtra(ApplicationConstants.MENU_CAT_ID, getIntent().getStringExtra(ApplicationConstants.MENU_CAT_ID));
                    startActivity(intent);
                    // Finishing keeps the back button from returning to the login screen after
                    // sign-in.
                    finish();
                }
            } else {
                ErrorAlertUtils.showErrorDialog(LoginActivity.this, resLogin.getResponse().getHeader().getDesc());
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        super.onFailure(throwable);
    }

    @Override
    protected void onDestroy() {
        // Stops the tracker that authfb started, before the activity is torn down.
        accessTokenTracker.stopTracking();
        super.onDestroy();
    }

    /**
     * Only RC_SIGN_IN is handled here; every other result goes to callbackManager, which hands
     * Facebook login results to initFacebookLogin's callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * On success it fills the e-mail field, which doSignin later reads, and passes the account
     * e-mail on. On failure it only logs, and no request starts.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            //Getting google account
            GoogleSignInAccount acct = result.getSignInAccount();

            //Getting name and email
            String displayName = acct.getDisplayName();
            String email = acct.getEmail();
            edtvwemail.setText(email);
            Log.e("Google email", email);
            // fetches the OAuth token, then signs in from onPostExecute
            new RetrieveTokenTask().execute(email);
        }
    }

    @Override

    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * GoogleAuthUtil.getToken blocks, so the token is fetched in doInBackground, and the sign-in
     * step runs afterwards on the main thread.
     */
    private class RetrieveTokenTask extends AsyncTask<String, Void, String> {
        String email;

        @Override
        protected String doInBackground(String... params) {
            email = params[0];
            String accountName = params[0];

            // Requests the profile and email scopes, in the "oauth2:" scope-list form.
            String authTokenType = "oauth2:profile email";
            String token = null;
            // Any of the three caught exceptions leaves token null, and that null is what
            // onPostExecute receives.
            try {
                token = GoogleAuthUtil.getToken(getApplicationContext(), accountName, authTokenType);
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            } catch (UserRecoverableAuthException userRecoverableException) {
            } catch (GoogleAuthException fatalException) {
                Log.e(TAG, fatalException.getMessage());
            }
            return token;
        }

        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);

            // Runs on the main thread, so it can set the shared fields and call doSignin, which
            // reads the e-mail that handleSignInResult put in edtvwemail.
            socialmediaToken = desCrypt.encrypt(token);
            soicialMediaName = "Google";
            doSignin();
        }

    }
}
