/*
 * Binds MainActivity's location text view and sends clicks from seven buttons to its onClick;
 * unbind undoes all of it. Create it only after setContentView, because each view is looked up
 * under the given root and a missing one throws.
 */
package com.dorvanex.huiben.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Each id here must exist in the layout; the order only sets the index of each view in
   * clickViews.
   */
  private static final int[] CLICK_IDS = {R.id.btn_select, R.id.btn_pay, R.id.btn_auth, R.id.btn_input,
      R.id.btn_import, R.id.btn_scan, R.id.btn_page_flip};

  private MainActivity target;

  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
      // re-enable, so a fast double tap reaches onClick only once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, before the loop could touch views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    for (int i = 0; i < clickViews.length; i++) {
      // Removing the listener drops the view's hold on the activity through the anonymous class.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
