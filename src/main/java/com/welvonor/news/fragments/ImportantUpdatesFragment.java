/*
 * Shows a page of news updates as a top banner story, a two-column grid of the rest and an
 * optional video tile, plus a timed banner popup. onCreateView applies the stored color mode and
 * calls getUpdates, which either shows a retry panel or sends an updates request and a
 * configuration request that both answer through onResponse. onResponse routes each reply by its
 * runtime type: updates feed setAdapter, a reauth token is stored and the fetch repeated, and
 * configuration fills static ApplicationConstants fields before seupvideo and the popup rules run.
 * Popup counters and timestamps are read and reset through SessionManager and the static
 * ApplicationConstants.isbannercloserd flag.
 */
package com.welvonor.news.fragments;

import adapter.ImpupdatesAdapter;
import adapter.httpmanager.DESCrypt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;
import com.google.android.gms.analytics.Tracker;

import common.BannerDialog;
import common.Constants;
import common.DisplayUtils;
import common.PHPServiceHandler;
import common.SearchDialog;
import common.Utils;

import java.util.List;

import listners.InternetEvent;
import listners.TwittingEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import resp.ResConfiguration;
import resp.ResimpUpdates;
import resp.Resreauth;

import utils.ApplicationConstants;
import utils.ErrorAlertUtils;
import utils.NetworkManager;
import utils.NetworkUtils;
import utils.ProgressUtils;
import utils.RetrofitCallback;
import utils.SessionManager;
import utils.ToastUtils;

public class ImportantUpdatesFragment extends AbsFragment implements RetrofitCallback {
    /**
     * Page values are sent as strings, and a single page of 13 items is requested; setAdapter
     * turns the first of them into the banner story.
     */
    String pageNo = "1";
    String pageSize = "13";
    @Nullable
    @BindView(R.id.fragment_impup_iv_banner)
    ImageView imgBanner;
    @Nullable
    @BindView(R.id.imgvwvideo)
    ImageView imgvwvideo;
    @Nullable
    @BindView(R.id.fragment_impup_rec_updates)
    RecyclerView recUpdates;
    @Nullable
    @BindView(R.id.fragment_impup_tv_banner)
    TextView txtvwbanner;
    @Nullable
    @BindView(R.id.rel_noconnection)
    RelativeLayout relnoconnection;
    @Nullable
    @BindView(R.id.ntwrk_btn_rtry)
    Button btnRtry;
    DialogFragment searchdialog;
    private Tracker mTracker;
    private boolean multiuserlogin = false;
    private SessionManager sessionManager;
    private ImpupdatesAdapter impupdatesAdapter;
    /**
     * Category sent with every updates request; it stays "0" because nothing here changes it.
     */
    private String categoryId = "0";
    /**
     * Mirrors the last mode given to checkTwittingMode and is passed to the adapter when
     * setAdapter builds it; later changes reach the adapter through twittingmode instead.
     */
    boolean fontwhite = true;

    FragmentTransaction ft;

    /**
     * Log tag for the popup state dump in onResponse.
     */
    String TAG = "TAG";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_impupdates, container, false);
        // Binding must come before checkTwittingMode and getUpdates, which use recUpdates and the
        // no-connection views.
        ButterKnife.bind(this, rootView);
        setHasOptionsMenu(true);
        // Registering lets onEvent receive posted TwittingEvent messages.
        EventBus.getDefault().register(this);
        ((HomeActivity) getActivity()).setDrawerEnabled(true);

        // Created before the two calls below, which read the mode flag and the token from it.
        sessionManager = new SessionManager(getActivity());
        checkTwittingMode(sessionManager.istwittingmode());
        getUpdates();

        ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        return rootView;
    }

    /**
     * Decides whether to show the banner popup from the popup config and stored timestamps,
     * calling itself again after any reset until no reset applies. Trace: with the open-close time
     * and popup date unset, a popup time 30 hours old and a frequency of "24", 30 >= 24 passes and
     * the dialog is shown unless the last-position reset applies. Config strings go through
     * Integer.parseInt outside any try, so a non-numeric value throws NumberFormatException.
     */
    private void showbanner() {

        // Nothing runs until a configuration reply has stored the popup settings.
        if (ApplicationConstants.respconfigpopup != null) {
            if (sessionManager.getbannerpopupopenclosetime() == null) {
                if (sessionManager.getbannerpopupdate() == null) {
                    // Passes only when no popup time is stored or at least PopupContFreqHours have
                    // passed since it.
                    if (sessionManager.getbannerpopuptime() == null || DisplayUtils.getHoursdifference(DisplayUtils.getCurrentdatewithtime(), sessionManager.getbannerpopuptime()) >= Integer.parseInt(ApplicationConstants.respconfigpopup.getPopupContFreqHours())) {

                        ///For opening last pos
                        if (sessionManager.getbannerlastpos() && DisplayUtils.getDatedifference(DisplayUtils.getCurrentdate(), sessionManager.getbannerpopupdate()) > Integer.parseInt(ApplicationConstants.respconfigpopup.getPopupContOpenDuration())) {
                            // After this reset, the recursive call finds the counters and times
                            // cleared and the last-position flag false, so it goes to the dialog
                            // branch.
                            sessionManager.setbannerlastpos(false);
                            sessionManager.setpopupopencount(0);
                            sessionManager.setpopupclosecount(0);
                            sessionManager.savebannerpopuptime(null);
                            sessionManager.savebannerpopupdate(null);
                            showbanner();
                        } else {
                            // Any dialog already tagged "dialog" is removed in the same
                            // transaction, so only one banner popup is on screen.
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
                            if (prev != null) {
                                transaction.remove(prev);
                            }
                            transaction.addToBackStack(null);
                            // Dialog creation, showing and the impression request share one try,
                            // and any exception from them is caught and dropped here.
                            try {
                                DialogFragment newFragment = BannerDialog.newInstance(getActivity());
                                // Back presses and outside taps do not dismiss the popup.
                                newFragment.setCancelable(false);
                                newFragment.show(transaction, "dialog");


                                //For banner impression activity

                                PHPServiceHandler.OpenHttpConnection(ApplicationConstants.respconfigpopup.getBannerImpresionURL());


                            } catch (Exception e) {

                            }
                        }
                    }
                } else if (DisplayUtils.getDatedifference(DisplayUtils.getCurrentdate(), sessionManager.getbannerpopupdate()) > Integer.parseInt(ApplicationConstants.respconfigpopup.getPopupContOpenDuration())) {
                    // Once the popup date's difference exceeds PopupContOpenDuration, the date is
                    // cleared, so the recursive call takes the date-null branch above.
                    sessionManager.savebannerpopupdate(null);

                    showbanner();
                }
            } else if (sessionManager.getbannerpopupopenclosetime() != null && DisplayUtils.getHoursdifference(DisplayUtils.getCurrentdatewithtime(), sessionManager.getbannerpopupopenclosetime()) > Integer.parseInt(ApplicationConstants.respconfigpopup.getPopupOpenCloseDuration())) {
                //Open Close Duration Max then Reset

                sessionManager.savebannerpopupdate(null);
                sessionManager.savebannerpopupopenclosetime(null);
                // The open-close window has been exceeded, so every popup counter and time is
                // cleared and the closed flag is raised. The recursion then starts from the
                // popup-time-null path.
                ApplicationConstants.isbannercloserd = true;
                sessionManager.setbannerlastpos(false);
                sessionManager.setpopupopencount(0);
                sessionManager.setpopupclosecount(0);
                sessionManager.savebannerpopuptime(null);
                sessionManager.savebannerpopupdate(null);

                //calling again
                showbanner();
            }

        }

    }

    @Override
    public void checkTwittingMode(boolean mode) {
        // True paints the list black and marks the font white; false does the reverse. The adapter
        // exists only after the first updates reply, hence the null check.
        if (mode) {
            recUpdates.setBackgroundColor(getResources().getColor(R.color.black));
            fontwhite = true;
        } else {
            recUpdates.setBackgroundColor(getResources().getColor(R.color.white));
            fontwhite = false;
        }
        if (impupdatesAdapter != null) {
            impupdatesAdapter.twittingmode(mode);
        }
    }

    @Subscribe
    public void onEvent(TwittingEvent event) {
        boolean mode = event.getMessage();
        checkTwittingMode(mode);

    }

    /**
     * Without a network it shows the retry panel; the retry button posts an InternetEvent and
     * calls this method again, so the panel stays until a check passes. With a network it hides
     * the panel, opens the progress dialog and sends two requests, both answered through
     * onResponse.
     */
    private void getUpdates() {

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            relnoconnection.setVisibility(View.VISIBLE);

            btnRtry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new InternetEvent(true));
                    getUpdates();

                }
            });
        } else {

            relnoconnection.setVisibility(View.GONE);

            ProgressUtils.getInstance(getActivity()).show();
            // Arguments are positional: token, category "0", page "1", size "13", device type,
            // then fixed values and the user's email.
            NetworkManager.getServiceListModule().getUpdate(sessionManager.getToken(), categoryId, pageNo, pageSize, Constants.deviceType, "true", "0", "", Utils.getEmail(getActivity()), this);
            //getting config values
            NetworkManager.getServiceListModule().getFeedbackData(sessionManager.getToken(), this);
        }
        // seupvideo later sets its own listener on this view, which replaces this one with a
        // listener that also passes the video URL.
        imgvwvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).getFragmentSwitcher().switchAddFragment(FragmentState.PLAYLIST_FRAGMENT, null);
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Any existing "Search" dialog is removed in the same transaction and a new
            // non-cancelable SearchDialog is shown; returning true ends handling of the item.
            case R.id.action_search:


                ft = getFragmentManager().beginTransaction();
                final Fragment prev = getFragmentManager().findFragmentByTag("Search");

                if (prev != null) {
                    ft.remove(prev);
                }

                ft.addToBackStack(null);

                // Create and show the dialog.
                searchdialog = SearchDialog.newInstance();
                searchdialog.setCancelable(false);
                searchdialog.show(ft, "Search");

                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override

    public void onResponse(Object response) {
        // Replies are routed by runtime type; a reply matching none of the three types only closes
        // the progress dialog.
        if (response instanceof ResimpUpdates) {
            ResimpUpdates mResimpUpdates = (ResimpUpdates) response;
            // Status "100" or "701" fills the list. "103" starts reauthentication without closing
            // the progress dialog. "122" shows the server message and logs the demo user out. Any
            // other status shows the server description in an error dialog.
            if (mResimpUpdates.getResponse().getHeader().getStatusCode().equals("100") || mResimpUpdates.getResponse().getHeader().getStatusCode().equals("701")) {
                setAdapter(mResimpUpdates.getResponse().getData().getNewsList().getNews());
            } else if (mResimpUpdates.getResponse().getHeader().getStatusCode().equals("103")) {
                authenticateApplication();
            } else if (mResimpUpdates.getResponse().getHeader().getStatusCode().equals("122")) {
                //logout
                ProgressUtils.getInstance(getActivity()).close();
                ToastUtils.longToast(mResimpUpdates.getResponse().getHeader().getDesc());
                sessionManager.logoutdemouser();
            } else {
                ProgressUtils.getInstance(getActivity()).close();
                ErrorAlertUtils.showErrorDialog(getActivity(), mResimpUpdates.getResponse().getHeader().getDesc());
            }
        } else if (response instanceof Resreauth) {
            Resreauth mResreauth = (Resreauth) response;
            String token = mResreauth.getResponse().getData().getAuthToken();
            DESCrypt descrypt = new DESCrypt(getString(R.string.app_auth_key));
            if (token != null) {

                // The token is encrypted with the app_auth_key DESCrypt and has its line breaks
                // removed before it is stored; getUpdates then repeats the request. A null token
                // stores nothing and sends nothing.
                String newtok = descrypt.encrypt(token);
                newtok = newtok.replaceAll("\n", "");
                sessionManager.saveToken(newtok);

                getUpdates();
            }

        } else if (response instanceof ResConfiguration) {
            ResConfiguration mResConfiguration = (ResConfiguration) response;
            // Only a "100" status, in any letter case, is applied. Each config field overwrites
            // its static ApplicationConstants value only when present, so missing fields keep
            // their earlier values.
            if (mResConfiguration.getResponse().getHeader().getStatusCode().equalsIgnoreCase("100")) {
                if (mResConfiguration.getResponse().getData().getCodeLookup().getConfigaration() != null) {

                    if(mResConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getBannerDisplayAfterDays()!=null) {


                        // parseInt throws on a non-numeric day count.
                        ApplicationConstants.CONFI_BANNERDAYSCOUNT = Integer.parseInt(mResConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getBannerDisplayAfterDays());
                    }
                    if (mResConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getFeedbackUrl() != null) {
                        ApplicationConstants.CONFI_FEEDBACK = mResConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getFeedbackUrl();
                    }
                    if (mResConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getTermsCondition() != null) {
                        ApplicationConstants.CONFI_TERMS = mResConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getTermsCondition();
                    }

                    if (mResConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getPrivacypolicy() != null) {
                        ApplicationConstants.PRIVACY_POLICY = mResConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getPrivacypolicy();
                    }
                    // A video URL also stores the type and image, and seupvideo places the video
                    // tile at once, whether or not the updates reply has arrived.
                    if (mResConfiguration.getResponse().getData().getCodeLookup().getVideos().getURL() != null) {
                        ApplicationConstants.CONFI_VIDEOURL = mResConfiguration.getResponse().getData().getCodeLookup().getVideos().getURL();
                        ApplicationConstants.CONFI_TYPE = mResConfiguration.getResponse().getData().getCodeLookup().getVideos().getType();
                        ApplicationConstants.CONFI_VIDEOIMAGE = mResConfiguration.getResponse().getData().getCodeLookup().getVideos().getVideoImageURL();

                        seupvideo();
                    }

                    //Popup
                    ApplicationConstants.respconfigpopup = mResConfiguration.getResponse().getData().getCodeLookup().getPopup();

                    // Dumps the stored popup counters and times to the log before the decision.
                    Log.e(TAG, "Popup Close count " + sessionManager.getpopupclosecount());
                    Log.e(TAG, "Popup Close time " + sessionManager.getbannerpopupclosetime());
                    Log.e(TAG, "Popup open count " + sessionManager.getpopupopencount());
                    Log.e(TAG, "Popup open date " + sessionManager.getbannerpopupdate());
                    Log.e(TAG, "Popup open time " + sessionManager.getbannerpopuptime());
                    Log.e(TAG, "Popup open close time " + sessionManager.getbannerpopupopenclosetime());


                    // Decision order: while the closed flag is set and fewer than PopupCloseFreq
                    // closes are recorded, showbanner runs directly; otherwise the close-limit
                    // reset is tried, then the open-close reset. Example: PopupCloseFreq "3", a
                    // close count of 3, PopupCloseDuration "12" and a close time 15 hours ago give
                    // 15 >= 12, so the count returns to 0 and showbanner runs.
                    if (ApplicationConstants.isbannercloserd && sessionManager.getpopupclosecount() < Integer.parseInt(ApplicationConstants.respconfigpopup.getPopupCloseFreq())) {
                        showbanner();
                    } else {
                        if (sessionManager.getpopupclosecount() == Integer.parseInt(ApplicationConstants.respconfigpopup.getPopupCloseFreq()) && DisplayUtils.getHoursdifference(DisplayUtils.getCurrentdatewithtime(), sessionManager.getbannerpopupclosetime()) >= Integer.parseInt(ApplicationConstants.respconfigpopup.getPopupCloseDuration())) {
                            ApplicationConstants.isbannercloserd = true;
                            sessionManager.setpopupclosecount(0);         //Popup close count zero
                            sessionManager.savebannerpopuptime(null);


                            showbanner();
                        } else if (sessionManager.getbannerpopupopenclosetime() != null && DisplayUtils.getHoursdifference(DisplayUtils.getCurrentdatewithtime(), sessionManager.getbannerpopupopenclosetime()) > Integer.parseInt(ApplicationConstants.respconfigpopup.getPopupOpenCloseDuration())) {
                            //Open Close Duration Max then Reset
                            sessionManager.savebannerpopupdate(null);
                            // The same full reset as in showbanner's open-close branch, reached
                            // here when the closed flag or the close count blocked the first
                            // branch.
                            sessionManager.savebannerpopupopenclosetime(null);
                            ApplicationConstants.isbannercloserd = true;
                            sessionManager.setpopupclosecount(0);
                            sessionManager.setpopupopencount(0);

                            sessionManager.setbannerlastpos(false);
                            sessionManager.savebannerpopuptime(null);


                            //calling again
                            showbanner();
                        }
                    }

                }
            }
        } else {
            ProgressUtils.getInstance(getActivity()).close();
        }
    }

    /**
     * Sends the application name, encrypted with the hand_shake_key DESCrypt, to the reauth
     * request, with this fragment as the callback; the Resreauth branch of onResponse stores the
     * token that comes back.
     */
    private void authenticateApplication() {
        DESCrypt descrypt = new DESCrypt(getString(R.string.hand_shake_key));
        NetworkManager.getServiceListModule().getReAuth(descrypt.encrypt(getString(R.string.application_name)), "", this);
        new DESCrypt(getString(R.string.app_auth_key));

    }

    /**
     * The first item becomes the top banner image and caption and is removed from the caller's
     * list, so the grid shows the rest. A full page of 13 gives one banner and 12 grid cells in 6
     * rows of 2. A null or empty list only closes the progress dialog.
     */
    private void setAdapter(final List<ResimpUpdates.News> newsList) {
        if (newsList != null) {
            if (newsList.size() > 0) {
                String topBannerId = "" + newsList.get(0).getNewsId();
                final RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.checks_bg);
                options.error(R.drawable.checks_bg);
                // checks_bg shows while the image loads and on error, and a half-size thumbnail
                // loads first.
                Glide.with(getActivity()).setDefaultRequestOptions(options).load(newsList.get(0).getIMGSRC()).thumbnail(0.5f).into(imgBanner);
                txtvwbanner.setText(newsList.get(0).getSubject());
                //removing it from list
                newsList.remove(0);
                // Tapping the banner opens the news detail under the "Top Stories" header, with
                // NEWS_ID "0", page position 0 and the all-news flag set.
                imgBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ApplicationConstants.HEADER = "Top Stories";
                        Bundle mBundle = new Bundle();
                        mBundle.putString(ApplicationConstants.NEWS_ID, "0");
                        mBundle.putBoolean(ApplicationConstants.ISFROM_REFRESH, false);
                        mBundle.putString(ApplicationConstants.PREFERENCE_ID, "");
                        mBundle.putString(ApplicationConstants.CAT_NAME, "");
                        mBundle.putString(ApplicationConstants.PREFERENCE_NEWS, "");
                        mBundle.putBoolean(ApplicationConstants.ISFROM_SIDEMENU, false);
                        mBundle.putString(ApplicationConstants.NEWS_HEADING, "");
                        mBundle.putBoolean(ApplicationConstants.ISALL_NEWS, true);
                        mBundle.putInt(ApplicationConstants.PAGE_POSTION, 0);
                        mBundle.putString("defaultCount","0");
                        ((HomeActivity) getActivity()).getFragmentSwitcher().switchAddFragment(FragmentState.NEWSDETAIL_FRAGMENT, mBundle);

                    }
                });
                recUpdates.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                recUpdates.setHasFixedSize(true);
                recUpdates.setItemAnimator(new DefaultItemAnimator());
                // The adapter gets the current fontwhite value; later mode changes reach it
                // through checkTwittingMode.
                impupdatesAdapter = new ImpupdatesAdapter(getActivity(), newsList, fontwhite);
                recUpdates.setAdapter(impupdatesAdapter);
                ProgressUtils.getInstance(getActivity()).close();
                // Applied again here because the configuration reply may set the video URL before
                // or after this reply.
                seupvideo();
            } else {
                ProgressUtils.getInstance(getActivity()).close();
            }
        } else {
            ProgressUtils.getInstance(getActivity()).close();
        }
    }


    /**
     * Places the video tile from the static video settings. With a URL, the list gets a bottom
     * margin by screen density and the tile shows the video image; without one, the margins reset
     * to zero and the tile is hidden. It runs from both the configuration and the updates replies,
     * and the same settings always give the same layout.
     */
    private void seupvideo() {
        if (ApplicationConstants.CONFI_VIDEOURL != null) {
            //For video Adding margin to list
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recUpdates.getLayoutParams();
            int density= getResources().getDisplayMetrics().densityDpi;
            // bottom margin leaves room for the video banner; other densities keep their margins
            switch(density) {

                // setMargins takes pixels, so these are raw pixel margins: 80 up to high density,
                // 125 at xhigh and 140 at xxhigh and above.
                case DisplayMetrics.DENSITY_LOW:
                case DisplayMetrics.DENSITY_MEDIUM:
                case DisplayMetrics.DENSITY_HIGH:
                    params.setMargins(0, 0, 0, 80);
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    params.setMargins(0, 0, 0, 125);
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                case DisplayMetrics.DENSITY_XXXHIGH:
                    params.setMargins(0, 0, 0, 140);
                    break;
                default:
                    break;

            }

            final RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.video);
            options.error(R.drawable.video);
            Glide.with(getActivity()).setDefaultRequestOptions(options).load(ApplicationConstants.CONFI_VIDEOIMAGE).thumbnail(0.5f).into(imgvwvideo);

            recUpdates.setLayoutParams(params); //causes layout update
            imgvwvideo.setVisibility(View.VISIBLE);
        } else {
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recUpdates.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            recUpdates.setLayoutParams(params);
            imgvwvideo.setVisibility(View.GONE);
            ProgressUtils.getInstance(getActivity()).close();
        }

        // The video URL is read when the tile is tapped, so a later configuration reply changes
        // where the tap leads.
        imgvwvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle mBundle = new Bundle();

                mBundle.putString("landingurl", ApplicationConstants.CONFI_VIDEOURL);

                ((HomeActivity) getActivity()).getFragmentSwitcher().switchAddFragment(FragmentState.PLAYLIST_FRAGMENT, mBundle);


            }
        });
    }

    @Override
    public void onFailure(Throwable t) {
        showNetworkError();
    }
}
