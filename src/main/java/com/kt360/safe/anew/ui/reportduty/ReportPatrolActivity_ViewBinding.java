/*
 * Binds the patrol report screen after the base binding has run. The stop image, the right-hand
 * image and the patrol-check text view are stored on the activity, and all three send debounced
 * clicks to one onViewClicked(View), which gets the clicked view so it can tell them apart. The
 * time and distance text views are bound as plain fields. unbind() clears every field and detaches
 * the three listeners.
 */
package com.kt360.safe.anew.ui.reportduty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class ReportPatrolActivity_ViewBinding<T extends ReportPatrolActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these three keeps the raw clicked view so unbind() can remove its listener once the
   * activity's own fields have been nulled.
   */
  private View ivStopView;

  private View ivRightView;

  private View tvPatrolCheckView;

  public ReportPatrolActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Binding throws if the layout lacks iv_stop, and castView throws if the view is not an
    // ImageView, so layout ids and field types must stay in step.
    view = finder.findRequiredView(source, R.id.iv_stop, "field 'ivStop' and method 'onViewClicked'");
    target.ivStop = finder.castView(view, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    ivStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_patrol_check, "field 'tvPatrolCheck' and method 'onViewClicked'");
    target.tvPatrolCheck = finder.castView(view, R.id.tv_patrol_check, "field 'tvPatrolCheck'", TextView.class);
    tvPatrolCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the fields can still be cleared; a second unbind() call
    // would meet a null saved view, so each binding is unbound once.
    T target = this.target;
    super.unbind();

    target.ivStop = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.ivRight = null;
    target.tvPatrolCheck = null;

    ivStopView.setOnClickListener(null);
    ivStopView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvPatrolCheckView.setOnClickListener(null);
    tvPatrolCheckView = null;
  }
}
