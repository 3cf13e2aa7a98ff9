/*
 * Binds PatrolHistoryFragment's date label, list and both arrow images, and routes clicks on the
 * arrows to its onViewClicked. unbind clears the fields and removes both click listeners.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;
import com.kt360.safe.anew.ui.widget.SwipeRecyclerView;

public class PatrolHistoryFragment_ViewBinding<T extends PatrolHistoryFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * The two clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131296844;

  private View view2131296885;

  public PatrolHistoryFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131296844 = view;
    // The debouncing listener forwards to onViewClicked and drops a second click that arrives
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.ivLeft = null;
    target.tvDate = null;
    target.ivRight = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
  }
}
