/*
 * Binds MsgFragment's list and progress bar from the fragment view passed in, with no listeners.
 * Unlike the activity bindings, it has no constructor that finds the root by itself. unbind clears
 * both fields once and throws if it is called again.
 */
package com.dorvanex.huiben.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  /**
   * source must be the inflated fragment layout, because a fragment has no window to search.
   */
  @UiThread
  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    target.rvMsgList = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rvMsgList'", RecyclerView.class);
    target.pbMsg = Utils.findRequiredViewAsType(source, R.id.pb_msg, "field 'pbMsg'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsgList = null;
    target.pbMsg = null;
  }
}
