/*
 * Connects a SchoolActivity to its layout. The constructor fills the search field, list and swipe
 * layout, and sends taps on the search button to onViewClicked. unbind clears those fields and the
 * listener, so the views stop referring to the activity.
 */
package com.kt360.safe.anew.ui.live;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class SchoolActivity_ViewBinding<T extends SchoolActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only so unbind can remove the click listener from the search button.
   */
  private View tvSearchView;

  public SchoolActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taken before super.unbind(), which may clear the shared target reference that the field
    // resets below need.
    T target = this.target;

    super.unbind();

    target.etSearch = null;
    target.recyclerView = null;
    target.swipeLayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
