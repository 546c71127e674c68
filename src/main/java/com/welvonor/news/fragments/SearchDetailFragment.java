package com.welvonor.news.fragments;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import widget.pulltorefresh.PullToLoadView;

// SKELETON: placeholder so the tree compiles; replaced by the real class.
public class SearchDetailFragment extends AbsFragment {
    PullToLoadView pulltorefresh;
    RelativeLayout relfullstory;
    TextView txtvwread;
    RelativeLayout relnoconnection;
    Button btnRtry;

    void readFullStory() {
    }

    @Override
    public void checkTwittingMode(boolean localMode) {
    }
}
