package pojo;

import resp.RespVideos;

/**
 * Plays the video of a list row.
 */
public interface Playvideo {
    void playVideo(RespVideos.Item item, int position);
}
