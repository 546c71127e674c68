/*
 * Runs the same flow as TermsFragment: it inflates R.layout.web_view, titles it with
 * R.string.terms_Title and shows the page at ApplicationConstants.CONFI_TERMS. Without a cached
 * URL it asks NetworkManager's service module for configuration using the session token, and
 * handles the answer in onResponse. onResponse also refreshes the banner day count, the feedback
 * URL and the privacy-policy URL held in ApplicationConstants. These static values are shared with
 * TermsFragment, so a response received by either fragment changes what the other loads.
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
 * Implements RetrofitCallback so that getData can pass this fragment as the request's callback.
 */
public class WebviewFragment extends AbsFragment implements RetrofitCallback {

    @Nullable
    @BindView(R.id.webView)
    WebView webView;
    String url, Desc, viewurl;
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
     * Built from the activity in onCreateView, where it must come before getData because getData
     * reads its token.
     */
    private SessionManager sessionManager;

    /**
     * Empty override of the AbsFragment hook, so the twitting mode has no effect on this screen.
     */
    @Override
    public void checkTwittingMode(boolean isTwitting) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view, container, false);
        // Binding must come before any use of txtTitle, webView or progressBardetail, which are
        // null until it runs.
        ButterKnife.bind(this, view);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // Succeeds only because onEvent below carries @Subscribe.
        EventBus.getDefault().register(this);
        txtTitle.setText(getResources().getString(R.string.terms_Title));
        sessionManager = new SessionManager(getActivity());
        getData();
        return view;
    }

    @OnClick(R.id.imgMenu)
    public void closeView() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        // The action bar is restored first because onCreateView hid it, and the back press then
        // lets the activity leave this screen.
        getActivity().onBackPressed();
    }

    private void getData() {
        // With no connectivity the user sees the network_error dialog and nothing loads, even when
        // a URL is cached.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ErrorAlertUtils.showErrorDialog(getActivity(), getResources().getString(R.string.network_error));
        } else {
            // On a cache hit the page loads immediately and no request is sent.
            if (ApplicationConstants.CONFI_TERMS != null) {
                startWebView(ApplicationConstants.CONFI_TERMS);
            } else {
                // Replies arrive through this fragment's RetrofitCallback methods, onResponse and
                // onFailure.
                NetworkManager.getServiceListModule().getFeedbackData(sessionManager.getToken(), WebviewFragment.this);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // A response of any other type falls through with no effect.
        if (response instanceof ResConfiguration) {
            ResConfiguration resConfiguration = (ResConfiguration) response;
            // The status is compared as the string "100", and any other code leaves every
            // ApplicationConstants value unchanged.
            if (resConfiguration.getResponse().getHeader().getStatusCode().equals("100")) {
                if (resConfiguration.getResponse().getData().getCodeLookup().getConfigaration() != null) {
                    if (resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getBannerDisplayAfterDays() != null) {
                        // For example, "3" sets CONFI_BANNERDAYSCOUNT to 3, while text that is not
                        // an integer throws NumberFormatException and aborts the rest of this
                        // method.
                        ApplicationConstants.CONFI_BANNERDAYSCOUNT = Integer.parseInt(resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getBannerDisplayAfterDays());
                    }
                    if (resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getFeedbackUrl() != null) {
                        ApplicationConstants.CONFI_FEEDBACK = resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getFeedbackUrl();
                    }
                    if (resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getTermsCondition() != null) {
                        ApplicationConstants.CONFI_TERMS = resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getTermsCondition();
                        startWebView(ApplicationConstants.CONFI_TERMS);
                    }
                    if (resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getPrivacypolicy() != null) {
                        ApplicationConstants.PRIVACY_POLICY = resConfiguration.getResponse().getData().getCodeLookup().getConfigaration().getPrivacypolicy();
                    }
                    // Covers a response that had no terms URL while a cached one exists.
                    if (ApplicationConstants.CONFI_TERMS != null) {
                        startWebView(ApplicationConstants.CONFI_TERMS);
                    }
                }
            }
        }

    }

    @Override
    public void onFailure(Throwable t) {
        // A failed request goes to AbsFragment's showNetworkError, and nothing is retried.
        showNetworkError();
    }

    private void startWebView(final String webUrl) {
        // Enabled ahead of loadUrl so that scripts on the first page run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(webUrl);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        // onProgressChanged reports 0 to 100, the ProgressBar's default range, so the value is
        // passed straight through.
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
