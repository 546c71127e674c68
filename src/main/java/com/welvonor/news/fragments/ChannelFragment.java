package com.welvonor.news.fragments;

// SKELETON: placeholder so the tree compiles; replaced by the real class.
public class ChannelFragment extends AbsFragment {

    @Override
    public void checkTwittingMode(boolean localMode) {
    }
}
