/*
 * Binds AddressActivity's address list and add-address button, and sends debounced taps on the
 * button to onViewClicked. unbind clears both fields and the listener, and it throws on a second
 * call.
 */
package com.dorvanex.huiben.ui.me.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.view.common.HBVerticalRecycleView;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View btnAddAddressView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", HBVerticalRecycleView.class);
    // The button is found once and used twice. It is cast into the activity's field, and it is
    // also kept here so that unbind can detach its listener after that field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", Button.class);
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument because this button is its only source.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddressList = null;
    target.btnAddAddress = null;

    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
  }
}
