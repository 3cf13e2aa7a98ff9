/*
 * Butter Knife binding for DailyExceptionActivity. The constructor finds each required view by id,
 * assigns it to the activity's field, and routes clicks on the submit text and the hazard-type row
 * to onViewClicked. unbind reverses this work. The binding keeps the two clickable views so that
 * unbind can detach their listeners.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class DailyExceptionActivity_ViewBinding<T extends DailyExceptionActivity> extends BaseActivity_ViewBinding<T> {

  /**
   * Kept only so unbind can clear their click listeners.
   */
  private View tvRightView;
  private View rlChooseRiskView;

  public DailyExceptionActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops further clicks until the next frame, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etException = finder.findRequiredViewAsType(source, R.id.et_exception, "field 'etException'", EditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvRisk = finder.findRequiredViewAsType(source, R.id.tv_risk, "field 'tvRisk'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_choose_risk, "field 'rlChooseRisk' and method 'onViewClicked'");
    target.rlChooseRisk = finder.castView(view, R.id.rl_choose_risk, "field 'rlChooseRisk'", RelativeLayout.class);
    rlChooseRiskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llContainer = finder.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", ConstraintLayout.class);
    target.recyclerViewType = finder.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", RecyclerView.class);
  }

  /**
   * The target is read into a local before super.unbind runs, then each bound field is nulled and
   * both click listeners are removed.
   */
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tvRight = null;
    target.etException = null;
    target.recyclerView = null;
    target.tvRisk = null;
    target.rlChooseRisk = null;
    target.llContainer = null;
    target.recyclerViewType = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlChooseRiskView.setOnClickListener(null);
    rlChooseRiskView = null;
  }
}
