/*
 * Displays a web page inside the app. onCreateView reads the URL, domain and caption from the
 * arguments, hides the action bar and fills the header and title. startWebView then configures a
 * WebView with JavaScript on and file access off, loads the URL and feeds page progress into a
 * progress bar. The menu image restores the action bar and goes back. MyWebChromeClient, a
 * separate client class, shows JavaScript alerts as native dialogs.
 */
package com.welvonor.news.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.news.R;

public class NewsDeatil extends AbsFragment implements DialogInterface.OnCancelListener {

    @Nullable
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @Nullable
    @BindView(R.id.progressBardetail)
    public
    ProgressBar progressBardetail;
    @Nullable
    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @Nullable
    @BindView(R.id.txtHeader)
    public TextView txtHeader;
    @Nullable
    @BindView(R.id.webView)
    WebView webView;
    String url;
    private boolean flag;
    String domain, caption;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_main, container, false);
        ButterKnife.bind(this, view);
        // Arguments must be read before the header, title and WebView are set up below, since all
        // of them use these values.
        getintentdata();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        // Replaces the calling thread's StrictMode policy with one that permits everything, so no
        // later disk or network work on this thread is flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // A null caption, or one of a single character, gives an empty header. Any longer caption
        // gets a leading double quote, so Hello is shown as "Hello.
        if (caption != null && caption.length() > 1) {
            txtHeader.setText("\"" + caption);
        } else {
            txtHeader.setText("");
        }

        // The scheme prefixes have already been stripped from domain; a null domain leaves the
        // title empty.
        txtTitle.setText(domain);
        getActivity().getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        startWebView(url);

        return view;
    }

    @OnClick(R.id.imgMenu)
    public void closeView() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        getActivity().onBackPressed();

    }

    private void getintentdata() {
        Bundle mBundle;
        mBundle = getArguments();
        // With no arguments, url, domain and caption stay null.
        if (mBundle != null) {
            url = mBundle.getString("landingurl");
            domain = mBundle.getString("Domain");
            caption = mBundle.getString("Caption");

            if (domain != null) {
                domain = domain.replace("http://", "");
                domain = domain.replace("https://", "");
            }

        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void startWebView(String url) {
        // This user agent string is sent with every request from this WebView.
        webView.getSettings().setUserAgentString("F2FAndroidNewsMobileApp");
        webView.loadUrl(url);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Passing true also clears disk-cached files, not only memory.
        webView.clearCache(true);
        webView.canGoBackOrForward(20);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.clearHistory();

        // Remote debugging of page contents is switched on only from KitKat onward and only in
        // debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // File access and cross access from file URLs are off, so loaded pages cannot read local
        // files through file: URLs.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which matches a bar that keeps the default
                // maximum of 100.
                progressBardetail.setProgress(newProgress);
            }
        });
    }

    @Override
    public void checkTwittingMode(boolean isTwitting) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            new AlertDialog.Builder(view.getContext())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            })
                    .setCancelable(false)
                    .create()
                    .show();
            return true;
        }
    }

}
