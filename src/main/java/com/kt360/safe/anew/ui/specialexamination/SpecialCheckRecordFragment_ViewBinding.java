/*
 * Binds the fragment's recycler view and swipe layout by ID once the base binding has run, and
 * clears both fields again on unbind.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class SpecialCheckRecordFragment_ViewBinding<T extends SpecialCheckRecordFragment>
    extends BaseFragment_ViewBinding<T> {
  public SpecialCheckRecordFragment_ViewBinding(T target,
                                                Finder finder, Object source) {
    super(target, finder, source);

    // If a view is missing or has the wrong type, the lookup throws, and the quoted field name
    // appears in the message.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    // Clearing the fields means the fragment keeps no references to its views after unbinding.
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
