/*
 * Walks from the playlist screen to one playlist's videos and plays them. It checks that the
 * playing video's row is hidden and that a row hidden before shows again. list() waits for a
 * recycler view with a given row count, row() reads a bound row by adapter position, and tap()
 * clicks, then waits for adapter updates so rows are read after the relayout.
 */
package com.welvonor.news.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.TestApp;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Before
    public void setUp() {
        TestApp.server();
        TestApp.network(true);
    }

    @Test
    public void playlistOpensItsVideosAndATappedVideoPlaysWithItsRowHidden() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("from", "skip")).setup().get();
        home.getFragmentSwitcher().switchFragment(FragmentState.PLAYLIST_FRAGMENT, new Bundle());
        RecyclerView playlists = list(home, R.id.fragment_playlist_rv_list, 3);
        // Counts are worded by number: 3 gives "3 videos" and 1 gives "1 video".
        assertEquals("3 videos", text(row(playlists, 0), R.id.video_totalcount));
        assertEquals("1 video", text(row(playlists, 2), R.id.video_totalcount));

        row(playlists, 0).performClick();
        RecyclerView videos = list(home, R.id.fragment_channel_rv_videos, 3);
        assertEquals("The Week in Review", ((TextView) home.findViewById(R.id.fragment_channel_tv_name)).getText().toString());
        assertEquals("Climate fund agreed in Nairobi", text(row(videos, 1), R.id.video_title));

        YouTubePlayerView player = home.findViewById(R.id.fragment_channel_player);
        tap(videos, 1);
        assertEquals(View.GONE, row(videos, 1).getVisibility());
        // The player's first child holds the text naming the video now playing.
        assertEquals("Playing video vid-1002", ((TextView) player.getChildAt(0)).getText().toString());

        // the row hidden before shows again
        tap(videos, 0);
        assertEquals(View.GONE, row(videos, 0).getVisibility());
        assertEquals("Playing video vid-1001", ((TextView) player.getChildAt(0)).getText().toString());
        // Playing video 0 hides its own row and shows row 1 again.
        assertEquals(View.VISIBLE, row(videos, 1).getVisibility());
    }

    private static RecyclerView list(HomeActivity home, int id, int rows) {
        TestApp.waitUntil(() -> home.findViewById(id) != null && ((RecyclerView) home.findViewById(id)).getAdapter() != null
                && ((RecyclerView) home.findViewById(id)).getAdapter().getItemCount() == rows);
        return home.findViewById(id);
    }

    // the rows are laid out again after a tap
    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        // The wait needs both no pending adapter updates and the row bound again, so the row()
        // calls that follow get a holder.
        TestApp.waitUntil(() -> !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(position) != null);
    }

    private static View row(RecyclerView list, int position) {
        // The holder at that position must be bound, or the call fails on a null holder. list()
        // and tap() wait for this first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
