/*
 * Fills ClassStudentActivity's search box and both lists from source, and sends clicks on the
 * cancel button to onViewClicked. unbind nulls those fields and detaches the listener. Each lookup
 * is required, so a layout without one of these ids throws, naming the quoted field or method.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class ClassStudentActivity_ViewBinding<T extends ClassStudentActivity> extends BaseActivity_ViewBinding<T> {
  private View tvCancelView;

  public ClassStudentActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.keyWorldsView = finder.findRequiredViewAsType(source, R.id.et_search, "field 'keyWorldsView'", AutoCompleteTextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewSearch = finder.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recyclerViewSearch'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // The debouncing listener ignores rapid repeat taps on cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After this call, keyWorldsView and both lists are null, so nothing may touch them
    // afterwards.
    super.unbind();

    target.keyWorldsView = null;
    target.recyclerView = null;
    target.recyclerViewSearch = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
