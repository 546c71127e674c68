package common;

import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;

import resp.ResimpNewsdetail;

/**
 * Player listener for one list position: when the player is ready, it plays that item's first
 * banner video.
 */
class NewsDetailFragmentaa$NewsDetailAdapter$1 extends AbstractYouTubePlayerListener {
   final NewsDetailFragmentaa.NewsDetailAdapter adapter;
   final YouTubePlayer initializedYouTubePlayer;
   final int position;

   NewsDetailFragmentaa$NewsDetailAdapter$1(NewsDetailFragmentaa.NewsDetailAdapter adapter, YouTubePlayer player, int position) {
      this.adapter = adapter;
      this.initializedYouTubePlayer = player;
      this.position = position;
   }

   @Override
   public void onReady() {
      // Starts at 0 seconds. Throws if the item has no banners, since it always reads index 0.
      this.initializedYouTubePlayer.loadVideo(((ResimpNewsdetail.Banner)this.adapter.newsitems.get(this.position).getBannerXML().getBanners().getBanner().get(0)).getVideoURL(), 0.0F);
   }
}
