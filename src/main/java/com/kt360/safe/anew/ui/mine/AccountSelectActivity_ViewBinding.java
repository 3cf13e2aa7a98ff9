/*
 * Looks up the account list's RecyclerView, the search box and the cancel TextView by id, assigns
 * them to the activity's fields, and sends clicks on the cancel view to onViewClicked. unbind
 * undoes this by clearing those fields and removing the click listener.
 */
package com.kt360.safe.anew.ui.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class AccountSelectActivity_ViewBinding<T extends AccountSelectActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the cancel view so that unbind can detach its click listener after the target's field
   * has been cleared.
   */
  private View view2131297739;

  @UiThread
  public AccountSelectActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.keyWorldsView = finder.findRequiredViewAsType(source, R.id.et_search, "field 'keyWorldsView'", AutoCompleteTextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297739 = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap
    // triggers onViewClicked only once.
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

    super.unbind();

    target.recyclerView = null;
    target.keyWorldsView = null;
    target.tvCancel = null;

    view2131297739.setOnClickListener(null);
    view2131297739 = null;
  }
}
