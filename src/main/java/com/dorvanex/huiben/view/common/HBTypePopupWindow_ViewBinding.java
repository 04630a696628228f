/*
 * Fills the popup's rvTypes field from the inflated view and sets it back to null on unbind.
 */
package com.dorvanex.huiben.view.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;

public class HBTypePopupWindow_ViewBinding implements Unbinder {
  private HBTypePopupWindow target;

  @UiThread
  public HBTypePopupWindow_ViewBinding(HBTypePopupWindow target, View source) {
    this.target = target;

    // Throws when rv_types is missing or has a different view type.
    target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'rvTypes'", HBVerticalRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HBTypePopupWindow target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTypes = null;
  }
}
