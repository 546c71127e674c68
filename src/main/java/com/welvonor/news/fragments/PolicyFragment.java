package com.welvonor.news.fragments;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

// SKELETON: placeholder so the tree compiles; replaced by the real class.
public class PolicyFragment extends AbsFragment {
    TextView txtTitle;
    ProgressBar progressBardetail;
    WebView webView;
    ImageView imgMenu;

    void closeView() {
    }

    @Override
    public void checkTwittingMode(boolean localMode) {
    }
}
