/*
 * Connects a PrefrenceFragment's three tag groups, load-more button and layout to views found by
 * id in a given root view, and sends debounced clicks on the submit button to saveprefrence. All
 * five fields are optional and may be left null. The submit button must be present, or the lookup
 * throws. unbind nulls the fields, removes the submit listener and clears target, so a second call
 * throws.
 */
package com.welvonor.news.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatro.taggroup.TagGroup;
import com.welvonor.news.R;

public class PrefrenceFragment_ViewBinding<T extends PrefrenceFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the submit listener.
   */
  private View submitView;

  @UiThread
  public PrefrenceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.taggroupcat = Utils.findOptionalViewAsType(source, R.id.tag_group_cat, "field 'taggroupcat'", TagGroup.class);
    target.taggroupssubcat = Utils.findOptionalViewAsType(source, R.id.tag_group_sub, "field 'taggroupssubcat'", TagGroup.class);
    target.taggroupsaddmore = Utils.findOptionalViewAsType(source, R.id.tag_group_more, "field 'taggroupsaddmore'", TagGroup.class);
    target.btnloadmore = Utils.findOptionalViewAsType(source, R.id.fragment_pref_btn_loadmore, "field 'btnloadmore'", Button.class);
    target.nestedscroll = Utils.findOptionalViewAsType(source, R.id.nestedscroll, "field 'nestedscroll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_pref_btn_submit, "method 'saveprefrence'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveprefrence();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taggroupcat = null;
    target.taggroupssubcat = null;
    target.taggroupsaddmore = null;
    target.btnloadmore = null;
    target.nestedscroll = null;

    // Removing the listener also drops the reference the anonymous listener holds to target.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
