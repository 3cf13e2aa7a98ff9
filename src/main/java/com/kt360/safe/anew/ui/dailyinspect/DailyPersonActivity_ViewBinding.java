/*
 * Connects DailyPersonActivity's annotated fields to views found by id in the source and sends
 * clicks on tv_right and tv_cancel to the activity's onViewClicked. The constructor does all
 * lookups once, after the base binding runs, and unbind clears the fields and the two click
 * listeners.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class DailyPersonActivity_ViewBinding<T extends DailyPersonActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the tv_right click listener; the next field does the same for
   * tv_cancel.
   */
  private View view2131297939;

  private View view2131297739;

  public DailyPersonActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // A required lookup fails with the given description when the id is absent from the layout.
    // The view is held in a local because it also receives a listener.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297939 = view;
    // The debouncing listener ignores a click that arrives while a previous one is still pending,
    // then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keyWorldsView = finder.findRequiredViewAsType(source, R.id.et_search, "field 'keyWorldsView'", AutoCompleteTextView.class);
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewSearch = finder.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.tvSelectName = finder.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Captures target before the base unbind runs, then nulls each bound field and detaches both
    // listeners, whose anonymous classes hold target, so the views no longer reference the
    // activity.
    DailyPersonActivity target = this.target;

    super.unbind();

    target.tvRight = null;
    target.keyWorldsView = null;
    target.tvCancel = null;
    target.recyclerView = null;
    target.recyclerViewSearch = null;
    target.tvSelectName = null;

    view2131297939.setOnClickListener(null);
    view2131297939 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
  }
}
