/*
 * Finds the views RandSchoolActivity needs by id and stores them in its fields. Taps on the
 * right-hand button, submit and cancel are routed to onViewClicked, and unbind undoes all of it.
 * The constructor runs after the base binding, and unbind calls the base first, then clears fields
 * and listeners.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class RandSchoolActivity_ViewBinding<T extends RandSchoolActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Clicked views are kept so that unbind can detach their listeners; cancel has no field in the
   * activity, so this reference is the only one kept for it.
   */
  private View tvRightView;

  private View tvSubmitView;

  private View tvCancelView;

  public RandSchoolActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores taps that arrive before it has re-enabled itself on the
    // main thread, which damps repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvSelectName = finder.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
    target.drawerlayout = finder.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.recyclerViewCountry = finder.findRequiredViewAsType(source, R.id.recycler_view_country, "field 'recyclerViewCountry'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Fields are cleared through a local copy of target taken before the base unbind runs.
    T target = this.target;
    super.unbind();

    target.tvRight = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvSelectName = null;
    target.drawerlayout = null;
    target.recyclerViewCountry = null;
    target.tvSubmit = null;

    // Listeners are removed and view references dropped so the views no longer point back at the
    // activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
