/*
 * Butter Knife binding that fills HomeActivity's no-connection layout and retry button fields from
 * the given view and clears them again on unbind.
 */
package com.welvonor.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the id is absent instead of throwing.
    target.relnoconnection = Utils.findOptionalViewAsType(source, R.id.rel_noconnection, "field 'relnoconnection'", RelativeLayout.class);
    target.btnRtry = Utils.findOptionalViewAsType(source, R.id.ntwrk_btn_rtry, "field 'btnRtry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relnoconnection = null;
    target.btnRtry = null;

    this.target = null;
  }
}
