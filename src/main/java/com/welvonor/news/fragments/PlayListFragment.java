/*
 * Inflates the playlist screen, then getdata either shows the no-connection panel or requests the
 * playlists with this fragment as the callback. onResponse fills the list from a successful reply.
 * Both onResponse and onFailure close the progress that getdata shows.
 */
package com.welvonor.news.fragments;

import adapter.PlaylistAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.news.R;

import pojo.Playvideo;

import resp.RespChannelList;
import resp.RespVideos;

import utils.NetworkManager;
import utils.NetworkUtils;
import utils.ProgressUtils;
import utils.RetrofitCallback;

/**
 * Lists the video playlists; a playlist opens its videos (ChannelFragment, through PlaylistAdapter).
 */
public class PlayListFragment extends AbsFragment implements RetrofitCallback, Playvideo {
    @Nullable
    @BindView(R.id.fragment_playlist_rv_list)
    RecyclerView recplaylist;
    @Nullable
    @BindView(R.id.rel_noconnection)
    RelativeLayout relnoconnection;
    @Nullable
    @BindView(R.id.ntwrk_btn_rtry)
    Button btnRtry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        ButterKnife.bind(this, view);
        // The layout manager is set before getdata, because getdata's reply is what sets the
        // adapter.
        recplaylist.setLayoutManager(new LinearLayoutManager(getActivity()));
        getdata();
        return view;
    }

    /**
     * Each retry tap calls getdata again, and each failed check sets a fresh listener on the same
     * button.
     */
    private void getdata() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            relnoconnection.setVisibility(View.VISIBLE);
            btnRtry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getdata();
                }
            });
        } else {
            relnoconnection.setVisibility(View.GONE);
            ProgressUtils.getInstance(getActivity()).show();
            // The reply goes to onResponse or onFailure of this fragment.
            NetworkManager.getServiceListModule().getPlaylistData(this);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The progress is closed first, so every reply ends it, whatever its type or status.
        ProgressUtils.getInstance(getActivity()).close();
        if (response instanceof RespChannelList) {
            RespChannelList resp = (RespChannelList) response;
            // Any status other than "100" leaves the list empty and shows no message.
            if (resp.getResponse().getHeader().getStatusCode().equals("100")) {
                // The adapter gets this fragment as its Playvideo.
                recplaylist.setAdapter(new PlaylistAdapter(getActivity(), resp.getResponse().getData().getItems(), this));
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The no-connection panel is not shown here, so the screen stays as it was.
        ProgressUtils.getInstance(getActivity()).close();
    }

    /**
     * Nothing plays on this screen: a playlist's videos play in ChannelFragment.
     */
    @Override
    public void playVideo(RespVideos.Item item, int position) {
    }

    @Override
    public void checkTwittingMode(boolean isTwitting) {

    }
}
