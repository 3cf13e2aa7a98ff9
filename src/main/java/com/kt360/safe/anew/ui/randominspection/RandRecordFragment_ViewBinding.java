package com.kt360.safe.anew.ui.randominspection;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class RandRecordFragment_ViewBinding<T extends RandRecordFragment> extends BaseFragment_ViewBinding<T> {
  public RandRecordFragment_ViewBinding(T target, Finder finder, Object source) {
    // The base class binds its shared views first.
    super(target, finder, source);

    // Throws if the layout is missing this id.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is captured before the parent clears its reference.
    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
