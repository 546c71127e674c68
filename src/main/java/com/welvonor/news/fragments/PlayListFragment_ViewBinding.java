/*
 * Binds PlayListFragment's three views by id with findOptionalViewAsType, which leaves a field
 * null instead of throwing when the layout lacks that id. The constructor is marked to run on the
 * UI thread. unbind nulls the fields and drops the target.
 */
package com.welvonor.news.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvonor.news.R;

/**
 * Binds PlayListFragment's views by id; unbind clears them.
 */
public class PlayListFragment_ViewBinding<T extends PlayListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlayListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // onCreateView uses recplaylist right after binding.
    target.recplaylist = Utils.findOptionalViewAsType(source, R.id.fragment_playlist_rv_list, "field 'recplaylist'", RecyclerView.class);
    target.relnoconnection = Utils.findOptionalViewAsType(source, R.id.rel_noconnection, "field 'relnoconnection'", RelativeLayout.class);
    target.btnRtry = Utils.findOptionalViewAsType(source, R.id.ntwrk_btn_rtry, "field 'btnRtry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After one unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recplaylist = null;
    target.relnoconnection = null;
    target.btnRtry = null;

    this.target = null;
  }
}
