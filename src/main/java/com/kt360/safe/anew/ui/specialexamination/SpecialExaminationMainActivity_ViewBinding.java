/*
 * Wires SpecialExaminationMainActivity's views for ButterKnife. It looks up the two tab buttons,
 * the content frame and the funnel icon in the source view, stores them in the activity's fields,
 * and routes clicks on the buttons and icon to onViewClicked. The three clickable views are kept
 * in fields so unbind can detach their listeners; unbind also clears the activity's view fields
 * after the base binding has unbound.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

public class SpecialExaminationMainActivity_ViewBinding<T extends SpecialExaminationMainActivity> extends SimpleActivity_ViewBinding<T> {
  private View todayView;

  private View historyView;

  private View rightView;

  public SpecialExaminationMainActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // any of these views cannot bind.
    view = finder.findRequiredView(source, R.id.btn_today, "field 'btnToday' and method 'onViewClicked'");
    target.btnToday = finder.castView(view, R.id.btn_today, "field 'btnToday'", Button.class);
    todayView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_history, "field 'btnHistory' and method 'onViewClicked'");
    target.btnHistory = finder.castView(view, R.id.btn_history, "field 'btnHistory'", Button.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flContent = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind() {
    SpecialExaminationMainActivity target = this.target;

    super.unbind();

    target.btnToday = null;
    target.btnHistory = null;
    target.flContent = null;
    target.ivRight = null;

    // Removing the listeners drops the views' references to the anonymous listeners and, through
    // them, to the activity.
    todayView.setOnClickListener(null);
    todayView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
