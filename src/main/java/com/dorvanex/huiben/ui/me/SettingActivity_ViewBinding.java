/*
 * Binds SettingActivity's push switch and routes debounced taps from five rows to its onClick.
 * unbind clears the switch field and every row's listener, and it throws if called twice.
 */
package com.dorvanex.huiben.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View[] views;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // The switch is bound as a field only; this class gives it no listener.
    target.switchPush = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switchPush'", Switch.class);
    // The five rows are needed only for clicks, so they are held in this array and not on the
    // activity.
    views = new View[] {
        Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_grade, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_push_setting, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onClick'")};
    for (View view : views) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // One shared onClick receives the tapped row so it can branch by id.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchPush = null;

    // Detaching every row's listener drops the references those listeners hold to the activity.
    for (View view : views) {
      view.setOnClickListener(null);
    }
    views = null;
  }
}
