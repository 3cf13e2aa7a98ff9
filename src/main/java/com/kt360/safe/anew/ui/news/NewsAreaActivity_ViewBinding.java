/*
 * Binds the area picker's two lists and its selection label into the activity, and wires the
 * submit view's click to onViewClicked. The submit view has no field on the activity, so only this
 * binding holds it. unbind clears the activity's fields and then uses that reference to remove the
 * listener.
 */
package com.kt360.safe.anew.ui.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class NewsAreaActivity_ViewBinding<T extends NewsAreaActivity> extends BaseActivity_ViewBinding<T> {
  private View tvSubmitView;

  public NewsAreaActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewSearch = finder.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.tvSelectName = finder.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
    // Bound only for its click, yet still required: a missing view makes the binding fail.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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

    target.recyclerView = null;
    target.recyclerViewSearch = null;
    target.tvSelectName = null;

    // The listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
