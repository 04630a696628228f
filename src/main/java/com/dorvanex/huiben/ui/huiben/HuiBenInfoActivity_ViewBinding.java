/*
 * Binds the five detail views onto HuiBenInfoActivity and sends taps on the collect, share, read
 * and make buttons through one debounced listener to onClick. The buttons are looked up by looping
 * over CLICK_IDS and held in clickViews so unbind can detach them. unbind nulls the fields and may
 * run only once.
 */
package com.dorvanex.huiben.ui.huiben;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvanex.huiben.R;

public class HuiBenInfoActivity_ViewBinding implements Unbinder {
  /**
   * clickViews is sized from this array, so adding an id here is enough to bind another button to
   * onClick.
   */
  private static final int[] CLICK_IDS = {R.id.btn_collect, R.id.btn_share, R.id.btn_read, R.id.btn_make};

  private HuiBenInfoActivity target;

  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public HuiBenInfoActivity_ViewBinding(HuiBenInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiBenInfoActivity_ViewBinding(final HuiBenInfoActivity target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // A missing button throws here, with onClick named in the message.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiBenInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second unbind hits the check above.
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvDesc = null;
    target.tvPrice = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
