/*
 * Connects a SearchDetailFragment's views, found by id in a root view, to its fields and sends
 * debounced clicks on the full-story layout to readFullStory. The pull-to-load list and the
 * full-story layout are required, so construction throws if either is missing. The read label,
 * no-connection layout and retry button may be null. unbind undoes all of this once, and a second
 * call throws.
 */
package com.welvonor.news.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvonor.news.R;

import widget.pulltorefresh.PullToLoadView;

public class SearchDetailFragment_ViewBinding<T extends SearchDetailFragment> implements Unbinder {
  protected T target;

  private View relativeFullStoryView;

  @UiThread
  public SearchDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The local view is reused: it is found first, then cast to the expected type with castView,
    // whose error names the field if the type does not match.
    view = Utils.findRequiredView(source, R.id.frg_alert_rec_alert_list, "field 'pulltorefresh'");
    target.pulltorefresh = Utils.castView(view, R.id.frg_alert_rec_alert_list, "field 'pulltorefresh'", PullToLoadView.class);
    view = Utils.findRequiredView(source, R.id.relativeFullStory, "method 'readFullStory'");
    target.relfullstory = Utils.castView(view, R.id.relativeFullStory, "field 'relfullstory'", RelativeLayout.class);
    relativeFullStoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.readFullStory();
      }
    });
    // These three lookups come after the required ones, so a missing required view throws before
    // they run.
    target.txtvwread = Utils.findOptionalViewAsType(source, R.id.fragment_ndetai_tv_read, "field 'txtvwread'", TextView.class);
    target.relnoconnection = Utils.findOptionalViewAsType(source, R.id.rel_noconnection, "field 'relnoconnection'", RelativeLayout.class);
    target.btnRtry = Utils.findOptionalViewAsType(source, R.id.ntwrk_btn_rtry, "field 'btnRtry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pulltorefresh = null;
    target.relfullstory = null;
    target.txtvwread = null;
    target.relnoconnection = null;
    target.btnRtry = null;

    // Removing the listener drops the anonymous listener's captured reference to target, so the
    // fragment is no longer reachable through the view.
    relativeFullStoryView.setOnClickListener(null);
    relativeFullStoryView = null;

    this.target = null;
  }
}
