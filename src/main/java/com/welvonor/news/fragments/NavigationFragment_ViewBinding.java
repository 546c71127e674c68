/*
 * Binds NavigationFragment's rvNavigation to the RecyclerView with id rvNavigation in the given
 * view. findRequiredViewAsType throws when that view is missing or has another type. unbind nulls
 * the field and the target, so a second unbind throws.
 */
package com.welvonor.news.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvonor.news.R;

public class NavigationFragment_ViewBinding<T extends NavigationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NavigationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rvNavigation, "field 'rvNavigation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvNavigation = null;

    this.target = null;
  }
}
