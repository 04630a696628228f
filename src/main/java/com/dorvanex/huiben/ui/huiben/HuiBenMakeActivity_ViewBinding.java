/*
 * Binds HuiBenMakeActivity's page list and wires the next button through a debounced listener to
 * onNext. unbind clears the list field, detaches the button and throws if it is called again.
 */
package com.dorvanex.huiben.ui.huiben;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.view.common.HBVerticalRecycleView;

public class HuiBenMakeActivity_ViewBinding implements Unbinder {
  private HuiBenMakeActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View btnNextView;

  @UiThread
  public HuiBenMakeActivity_ViewBinding(HuiBenMakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiBenMakeActivity_ViewBinding(final HuiBenMakeActivity target, View source) {
    this.target = target;

    target.rvMake = Utils.findRequiredViewAsType(source, R.id.rv_make, "field 'rvMake'", HBVerticalRecycleView.class);
    // The button has no field on the activity, so it is looked up as a plain View.
    btnNextView = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    btnNextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiBenMakeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above.
    this.target = null;

    target.rvMake = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
