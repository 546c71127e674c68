/*
 * Connects TermsFragment's view fields and its imgMenu click handler to an inflated layout, and
 * undoes the connection in unbind. ButterKnife.bind in the fragment finds this class by its name
 * and calls the constructor. Every field is set at once, and unbind may run only once.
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

public class TermsFragment_ViewBinding<T extends TermsFragment> implements Unbinder {
  protected T target;

  private View imgMenuView;

  @UiThread
  public TermsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Optional lookups leave a field null when its id is absent from the layout, which matches the
    // @Nullable fields.
    target.txtTitle = Utils.findOptionalViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.progressBardetail = Utils.findOptionalViewAsType(source, R.id.progressBardetail, "field 'progressBardetail'", ProgressBar.class);
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // imgMenu is looked up as required because closeView is attached to it, so a layout without it
    // throws IllegalStateException.
    View view = Utils.findRequiredView(source, R.id.imgMenu, "method 'closeView'");
    target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    imgMenuView = view;
    // The debouncing listener drops a second click that arrives before the main thread's next
    // post, so closeView does not run twice for a double tap.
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.progressBardetail = null;
    target.webView = null;
    target.imgMenu = null;

    // Removing the listener ends its capture of the fragment, so the view no longer reaches it.
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;

    this.target = null;
  }
}
