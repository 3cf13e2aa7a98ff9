/*
 * After the base binding runs, finds each required view and stores it in the activity's field.
 * Clicks on both the submit text and the person row go to onViewClicked with the clicked view, so
 * the activity can switch on its id. unbind clears every field and detaches both click listeners.
 */
package com.kt360.safe.anew.ui.weeklydining;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class WeeklyNoticeActivity_ViewBinding<T extends WeeklyNoticeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Both clickable views are kept here as well as in the activity's fields, so unbind can remove
   * their listeners.
   */
  private View tvRightView;

  private View llSelectPersonView;

  public WeeklyNoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails if the view is missing, and castView checks that it is a TextView
    // before it is assigned.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not run the submit
    // logic twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.tvSelectPerson = finder.findRequiredViewAsType(source, R.id.tv_select_person, "field 'tvSelectPerson'", TextView.class);
    // Uses the same pattern as tv_right: one view is both a field and a click source.
    view = finder.findRequiredView(source, R.id.ll_select_person, "field 'llSelectPerson' and method 'onViewClicked'");
    target.llSelectPerson = finder.castView(view, R.id.ll_select_person, "field 'llSelectPerson'", LinearLayout.class);
    llSelectPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeeklyNoticeActivity target = (WeeklyNoticeActivity) this.target;

    // The base binding is released first, then this binding's fields.
    super.unbind();

    target.tvRight = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.content = null;
    target.tvSelectPerson = null;
    target.llSelectPerson = null;

    // The listeners are detached so that the views no longer point back to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    llSelectPersonView.setOnClickListener(null);
    llSelectPersonView = null;
  }
}
