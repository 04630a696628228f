/*
 * Fills the popup's rvTypes field from the inflated view and clears it again on unbind.
 * ButterKnife.bind(this, view) in the popup creates it.
 */
package com.dorvanex.huiben.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.view.common.HBVerticalRecycleView;

public class HBHuiBenTypePopupWindow_ViewBinding implements Unbinder {
  private HBHuiBenTypePopupWindow target;

  @UiThread
  public HBHuiBenTypePopupWindow_ViewBinding(HBHuiBenTypePopupWindow target, View source) {
    this.target = target;

    // Throws if rv_types is absent or is not an HBVerticalRecycleView, and the quoted field name
    // appears in that error.
    target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'rvTypes'", HBVerticalRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HBHuiBenTypePopupWindow target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTypes = null;
  }
}
