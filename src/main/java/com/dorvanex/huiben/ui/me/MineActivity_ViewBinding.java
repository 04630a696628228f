/*
 * Binds MineActivity's avatar view and sends debounced taps from six views, the avatar among them,
 * to its single onClick, which branches on the view id. The six views are kept in one array so
 * that unbind can remove each listener. unbind also clears the avatar field and works only once.
 */
package com.dorvanex.huiben.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  private View[] views;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    // The avatar is both a bound field and a click source, so it is found once and then cast. The
    // cast fails if the view is not a SimpleDraweeView.
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", SimpleDraweeView.class);
    views = new View[] {view,
        Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_discount, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'")};
    for (View v : views) {
      v.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passing the tapped view lets onClick tell the six sources apart by id.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;

    for (View v : views) {
      v.setOnClickListener(null);
    }
    views = null;
  }
}
