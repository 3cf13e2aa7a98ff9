/*
 * Fills DangerAreaActivity's recyclerView, swipeLayout and tvRight from the source views, and
 * sends tvRight clicks to onViewClicked through a debouncing listener. unbind undoes both.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class DangerAreaActivity_ViewBinding<T extends DangerAreaActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the tvRight view so unbind can remove its click listener after the target's field has
   * been cleared.
   */
  private View view2131297939;

  public DangerAreaActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The required lookups fail at bind time if the view is missing or has the wrong type, instead
    // of leaving a null field.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297939 = view;
    // The debouncing listener drops clicks that come too close together, so a double tap cannot
    // finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base class unbinds first, then this class clears its own fields and listener.
    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvRight = null;

    view2131297939.setOnClickListener(null);
    view2131297939 = null;
  }
}
