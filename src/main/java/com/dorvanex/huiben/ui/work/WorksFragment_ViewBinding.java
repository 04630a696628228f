/*
 * Binds WorksFragment's three view fields by resource id and clears them again. The constructor
 * looks up each id in the inflated source view and fails, quoting the field name, if a view is
 * missing or has the wrong type. unbind sets the fields to null and rejects a second call with
 * IllegalStateException.
 */
package com.dorvanex.huiben.ui.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvanex.huiben.R;

public class WorksFragment_ViewBinding implements Unbinder {
  private WorksFragment target;

  @UiThread
  public WorksFragment_ViewBinding(WorksFragment target, View source) {
    this.target = target;

    target.rvWorks = Utils.findRequiredViewAsType(source, R.id.rv_works, "field 'rvWorks'", RecyclerView.class);
    target.tvWorksHint = Utils.findRequiredViewAsType(source, R.id.tv_works_hint, "field 'tvWorksHint'", TextView.class);
    target.pbWorks = Utils.findRequiredViewAsType(source, R.id.pb_works, "field 'pbWorks'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWorks = null;
    target.tvWorksHint = null;
    target.pbWorks = null;
  }
}
