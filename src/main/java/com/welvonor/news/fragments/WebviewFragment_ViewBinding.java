/*
 * Wires WebviewFragment's bound fields and the imgMenu click to views in a given layout, and
 * releases them in unbind. ButterKnife.bind finds this class from the fragment's class name with
 * _ViewBinding appended, and the constructor is marked to run on the UI thread.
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

public class WebviewFragment_ViewBinding<T extends WebviewFragment> implements Unbinder {
  protected T target;

  private View imgMenuView;

  @UiThread
  public WebviewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing optional id yields null rather than an exception.
    target.txtTitle = Utils.findOptionalViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.progressBardetail = Utils.findOptionalViewAsType(source, R.id.progressBardetail, "field 'progressBardetail'", ProgressBar.class);
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // This is a required lookup, so a layout without imgMenu cannot host closeView and binding
    // throws.
    View view = Utils.findRequiredView(source, R.id.imgMenu, "method 'closeView'");
    target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    imgMenuView = view;
    // The debouncing listener collapses repeat taps in quick succession into one closeView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.closeView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.progressBardetail = null;
    target.webView = null;
    target.imgMenu = null;

    // Detaching the listener drops its hold on the fragment through the captured target.
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;

    this.target = null;
  }
}
