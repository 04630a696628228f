/*
 * Binds HuiBenReadingActivity's PageWidget and routes both page buttons through one debounced
 * listener to onClick, which tells them apart by id. unbind clears the widget field, detaches both
 * buttons and may run only once.
 */
package com.dorvanex.huiben.ui.huiben;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;
import com.dorvanex.huiben.view.pageflip.PageWidget;

public class HuiBenReadingActivity_ViewBinding implements Unbinder {
  private HuiBenReadingActivity target;

  /**
   * Button views are kept here because the activity has no fields for them, and unbind needs them
   * to remove the listeners.
   */
  private View btnPreviousView;

  private View btnNextView;

  @UiThread
  public HuiBenReadingActivity_ViewBinding(HuiBenReadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiBenReadingActivity_ViewBinding(final HuiBenReadingActivity target, View source) {
    this.target = target;

    target.pageWidget = Utils.findRequiredViewAsType(source, R.id.page_widget, "field 'pageWidget'", PageWidget.class);
    // One instance serves both buttons; the view passed to onClick says which one was tapped.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    btnPreviousView = Utils.findRequiredView(source, R.id.btn_previous, "method 'onClick'");
    btnPreviousView.setOnClickListener(click);
    btnNextView = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiBenReadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat unbind fails at the check above.
    this.target = null;

    target.pageWidget = null;

    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
