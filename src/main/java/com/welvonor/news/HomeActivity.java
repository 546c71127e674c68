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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.news.fragments.NavigationFragment;
import com.welvonor.news.state.FragmentModel;
import com.welvonor.news.state.FragmentState;
import com.welvonor.news.state.FragmentSwitcher;

import listners.InternetEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import utils.ApplicationConstants;
import utils.NetworkUtils;
import utils.SessionManager;

/**
 * Hosts the screens of FragmentState in its container, with the side menu in a drawer. Opens on
 * top stories, or on the news reader when it is given a news id.
 */
public class HomeActivity extends AbsActivity {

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
        sessionManager = new SessionManager(this);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fragmentModel = new FragmentModel();
        fragmentSwitcher = new FragmentSwitcher(this, fragmentModel, R.id.container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.navigation, NavigationFragment.newInstance(), NavigationFragment.TAG).commit();
            fragmentSwitcher.switchFragment(FragmentState.IMPUPDATES_FRAGMENT, null);
            if (getIntent().getStringExtra(ApplicationConstants.NEWS_ID) != null) {
                // the reader goes over top stories, which must be in place to be hidden
                getSupportFragmentManager().executePendingTransactions();
                fragmentSwitcher.switchAddFragment(FragmentState.NEWSDETAIL_FRAGMENT, getIntent().getExtras());
            }
        }
        if (sessionManager.showprefrencelogin() && !"skip".equals(getIntent().getStringExtra("from"))) {
            startActivity(new Intent(this, PrefrenceActivity.class));
        }

        btnRtry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNetwork();
            }
        });
        checkNetwork();
    }

    private void checkNetwork() {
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
        drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            fragmentSwitcher.notifyFragment(fragmentModel.getCurrentState());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
