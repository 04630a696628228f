/*
 * Binds AddressDetailActivity's delete link, its set-default button and five address text fields.
 * Debounced taps on the two controls go to one onViewClicked, which receives the tapped view. Each
 * control's view is also kept here so that unbind can remove its listener after clearing the
 * activity's fields. unbind may run only once.
 */
package com.dorvanex.huiben.ui.me.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;

public class AddressDetailActivity_ViewBinding implements Unbinder {
  private AddressDetailActivity target;

  /**
   * Kept apart from the activity's field so the delete listener can still be detached in unbind.
   */
  private View tvDeleteAddressView;

  private View btnUpdate2DefView;

  @UiThread
  public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDetailActivity_ViewBinding(final AddressDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each control is looked up, cast to its field type and remembered before its listener is set.
    // A missing id or a wrong type throws with the quoted field name.
    view = Utils.findRequiredView(source, R.id.tv_delete_address, "field 'tvDeleteAddress' and method 'onViewClicked'");
    target.tvDeleteAddress = Utils.castView(view, R.id.tv_delete_address, "field 'tvDeleteAddress'", TextView.class);
    tvDeleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both controls share onViewClicked, so the view is passed in and the method branches by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_to_default, "field 'btnUpdate2Def' and method 'onViewClicked'");
    target.btnUpdate2Def = Utils.castView(view, R.id.btn_update_to_default, "field 'btnUpdate2Def'", Button.class);
    btnUpdate2DefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining text fields are display-only and get no listener.
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPostCode = Utils.findRequiredViewAsType(source, R.id.tv_post_code, "field 'tvPostCode'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeleteAddress = null;
    target.btnUpdate2Def = null;
    target.tvReceiver = null;
    target.tvPhone = null;
    target.tvPostCode = null;
    target.tvArea = null;
    target.tvDetailAddress = null;

    // The activity's fields are cleared first, and the listeners are then removed through the
    // views held here.
    tvDeleteAddressView.setOnClickListener(null);
    tvDeleteAddressView = null;
    btnUpdate2DefView.setOnClickListener(null);
    btnUpdate2DefView = null;
  }
}
