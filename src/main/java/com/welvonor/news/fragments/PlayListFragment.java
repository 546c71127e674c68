package com.welvonor.news.fragments;

import pojo.Playvideo;

import resp.RespVideos;

// SKELETON: placeholder so the tree compiles; replaced by the real class.
public class PlayListFragment extends AbsFragment implements Playvideo {

    @Override
    public void checkTwittingMode(boolean localMode) {
    }

    @Override
    public void playVideo(RespVideos.Item item, int position) {
    }
}
