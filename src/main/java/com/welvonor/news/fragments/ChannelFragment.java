/*
 * Reads the playlist from the arguments, starts the YouTube player and requests the playlist's
 * videos. Offline, it shows the no-connection panel instead, whose Retry tries again. A successful
 * answer becomes the list adapter. Tapping a row calls playVideo, which marks that video as
 * playing and loads it into the player once the player has reported ready.
 */
package com.welvonor.news.fragments;

import adapter.MyServicesAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.welvonor.news.R;

import java.util.List;

import pojo.Playvideo;

import resp.RespVideos;

import utils.NetworkManager;
import utils.NetworkUtils;
import utils.ProgressUtils;
import utils.RetrofitCallback;

/**
 * The videos of the playlist given in "playlistId" (named by "playlistName"). A tapped video plays
 * in the player on top, and its row hides while it plays.
 */
public class ChannelFragment extends AbsFragment implements RetrofitCallback, Playvideo {
    @Nullable
    @BindView(R.id.fragment_channel_player)
    YouTubePlayerView youTubePlayerView;
    @Nullable
    @BindView(R.id.fragment_channel_tv_name)
    TextView txtvwname;
    @Nullable
    @BindView(R.id.fragment_channel_rv_videos)
    RecyclerView recvideos;
    @Nullable
    @BindView(R.id.rel_noconnection)
    RelativeLayout relnoconnection;
    @Nullable
    @BindView(R.id.ntwrk_btn_rtry)
    Button btnRtry;
    private String playlistId;
    /**
     * Set only from onReady, so it stays null until the player can take a video.
     */
    private YouTubePlayer youTubePlayer;
    /**
     * Kept so that playVideo can clear every item's playing flag; it and adapter exist only after
     * a successful response.
     */
    private List<RespVideos.Item> videos;
    private MyServicesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel, container, false);
        ButterKnife.bind(this, view);
        playlistId = getArguments().getString("playlistId");
        // playlistName is only displayed; playlistId drives the request.
        txtvwname.setText(getArguments().getString("playlistName"));
        recvideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        youTubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(final YouTubePlayer initializedPlayer) {
                initializedPlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        youTubePlayer = initializedPlayer;
                    }
                });
            }
        }, true);
        getdata();
        return view;
    }

    private void getdata() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            relnoconnection.setVisibility(View.VISIBLE);
            // Retry calls getdata again, which hides the panel and sends the request once the
            // network is back.
            btnRtry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getdata();
                }
            });
        } else {
            relnoconnection.setVisibility(View.GONE);
            ProgressUtils.getInstance(getActivity()).show();
            NetworkManager.getServiceListModule().getChannelData(playlistId, this);
        }
    }

    @Override
    public void onResponse(Object response) {
        // Closed for any response, before its type or status is checked; an answer whose status is
        // not "100" leaves the list empty without a message.
        ProgressUtils.getInstance(getActivity()).close();
        if (response instanceof RespVideos) {
            RespVideos resp = (RespVideos) response;
            if (resp.getResponse().getHeader().getStatusCode().equals("100")) {
                videos = resp.getResponse().getData().getItems();
                // This fragment is passed as the Playvideo callback, so row taps reach playVideo.
                adapter = new MyServicesAdapter(getActivity(), videos, this);
                recvideos.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Closes the progress without the error dialog that showNetworkError would show.
        ProgressUtils.getInstance(getActivity()).close();
    }

    /**
     * Plays the tapped video; only its row is marked as playing, so the row hidden before shows
     * again.
     */
    @Override
    public void playVideo(RespVideos.Item item, int position) {
        for (RespVideos.Item video : videos) {
            video.setPlaying(false);
        }
        item.setPlaying(true);
        // The whole list is redrawn because two rows change: the one that was playing and the new
        // one.
        adapter.notifyDataSetChanged();
        // the player is ready once onReady has run
        if (youTubePlayer != null) {
            // Starts at 0 seconds; a tap before onReady marks the row but plays nothing.
            youTubePlayer.loadVideo(item.getContentDetails().getVideoId(), 0);
        }
    }

    @Override
    public void checkTwittingMode(boolean isTwitting) {

    }
}
