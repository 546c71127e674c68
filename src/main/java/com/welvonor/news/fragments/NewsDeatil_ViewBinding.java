/*
 * Connects NewsDeatil's title, header, progress bar, WebView and menu image to views in an
 * inflated layout, and routes menu image clicks to closeView. unbind reverses this, so neither
 * side keeps the other referenced.
 */
package com.welvonor.news.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvonor.news.R;

public class NewsDeatil_ViewBinding<T extends NewsDeatil> implements Unbinder {
  protected T target;

  private View imgMenuView;

  @UiThread
  public NewsDeatil_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null if the layout lacks the id; a view of the wrong
    // type throws instead.
    target.txtTitle = Utils.findOptionalViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.progressBardetail = Utils.findOptionalViewAsType(source, R.id.progressBardetail, "field 'progressBardetail'", ProgressBar.class);
    target.txtHeader = Utils.findOptionalViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // imgMenu is required, so a layout without it throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.imgMenu, "method 'closeView'");
    target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    imgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared first, so a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.progressBardetail = null;
    target.txtHeader = null;
    target.webView = null;
    target.imgMenu = null;

    // Removing the listener drops the reference to target that the image view held through it.
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
  }
}
