/*
 * Connects HuiBenFragment to its layout. The constructor looks up each required view by id, casts
 * it to the field's type and stores it on the fragment. The image button and type label also get
 * click listeners that forward to the fragment's onClick. Their views are kept in fields, so
 * unbind can detach those listeners after clearing the fragment's fields.
 */
package com.dorvanex.huiben.ui.huiben;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;

public class HuiBenFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws.
   */
  private HuiBenFragment target;

  private View imgMineView;

  private View tvTypeView;

  @UiThread
  public HuiBenFragment_ViewBinding(final HuiBenFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_mine, "field 'imgMine' and method 'onClick'");
    target.imgMine = Utils.castView(view, R.id.img_mine, "field 'imgMine'", ImageButton.class);
    imgMineView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnLatest = Utils.findRequiredViewAsType(source, R.id.btn_latest, "field 'btnLatest'", RadioButton.class);
    target.btnRecommend = Utils.findRequiredViewAsType(source, R.id.btn_recommend, "field 'btnRecommend'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpHuiben = Utils.findRequiredViewAsType(source, R.id.vp_huiben, "field 'vpHuiben'", ViewPager.class);
    target.rvHuiBenList = Utils.findRequiredViewAsType(source, R.id.rv_huiben_list, "field 'rvHuiBenList'", RecyclerView.class);
    target.srlHuiBen = Utils.findRequiredViewAsType(source, R.id.srl_huiben, "field 'srlHuiBen'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiBenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMine = null;
    target.btnLatest = null;
    target.btnRecommend = null;
    target.rgType = null;
    target.tvType = null;
    target.vpHuiben = null;
    target.rvHuiBenList = null;
    target.srlHuiBen = null;

    // Removing the listeners stops these views from calling into the fragment after unbind.
    imgMineView.setOnClickListener(null);
    imgMineView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
