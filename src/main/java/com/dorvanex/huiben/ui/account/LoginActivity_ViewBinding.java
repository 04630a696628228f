/*
 * Binds LoginActivity's phone and password fields, and routes clicks on the login button and the
 * register and reset links to its onClick, each through its own debounced listener. unbind clears
 * the fields and listeners once; a second call throws.
 */
package com.dorvanex.huiben.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View[] views;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The root is the decor view, so setContentView must run first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    views = new View[] {
        Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_reset_pwd, "method 'onClick'")};
    for (View view : views) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;

    for (View view : views) {
      view.setOnClickListener(null);
    }
    // The array is dropped, not just emptied; the null target check above keeps a second unbind
    // from ever reaching this loop.
    views = null;
  }
}
