package common;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;

import resp.ResimpNewsdetail;

/**
 * Same as the first player listener: once ready, the player loads the first banner video of the
 * item at this position.
 */
class NewsDetailFragmentaa$NewsDetailAdapter$3 extends AbstractYouTubePlayerListener {
   final NewsDetailFragmentaa.NewsDetailAdapter adapter;
   final YouTubePlayer initializedYouTubePlayer;
   final int position;

   NewsDetailFragmentaa$NewsDetailAdapter$3(NewsDetailFragmentaa.NewsDetailAdapter adapter, YouTubePlayer player, int position) {
      this.adapter = adapter;
      this.initializedYouTubePlayer = player;
      this.position = position;
   }

   @Override
   public void onReady() {
      // Playback starts at 0 seconds. An empty banner list makes get(0) throw.
      this.initializedYouTubePlayer.loadVideo(((ResimpNewsdetail.Banner)this.adapter.newsitems.get(this.position).getBannerXML().getBanners().getBanner().get(0)).getVideoURL(), 0.0F);
   }
}
