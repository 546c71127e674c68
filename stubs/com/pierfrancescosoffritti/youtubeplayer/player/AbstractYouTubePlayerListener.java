// Stand-in for the old video player package, which no registry serves: told when the player is ready.
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener {

    public void onReady() {
    }
}
