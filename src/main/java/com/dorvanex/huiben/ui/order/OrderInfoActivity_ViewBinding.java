/*
 * Binds OrderInfoActivity's ten views and routes debounced taps on its three action buttons to
 * onViewClicked, which receives the tapped button. The buttons are reached through the activity's
 * own fields, not through copies held here. For that reason unbind must detach their listeners
 * before it nulls those fields. unbind works only once.
 */
package com.dorvanex.huiben.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    // One listener instance serves all three buttons, and passing the view lets onViewClicked
    // branch by id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each lookup throws with the quoted field name if its id is missing or the view has the wrong
    // type.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // Listeners are attached only after every lookup has succeeded, so a missing view throws
    // before any button becomes active.
    target.btnCancel.setOnClickListener(click);
    target.btnPay.setOnClickListener(click);
    target.btnConfirm.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Order matters here. The buttons are reachable only through these fields, so nulling them
    // first would make these calls throw NullPointerException and leave the listeners attached.
    target.btnCancel.setOnClickListener(null);
    target.btnPay.setOnClickListener(null);
    target.btnConfirm.setOnClickListener(null);
    target.tvOrderNum = null;
    target.tvOrderState = null;
    target.imgCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvRemark = null;
    target.btnCancel = null;
    target.btnPay = null;
    target.btnConfirm = null;
  }
}
