/*
 * Binds SearchFragment's recSearch to the RecyclerView with id search_result_recvw, and leaves it
 * null when the layout lacks that id. unbind nulls the field and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.welvonor.news.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvonor.news.R;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recSearch = Utils.findOptionalViewAsType(source, R.id.search_result_recvw, "field 'recSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recSearch = null;

    this.target = null;
  }
}
