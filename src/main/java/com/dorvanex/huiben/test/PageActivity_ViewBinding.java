/*
 * Binds PageActivity's pageWidget field to the R.id.pageWidget view and clears it again on unbind.
 * The one-argument constructor binds against the window's decor view; unbind works once, and a
 * second call throws IllegalStateException.
 */
package com.dorvanex.huiben.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.view.pageflip.PageWidget;

public class PageActivity_ViewBinding implements Unbinder {
  private PageActivity target;

  @UiThread
  public PageActivity_ViewBinding(PageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageActivity_ViewBinding(PageActivity target, View source) {
    this.target = target;

    // Throws if the layout has no such view or if that view is not a PageWidget.
    target.pageWidget = Utils.findRequiredViewAsType(source, R.id.pageWidget, "field 'pageWidget'", PageWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageWidget = null;
  }
}
