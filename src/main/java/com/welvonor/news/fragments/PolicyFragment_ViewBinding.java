/*
 * Connects a PolicyFragment's view fields to views found by id in a given root view, and sends
 * debounced clicks on the menu image to the fragment's closeView. The constructor fills the
 * fields. The title, progress bar and web view may come back null if the layout lacks them, but
 * the menu image must exist or the lookup throws. unbind later nulls every field and detaches the
 * click listener, and it must run only once.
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

public class PolicyFragment_ViewBinding<T extends PolicyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener the constructor attaches to the menu image.
   */
  private View imgMenuView;

  @UiThread
  public PolicyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findOptionalViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.progressBardetail = Utils.findOptionalViewAsType(source, R.id.progressBardetail, "field 'progressBardetail'", ProgressBar.class);
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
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
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.progressBardetail = null;
    target.webView = null;
    target.imgMenu = null;

    imgMenuView.setOnClickListener(null);
    imgMenuView = null;

    this.target = null;
  }
}
