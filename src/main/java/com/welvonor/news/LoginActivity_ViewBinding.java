/*
 * Connects LoginActivity's annotated fields and click handlers to the views under a given root
 * view. The constructor looks up each view by id, stores it in the target's field and installs a
 * debouncing click listener that calls the matching handler. It keeps the clickable views in this
 * object's fields so that unbind can detach their listeners. unbind clears the target's fields,
 * the listeners and finally the target, so a second call throws IllegalStateException.
 */
package com.welvonor.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View signinView;

  private View linkView;

  private View facebookView;

  private View googleView;

  private View registerView;

  private View skipView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the layout lacks the id, instead of throwing.
    target.txtSkip = Utils.findOptionalViewAsType(source, R.id.txtvwSkip, "field 'txtSkip'", TextView.class);
    target.edtvwemail = Utils.findOptionalViewAsType(source, R.id.act_login_edt_name, "field 'edtvwemail'", EditText.class);
    target.edtvwpass = Utils.findOptionalViewAsType(source, R.id.act_login_edt_pass, "field 'edtvwpass'", EditText.class);
    target.linlvwforgot = Utils.findOptionalViewAsType(source, R.id.act_login_linl_forgot, "field 'linlvwforgot'", LinearLayout.class);
    // Views with a click handler are required: the lookup throws if the id is missing, and the
    // description names the method for the error message.
    view = Utils.findRequiredView(source, R.id.act_login_btn_signin, "method 'login'");
    target.btnsignin = Utils.castView(view, R.id.act_login_btn_signin, "field 'btnsignin'", Button.class);
    signinView = view;
    // Debouncing ignores further clicks until the current one has been dispatched, so a quick
    // double tap calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_linl_link, "method 'loginlink'");
    target.linlvwlink = Utils.castView(view, R.id.act_login_linl_link, "field 'linlvwlink'", LinearLayout.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loginlink();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_linl_facebook, "method 'loginfb'");
    target.linlvwfacebook = Utils.castView(view, R.id.act_login_linl_facebook, "field 'linlvwfacebook'", LinearLayout.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loginfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_linl_google, "method 'logingoogle'");
    target.linlvwgoogle = Utils.castView(view, R.id.act_login_linl_google, "field 'linlvwgoogle'", LinearLayout.class);
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.logingoogle();
      }
    });
    // One click on linearRegister runs both handlers, naigateRegister first and then register.
    view = Utils.findRequiredView(source, R.id.linearRegister, "method 'naigateRegister' and method 'register'");
    target.linlvwregi = Utils.castView(view, R.id.linearRegister, "field 'linlvwregi'", RelativeLayout.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.naigateRegister();
        target.register();
      }
    });
    // relskip has a handler but no field, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.relskip, "method 'skipprefrence'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.skipprefrence();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the binding as already cleared, which makes repeat unbind calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtSkip = null;
    target.edtvwemail = null;
    target.edtvwpass = null;
    target.linlvwforgot = null;
    target.btnsignin = null;
    target.linlvwlink = null;
    target.linlvwfacebook = null;
    target.linlvwgoogle = null;
    target.linlvwregi = null;

    // Removing the listeners stops these views from keeping references to the activity after
    // unbind.
    signinView.setOnClickListener(null);
    signinView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    skipView.setOnClickListener(null);
    skipView = null;

    this.target = null;
  }
}
