/*
 * Sets up the drawer and its toggle. It then either opens the preference screen, when the
 * session's showprefrencelogin flag is set and the "from" extra is not "skip", or builds the
 * FragmentModel and FragmentSwitcher that every screen change goes through. Fragments reach that
 * switcher with getFragmentSwitcher. The settings panel's entries and the logout request run from
 * here, and the logout answer comes back through onResponse. A no-connection panel covers the
 * screen whenever checkNetwork finds no network: on start, on its Retry and on each InternetEvent.
 */
package com.welvonor.news;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.news.fragments.NavigationFragment;
import com.welvonor.news.state.FragmentModel;
import com.welvonor.news.state.FragmentState;
import com.welvonor.news.state.FragmentSwitcher;

import common.NotificationclearPopup;

import listners.InternetEvent;
import listners.Notificationpopuplistner;
import listners.TwittingEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import resp.Respsuccess;

import utils.ApplicationConstants;
import utils.ErrorAlertUtils;
import utils.NetworkManager;
import utils.NetworkUtils;
import utils.ProgressUtils;
import utils.SessionManager;

/**
 * Hosts the screens of FragmentState in its container, with the side menu in a drawer. Opens on
 * top stories, or on the news reader when it is given a news id.
 */
public class HomeActivity extends AbsActivity {

    /**
     * activity_home must provide both views, since onCreate and checkNetwork use them without a
     * null check.
     */
    @Nullable
    @BindView(R.id.rel_noconnection)
    RelativeLayout relnoconnection;
    @Nullable
    @BindView(R.id.ntwrk_btn_rtry)
    Button btnRtry;

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private FragmentModel fragmentModel;
    private FragmentSwitcher fragmentSwitcher;
    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Read by the preference check just below, by the settings panel and by logout.
        sessionManager = new SessionManager(this);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (sessionManager.showprefrencelogin() && !"skip".equals(getIntent().getStringExtra("from"))) {
            // the preference screen opens Home again when it is done
            startActivity(new Intent(this, PrefrenceActivity.class));
            // finish and return end onCreate before the fragment switcher exists, so nothing below
            // runs for this instance.
            finish();
            return;
        }

        fragmentModel = new FragmentModel();
        fragmentSwitcher = new FragmentSwitcher(this, fragmentModel, R.id.container);
        // Only on first creation; after a recreation, the fragment manager restores the navigation
        // menu and the screens already shown.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.navigation, NavigationFragment.newInstance(), NavigationFragment.TAG).commit();
            // Top stories always opens first; when the intent has a news id, the reader is added
            // over it.
            fragmentSwitcher.switchFragment(FragmentState.IMPUPDATES_FRAGMENT, null);
            if (getIntent().getStringExtra(ApplicationConstants.NEWS_ID) != null) {
                // the reader goes over top stories, which must be in place to be hidden
                getSupportFragmentManager().executePendingTransactions();
                fragmentSwitcher.switchAddFragment(FragmentState.NEWSDETAIL_FRAGMENT, getIntent().getExtras());
            }
        }

        btnRtry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs first, so the panel's visibility checked below reflects the network as it
                // is now.
                checkNetwork();
                // the screen under the panel found no network either: its own Retry reloads it
                View retry = getSupportFragmentManager().findFragmentByTag(fragmentModel.getCurrentState().getFragment().getName())
                        .getView().findViewById(R.id.ntwrk_btn_rtry);
                // The current screen is reloaded only once the network is back and that screen's
                // own Retry is on view.
                if (relnoconnection.getVisibility() == View.GONE && retry != null && retry.isShown()) {
                    retry.performClick();
                }
            }
        });
        checkNetwork();
    }

    private void checkNetwork() {
        // The panel is shown exactly when no network is found.
        relnoconnection.setVisibility(NetworkUtils.isNetworkAvailable(this) ? View.GONE : View.VISIBLE);
    }

    // top stories' Retry asks for the network to be checked again
    @Subscribe
    public void onEvent(InternetEvent event) {
        checkNetwork();
    }

    public FragmentSwitcher getFragmentSwitcher() {
        return fragmentSwitcher;
    }

    public void setDrawerEnabled(boolean enabled) {
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and ignores swipes. The indicator is
        // hidden along with it, so the home button no longer opens the drawer.
        drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Shows the stored night mode and notification settings on the side menu's settings panel.
     */
    public void showSettings() {
        ((CheckBox) findViewById(R.id.checkbox_night_mode)).setChecked(sessionManager.istwittingmode());
        ((CheckBox) findViewById(R.id.checkbox_notifications)).setChecked(sessionManager.getnotification());
    }

    // The settings panel's entries (menu_header_file) call these through android:onClick.

    public void onTermsClick(View view) {
        closeDrawer();
        fragmentSwitcher.switchAddFragment(FragmentState.TERMS_FRAGMENT, null);
    }

    public void onPolicyClick(View view) {
        closeDrawer();
        fragmentSwitcher.switchAddFragment(FragmentState.POLICY_FRAGMENT, null);
    }

    public void onFeedbackClick(View view) {
        closeDrawer();
        fragmentSwitcher.switchAddFragment(FragmentState.FEEDBACK_FRAGMENT, null);
    }

    public void onNightModeClick(View view) {
        // The CheckBox has already toggled when onClick runs, so this is the new value; it is
        // saved before the event goes out to the subscribed screens.
        boolean mode = ((CheckBox) view).isChecked();
        sessionManager.savetwitting(mode);
        EventBus.getDefault().post(new TwittingEvent(mode));
    }

    public void onNotificationsClick(View view) {
        final CheckBox checkBox = (CheckBox) view;
        // Turning notifications on is saved and sent at once, with the progress shown.
        if (checkBox.isChecked()) {
            SessionManager.setnotification(true);
            ProgressUtils.getInstance(this).show();
            notificationBroadcast(true);
        } else {
            // they stay on unless the user confirms
            checkBox.setChecked(true);
            // clear is the only path that unticks the box, saves false and sends it.
            NotificationclearPopup.newInstance(this, new Notificationpopuplistner() {
                @Override
                public void clear() {
                    checkBox.setChecked(false);
                    SessionManager.setnotification(false);
                    ProgressUtils.getInstance(HomeActivity.this).show();
                    notificationBroadcast(false);
                }
            }).show(getFragmentManager(), "notification");
        }
    }

    public void onLogoutClick(View view) {
        ProgressUtils.getInstance(this).show();
        // The activity is the callback, so the answer arrives in onResponse, which also closes
        // this progress.
        NetworkManager.getServiceListModule().logoutuser(sessionManager.getToken(), this);
    }

    @Override
    public void onResponse(Object object) {
        // The base class sees every response first. Only a Respsuccess is handled here; other
        // types leave the progress as it is.
        super.onResponse(object);
        if (object instanceof Respsuccess) {
            ProgressUtils.getInstance(this).close();
            Respsuccess respsuccess = (Respsuccess) object;
            // Status "100" ends the session and opens login; any other status shows the header's
            // description and stays on this screen.
            if (respsuccess.getResponse().getHeader().getStatusCode().equals("100")) {
                sessionManager.logout();
                // the server has ended the token: login asks for a new one
                sessionManager.saveToken("");
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else {
                ErrorAlertUtils.showErrorDialog(this, respsuccess.getResponse().getHeader().getDesc());
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Matches the indicator to the drawer's open or closed state once the activity's state has
        // been restored.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button to open or close the drawer; other items go to the
        // base class.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and never reaches super, so this method itself never
        // finishes the activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            // the web screens hide the action bar and show it again only from their close icon
            getSupportActionBar().show();
            // Going back among the screens is left to the switcher, which is given the current
            // state.
            fragmentSwitcher.notifyFragment(fragmentModel.getCurrentState());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so no event reaches this activity while it is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
