/*
 * Wires a DiscountActivity to its layout. The constructor looks up the invite-code field and the
 * coupon list by id, stores them on the activity, and routes taps on the exchange button to
 * onViewClicked through a debouncing listener. unbind undoes this once: it clears the activity's
 * fields and the button listener, and a second call throws.
 */
package com.dorvanex.huiben.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.view.common.HBVerticalRecycleView;

public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  private View btnExchangeView;

  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target) {
    // With no explicit root, views are searched from the activity window's decor view, so the
    // layout must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
    this.target = target;

    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rvCouponList'", HBVerticalRecycleView.class);
    btnExchangeView = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
    btnExchangeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountActivity target = this.target;
    // Reading and clearing target first makes unbind single-use, so a repeat call fails here
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInviteCode = null;
    target.rvCouponList = null;

    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
  }
}
