/*
 * Fills DangerFragment's recyclerView and swipeLayout from the source views; unbind lets the base
 * class unbind first and then clears both fields.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class DangerFragment_ViewBinding<T extends DangerFragment> extends BaseFragment_ViewBinding<T> {

  public DangerFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);


    // Binding fails at once if either view is missing or has a different type.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
