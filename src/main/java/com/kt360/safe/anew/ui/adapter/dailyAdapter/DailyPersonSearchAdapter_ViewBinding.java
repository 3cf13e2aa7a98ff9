/*
 * Finds the select icon in the source and sends debounced taps on it to the adapter's
 * onViewClicked. unbind removes that listener, drops the view and may run only once.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class DailyPersonSearchAdapter_ViewBinding<T extends DailyPersonSearchAdapter> implements Unbinder {
  protected T target;

  private View ivChildSelectView;

  public DailyPersonSearchAdapter_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view must exist in the source; otherwise the lookup throws and no listener is attached.
    view = finder.findRequiredView(source, R.id.iv_child_select, "method 'onViewClicked'");
    ivChildSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    ivChildSelectView.setOnClickListener(null);
    ivChildSelectView = null;

    this.target = null;
  }
}
