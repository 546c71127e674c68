// Stand-in for the old video player package, which no registry serves: the player the listeners drive.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void addListener(AbstractYouTubePlayerListener listener);
}
