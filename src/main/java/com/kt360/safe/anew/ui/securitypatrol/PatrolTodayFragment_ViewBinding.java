/*
 * Fills the today's patrol fragment's list field and its start button. The button sends clicks to
 * the target's no-argument onViewClicked through a debouncing listener, so a double tap opens the
 * patrol screen once. unbind() clears both fields and removes the listener, keeping the view in
 * its own field for that purpose.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;
import com.kt360.safe.anew.ui.widget.SwipeRecyclerView;

public class PatrolTodayFragment_ViewBinding<T extends PatrolTodayFragment> extends BaseFragment_ViewBinding<T> {
  private View view2131296455;

  public PatrolTodayFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296455 = view;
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
    target.btnLogin = null;

    view2131296455.setOnClickListener(null);
    view2131296455 = null;
  }
}
