/*
 * Hides the action bar, sets the title and loads the privacy policy page. getData checks the
 * network, then either opens the cached URL or requests the configuration. onResponse stores the
 * returned configuration values in ApplicationConstants and opens the page. closeView shows the
 * action bar again and goes back, and the WebView's progress drives progressBardetail.
 */
package com.welvonor.news.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.news.R;

import listners.TwittingEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import resp.ResConfiguration;

import utils.ApplicationConstants;
import utils.ErrorAlertUtils;
import utils.NetworkManager;
import utils.NetworkUtils;
import utils.RetrofitCallback;
import utils.SessionManager;

/**
 * Shows the PRIVACY_POLICY page in a WebView. A cached URL is used directly; otherwise it is
 * fetched from the configuration request answered in onResponse.
 */
public class PolicyFragment extends AbsFragment implements RetrofitCallback {

    /**
     * These are optional bindings, so a missing id leaves the field null.
     */
    @Nullable
    @BindView(R.id.webView)
    WebView webView;
    @Nullable
    @BindView(R.id.progressBardetail)
    public ProgressBar progressBardetail;
    @Nullable
    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @Nullable
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    /**
     * Created in onCreateView before getData runs, because the request needs its token.
     */
    private SessionManager sessionManager;

    @Override
    public void checkTwittingMode(boolean isTwitting) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view, container, false);
        ButterKnife.bind(this, view);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // Registered so that a TwittingEvent reaches onEvent.
        EventBus.getDefault().register(this);
        txtTitle.setText(getResources().getString(R.string.policy_Title));
        sessionManager = new SessionManager(getActivity());
        getData();
        return view;
    }

    /**
     * Shows the action bar hidden in onCreateView again before going back.
     */
    @OnClick(R.id.imgMenu)
    public void closeView() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        getActivity().onBackPressed();
    }

    private void getData() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            // Without a network only the error dialog shows, and nothing retries.
            ErrorAlertUtils.showErrorDialog(getActivity(), getResources().getString(R.string.network_error));
        } else {
            // Once any configuration reply has set this value, later openings skip the request.
            if (ApplicationConstants.PRIVACY_POLICY != null) {
                startWebView(ApplicationConstants.PRIVACY_POLICY);
            } else {
                // The reply comes to onResponse, or to onFailure when the call fails.
                NetworkManager.getServiceListModule().getFeedbackData(sessionManager.getToken(), PolicyFragment.this);
            }
        }
    }

    /**
     * Only a ResConfiguration with header status "100" is used. Each field is copied into
     * ApplicationConstants only when non-null, so a missing field keeps the earlier value.
     */
    @Override
    public void onResponse(Object response) {
        if (response instanceof ResConfiguration) {
            ResConfiguration resConfiguration = (ResConfiguration) response;
            // Other status codes, and replies of other types, are ignored, and the page stays
            // empty.
            if (resConfiguration.getResponse().getHeader().getStatusCode().equals("100")) {
                // A null configuration leaves every stored value unchanged and opens nothing.
                if (resConfiguration.getResponse().getData().getCodeLookup().getConfigaration() != null) {
                    if (resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getBannerDisplayAfterDays() != null) {
                        // Integer.parseInt throws NumberFormatException when the day count is not
                        // a whole number.
                        ApplicationConstants.CONFI_BANNERDAYSCOUNT = Integer.parseInt(resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getBannerDisplayAfterDays());
                    }
                    if (resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getFeedbackUrl() != null) {
                        ApplicationConstants.CONFI_FEEDBACK = resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getFeedbackUrl();
                    }
                    if (resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getTermsCondition() != null) {
                        ApplicationConstants.CONFI_TERMS = resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getTermsCondition();
                    }
                    if (resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getPrivacypolicy() != null) {
                        ApplicationConstants.PRIVACY_POLICY = resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getPrivacypolicy();
                    }
                    // This runs when either this reply or an earlier one has set the URL.
                    if (ApplicationConstants.PRIVACY_POLICY != null) {
                        startWebView(ApplicationConstants.PRIVACY_POLICY);
                    }
                }
            }
        }

    }

    @Override
    public void onFailure(Throwable t) {
        // Unlike getData's offline path, a failed request goes to showNetworkError.
        showNetworkError();
    }

    private void startWebView(final String webUrl) {
        // JavaScript is enabled before loadUrl, so the page's scripts run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(webUrl);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        // The chrome client reports progress from 0 to 100, and that value goes straight to the
        // bar.
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                progressBardetail.setProgress(progress);
            }
        });
    }


    @Subscribe
    public void onEvent(TwittingEvent event) {
    }

}
