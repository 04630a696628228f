/*
 * Binds OrderFragment's status radio group, order list and progress bar from the given fragment
 * view, and sets no listeners, because the fragment attaches its own after binding. unbind nulls
 * all three fields.
 */
package com.dorvanex.huiben.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.view.common.HBVerticalRecycleView;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", HBVerticalRecycleView.class);
    target.pbOrder = Utils.findRequiredViewAsType(source, R.id.pb_order, "field 'pbOrder'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // The null check turns a repeated unbind into an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgOrder = null;
    target.rvOrderList = null;
    target.pbOrder = null;
  }
}
