/*
 * Finds the activity's required views in source, assigns them to its fields, and sends clicks on
 * the right, submit and cancel views to onViewClicked through debounced listeners. The three view
 * fields keep the clickable views so that unbind can detach their listeners. unbind lets the base
 * binding release its part first, then sets the activity's view fields to null.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class DangerSchoolActivity_ViewBinding<T extends DangerSchoolActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131297939;

  private View view2131297989;

  /**
   * The cancel view has no field on the activity, so this is the only reference unbind has for
   * clearing its listener.
   */
  private View view2131297739;

  public DangerSchoolActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails at bind time with the given description if the layout lacks the id,
    // so each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297939 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice.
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
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the click listeners also drops the anonymous listeners' hold on the activity; after
   * this the activity's view fields are null and must not be used.
   */
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tvRight = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvSelectName = null;
    target.tvSubmit = null;

    view2131297939.setOnClickListener(null);
    view2131297939 = null;
    view2131297989.setOnClickListener(null);
    view2131297989 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
  }
}
