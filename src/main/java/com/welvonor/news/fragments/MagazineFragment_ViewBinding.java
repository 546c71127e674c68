/*
 * Connects MagazineFragment's fields to views found in an inflated layout and wires the subscribe
 * button; unbind undoes both. The constructor writes each view straight into the fragment's
 * package-visible fields. unbind clears those fields and the click listener, so the fragment and
 * the layout stop referencing each other.
 */
package com.welvonor.news.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvonor.news.R;

public class MagazineFragment_ViewBinding<T extends MagazineFragment> implements Unbinder {
  protected T target;

  private View btnsubView;

  @UiThread
  public MagazineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the layout has no view with that id; a view of
    // the wrong type throws instead.
    target.imgvwproduct = Utils.findOptionalViewAsType(source, R.id.fragment_mag_iv_product, "field 'imgvwproduct'", ImageView.class);
    target.txtvwtitle = Utils.findOptionalViewAsType(source, R.id.fragment_mag_tv_title, "field 'txtvwtitle'", TextView.class);
    target.txtvwdesp = Utils.findOptionalViewAsType(source, R.id.fragment_mag_tv_desp, "field 'txtvwdesp'", TextView.class);
    target.txtvwdate = Utils.findOptionalViewAsType(source, R.id.fragment_mag_tv_date, "field 'txtvwdate'", TextView.class);
    // btnsub is required: a layout without it fails here with IllegalStateException, regardless of
    // the @Nullable on the field.
    view = Utils.findRequiredView(source, R.id.btnsub, "method 'subscribe'");
    target.btnsub = Utils.castView(view, R.id.btnsub, "field 'btnsub'", Button.class);
    btnsubView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one double tap
    // does not run subscribe twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.subscribe();
      }
    });
    target.mainlayout = Utils.findOptionalViewAsType(source, R.id.mainlayout, "field 'mainlayout'", NestedScrollView.class);
    target.recfeature = Utils.findOptionalViewAsType(source, R.id.fragment_mag_rv_feature, "field 'recfeature'", RecyclerView.class);
    target.relnoconnection = Utils.findOptionalViewAsType(source, R.id.rel_noconnection, "field 'relnoconnection'", RelativeLayout.class);
    target.btnRtry = Utils.findOptionalViewAsType(source, R.id.ntwrk_btn_rtry, "field 'btnRtry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvwproduct = null;
    target.txtvwtitle = null;
    target.txtvwdesp = null;
    target.txtvwdate = null;
    target.btnsub = null;
    target.mainlayout = null;
    target.recfeature = null;
    target.relnoconnection = null;
    target.btnRtry = null;

    // The listener is removed because it captures target and would otherwise keep the fragment
    // reachable through the button.
    btnsubView.setOnClickListener(null);
    btnsubView = null;
  }
}
