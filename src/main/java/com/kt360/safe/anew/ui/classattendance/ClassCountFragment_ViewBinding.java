/*
 * Finds the fragment's class and date labels, list, refresh layout and class row in the source,
 * and stores them in the target's fields. Clicks on the class row and the date row go to
 * onViewClicked through debouncing listeners. unbind clears those fields and detaches both
 * listeners.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class ClassCountFragment_ViewBinding<T extends ClassCountFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Keeps the ll_class view so unbind can remove its listener; view2131297054 does the same for
   * ll_date.
   */
  private View view2131297048;

  private View view2131297054;

  public ClassCountFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.tvClass = finder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = finder.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_date has no field in the fragment, so the view is kept only here, for its listener to be
    // removed in unbind.
    view = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target read before super.unbind is still used below to clear the fields.
    super.unbind();

    target.tvClass = null;
    target.tvDate = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.llClass = null;

    // Removing the listeners drops the references the two rows hold back to the fragment through
    // target.
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
  }
}
