/*
 * Finds the activity's two buttons and content frame in the source and stores them in the target's
 * fields. Clicks on both buttons go to onViewClicked through debouncing listeners. unbind clears
 * those fields and detaches both listeners.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

public class ClassCountActivity_ViewBinding<T extends ClassCountActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Keeps the btn_today view so unbind can remove its listener; view2131296453 does the same for
   * btn_history.
   */
  private View view2131296474;

  private View view2131296453;

  public ClassCountActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails when the view is missing, and the message names the field and method
    // that need it.
    view = finder.findRequiredView(source, R.id.btn_today, "field 'btnToday' and method 'onViewClicked'");
    target.btnToday = finder.castView(view, R.id.btn_today, "field 'btnToday'", Button.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_history, "field 'btnHistory' and method 'onViewClicked'");
    target.btnHistory = finder.castView(view, R.id.btn_history, "field 'btnHistory'", Button.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContent = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.btnToday = null;
    target.btnHistory = null;
    target.flContent = null;

    // Removing the listeners drops the references the buttons hold back to the activity through
    // target.
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
