/*
 * Looks up NewsSearchActivity's views, stores them in its bound fields and routes clicks on the
 * funnel icon, the cancel text and the title to onViewClicked; unbind reverses all of it. The
 * constructor must finish before the activity uses any bound field, and after unbind those fields
 * are null.
 */
package com.kt360.safe.anew.ui.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class NewsSearchActivity_ViewBinding<T extends NewsSearchActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View ivRightView;

  private View tvCancelView;

  private View tvTitleView;

  public NewsSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is handled, so a
    // fast double tap does not start the filter screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keyWorldsView = finder.findRequiredViewAsType(source, R.id.et_search, "field 'keyWorldsView'", AutoCompleteTextView.class);
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // tv_title gets only a click handler; no field of the activity is assigned from it here.
    view = finder.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    tvTitleView = view;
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
    super.unbind();

    // Clearing fields and listeners removes references between the views and the activity after
    // unbinding.
    target.ivRight = null;
    target.keyWorldsView = null;
    target.tvCancel = null;
    target.recyclerView = null;
    target.swipeLayout = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
