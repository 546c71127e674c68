/*
 * Connects the four @BindView fields of SubCategoryFragment to views in its inflated layout, and
 * clears them again on unbind. Each lookup is optional, so an id missing from the layout leaves
 * its field null instead of throwing, which matches the @Nullable fields.
 */
package com.welvonor.news.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatro.taggroup.TagGroup;
import com.welvonor.news.R;

public class SubCategoryFragment_ViewBinding<T extends SubCategoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SubCategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.taggroup = Utils.findOptionalViewAsType(source, R.id.tag_group, "field 'taggroup'", TagGroup.class);
    target.edtvwsearch = Utils.findOptionalViewAsType(source, R.id.edtvw_search, "field 'edtvwsearch'", EditText.class);
      target.relnoconnection = Utils.findOptionalViewAsType(source, R.id.rel_noconnection, "field 'relnoconnection'", android.widget.RelativeLayout.class);
      target.btnRtry = Utils.findOptionalViewAsType(source, R.id.ntwrk_btn_rtry, "field 'btnRtry'", android.widget.Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taggroup = null;
    target.edtvwsearch = null;
      target.relnoconnection = null;
      target.btnRtry = null;

    this.target = null;
  }
}
