/*
 * After the base binding runs, fills ClassLeaveListActivity's recyclerView and swipeLayout fields
 * with the views found by id, throwing if either view is missing or has the wrong type. unbind
 * calls the base unbind and then sets both fields to null, so the activity must not touch them
 * afterwards.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class ClassLeaveListActivity_ViewBinding<T extends ClassLeaveListActivity> extends BaseActivity_ViewBinding<T> {
  public ClassLeaveListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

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
