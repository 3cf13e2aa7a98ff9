/*
 * Binds the school picker's views into its fields and sends clicks on submit, the right-hand title
 * button and cancel to onViewClicked through ButterKnife's debouncing listener. Submit gets both a
 * field and a listener, while the right-hand button and cancel only get listeners, so they have no
 * field on the activity. unbind() nulls the five bound fields and detaches the three listeners,
 * using the view references this class keeps.
 */
package com.kt360.safe.anew.ui.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

/**
 * Holds each clickable view so its listener can be removed in unbind(), including the two that
 * have no field on the activity.
 */
public class NewsSchoolActivity_ViewBinding<T extends NewsSchoolActivity> extends BaseActivity_ViewBinding<T> {
  private View viewSubmit;
  
  private View viewRight;
  
  private View viewCancel;
  
  public NewsSchoolActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);
    target.etSearch = finder.<AutoCompleteTextView>findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
    target.recyclerView = finder.<RecyclerView>findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.<SwipeRefreshLayout>findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvSelectName = finder.<TextView>findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
    View view2 = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view2, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    this.viewSubmit = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    // Only a listener is needed here, so the description names just the method that
    // findRequiredView reports if the id is missing.
    View view1 = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    this.viewRight = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    // The view1 variable is reused for the cancel view; the right-hand view was already saved in
    // viewRight.
    view1 = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    this.viewCancel = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
  }
  
  @Override
  public void unbind() {
    // The target is read into a local before the base class unbinds, and the field clearing below
    // goes through that local.
    NewsSchoolActivity newsSchoolActivity = (NewsSchoolActivity)this.target;
    super.unbind();
    newsSchoolActivity.etSearch = null;
    newsSchoolActivity.recyclerView = null;
    newsSchoolActivity.swipeLayout = null;
    newsSchoolActivity.tvSelectName = null;
    newsSchoolActivity.tvSubmit = null;
    this.viewSubmit.setOnClickListener(null);
    this.viewSubmit = null;
    this.viewRight.setOnClickListener(null);
    this.viewRight = null;
    this.viewCancel.setOnClickListener(null);
    this.viewCancel = null;
  }
}
