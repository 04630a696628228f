package com.dorvanex.huiben.ui.me.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;

/**
 * Connects AddressEditActivity's annotated fields and its tvPcd click handler to views in a
 * layout, and clears them again in unbind. It must run after setContentView, because each lookup
 * throws when a required id is missing or has the wrong type.
 */
public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View tvPcdView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", AutoCompleteTextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", AutoCompleteTextView.class);
    target.tvReceiverPostCode = Utils.findRequiredViewAsType(source, R.id.tv_receiver_post_code, "field 'tvReceiverPostCode'", AutoCompleteTextView.class);
    // The description names both the field and the method, for the error raised if the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_pcd, "field 'tvPcd' and method 'onViewClicked'");
    target.tvPcd = Utils.castView(view, R.id.tv_pcd, "field 'tvPcd'", TextView.class);
    tvPcdView = view;
    // The debounced listener drops clicks arriving before the first one has been handled, so a
    // double tap opens only one region wheel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second call throws, since the first nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverPostCode = null;
    target.tvPcd = null;
    target.tvAddressDetail = null;

    // Removing the listener drops the view's reference to the activity held through it.
    tvPcdView.setOnClickListener(null);
    tvPcdView = null;
  }
}
