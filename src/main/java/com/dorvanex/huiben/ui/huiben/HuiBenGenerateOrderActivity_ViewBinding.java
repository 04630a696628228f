/*
 * Binds the order screen's address, book, birth-info and coupon views onto
 * HuiBenGenerateOrderActivity. Taps on the address row, coupon text and commit button go through
 * one shared debounced listener to onViewClicked. The three clickable views are also kept in their
 * own fields so unbind can detach the listener after nulling every bound field on the activity.
 * unbind may run once; target is cleared first, so a second call throws.
 */
package com.dorvanex.huiben.ui.huiben;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HuiBenGenerateOrderActivity_ViewBinding implements Unbinder {
  private HuiBenGenerateOrderActivity target;

  /**
   * Clickable views kept apart from the activity's fields, because unbind nulls those fields
   * before it detaches the listeners.
   */
  private View rlAddressView;

  private View tvCouponView;

  private View btnCommitView;

  @UiThread
  public HuiBenGenerateOrderActivity_ViewBinding(HuiBenGenerateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiBenGenerateOrderActivity_ViewBinding(final HuiBenGenerateOrderActivity target, View source) {
    this.target = target;

    View view;
    // A single instance serves all three clickable views; onViewClicked tells them apart by the
    // view passed in.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // For clickable fields the view is found once and then cast to the field type, so the same
    // object is both stored on the activity and given the listener. A missing id or a wrong type
    // throws here.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(click);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etBirthInfo = Utils.findRequiredViewAsType(source, R.id.et_birth_info, "field 'etBirthInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(click);
    // The arrow image is bound as a field but gets no click listener.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiBenGenerateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.imgCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.etBirthInfo = null;
    target.tvCoupon = null;
    target.btnCommit = null;
    target.imgArrow = null;

    // These fields are only null after a finished unbind, which the check at the top already
    // rejects, so no null check is needed here.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
