/*
 * Fills PlanInfoActivity's timer, task labels, indicator, pager and button fields from the layout,
 * and sends clicks on the stop and right views to the activity's onViewClicked. The constructor
 * does all the binding, and unbind reverses it: it nulls every field and detaches both click
 * listeners, so it must run only after the constructor has finished.
 */
package com.kt360.safe.anew.ui.emergency;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;
import com.kt360.safe.anew.ui.widget.TimerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PlanInfoActivity_ViewBinding<T extends PlanInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keeps the stop view so unbind can detach its click listener after the activity field has been
   * nulled.
   */
  private View stopClickView;
  /**
   * Keeps the right view for the same reason, so unbind can detach its listener.
   */
  private View rightClickView;

  public PlanInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTime'", TimerView.class);
    target.tvCurrentTask = finder.findRequiredViewAsType(source, R.id.tv_current_task, "field 'tvCurrentTask'", TextView.class);
    target.tvNextTask = finder.findRequiredViewAsType(source, R.id.tv_next_task, "field 'tvNextTask'", TextView.class);
    View view;
    // Looked up once and used both as the ivStop field and as the click source, so the field and
    // the listener always refer to the same view.
    view = finder.findRequiredView(source, R.id.iv_stop, "field 'ivStop' and method 'onViewClicked'");
    target.ivStop = finder.castView(view, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    stopClickView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, and passes the
    // rest on to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpLogin = finder.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local first, and clears the activity's fields through that local after
    // the base class has unbound.
    T target = this.target;
    super.unbind();

    target.tvTime = null;
    target.tvCurrentTask = null;
    target.tvNextTask = null;
    target.ivStop = null;
    target.magicIndicator = null;
    target.vpLogin = null;
    target.tvRight = null;

    // Detaching the listeners drops the anonymous listeners that hold a reference to target.
    stopClickView.setOnClickListener(null);
    stopClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
