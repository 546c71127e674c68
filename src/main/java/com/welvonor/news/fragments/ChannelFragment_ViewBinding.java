/*
 * Created by ButterKnife.bind(this, view) in ChannelFragment.onCreateView, it assigns the
 * fragment's five view fields from the inflated layout. unbind reverses that and can run only
 * once.
 */
package com.welvonor.news.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.welvonor.news.R;

/**
 * Binds ChannelFragment's views by id; unbind clears them.
 */
public class ChannelFragment_ViewBinding<T extends ChannelFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChannelFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Optional lookups return null for an id absent from the layout instead of throwing, which
    // matches the fields' @Nullable marks. The quoted text names the field in a wrong-type error.
    target.youTubePlayerView = Utils.findOptionalViewAsType(source, R.id.fragment_channel_player, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.txtvwname = Utils.findOptionalViewAsType(source, R.id.fragment_channel_tv_name, "field 'txtvwname'", TextView.class);
    target.recvideos = Utils.findOptionalViewAsType(source, R.id.fragment_channel_rv_videos, "field 'recvideos'", RecyclerView.class);
    target.relnoconnection = Utils.findOptionalViewAsType(source, R.id.rel_noconnection, "field 'relnoconnection'", RelativeLayout.class);
    target.btnRtry = Utils.findOptionalViewAsType(source, R.id.ntwrk_btn_rtry, "field 'btnRtry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.youTubePlayerView = null;
    target.txtvwname = null;
    target.recvideos = null;
    target.relnoconnection = null;
    target.btnRtry = null;

    // Dropping the target ends this binding's hold on the fragment.
    this.target = null;
  }
}
