/*
 * Binds the six optional views of ImportantUpdatesFragment to its fields when the layout is
 * inflated and clears them on unbind. Any view missing from the layout leaves its field null,
 * which is why the fragment declares each field @Nullable.
 */
package com.welvonor.news.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvonor.news.R;

public class ImportantUpdatesFragment_ViewBinding<T extends ImportantUpdatesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ImportantUpdatesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each optional lookup leaves the field null when the id is absent from the inflated layout.
    target.recUpdates = Utils.findOptionalViewAsType(source, R.id.fragment_impup_rec_updates, "field 'recUpdates'", RecyclerView.class);
    target.imgBanner = Utils.findOptionalViewAsType(source, R.id.fragment_impup_iv_banner, "field 'imgBanner'", ImageView.class);
    target.imgvwvideo = Utils.findOptionalViewAsType(source, R.id.imgvwvideo, "field 'imgvwvideo'", ImageView.class);
    target.txtvwbanner = Utils.findOptionalViewAsType(source, R.id.fragment_impup_tv_banner, "field 'txtvwbanner'", TextView.class);
    target.relnoconnection = Utils.findOptionalViewAsType(source, R.id.rel_noconnection, "field 'relnoconnection'", RelativeLayout.class);
    target.btnRtry = Utils.findOptionalViewAsType(source, R.id.ntwrk_btn_rtry, "field 'btnRtry'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recUpdates = null;
    target.imgBanner = null;
    target.imgvwvideo = null;
    target.txtvwbanner = null;
    target.relnoconnection = null;
    target.btnRtry = null;

    this.target = null;
  }
}
