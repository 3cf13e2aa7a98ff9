/*
 * Binds MyMenuActivity's two lists, its info text and its right-hand text button by id, and sends
 * taps on that button to onViewClicked. unbind nulls all four fields and detaches the click
 * listener.
 */
package com.kt360.safe.anew.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class MyMenuActivity_ViewBinding<T extends MyMenuActivity> extends BaseActivity_ViewBinding<T> {
  private View tvRightView;

  public MyMenuActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The view found here fills the tvRight field and also receives the debounced click listener.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Kept in this binding so unbind can remove the listener independently of the activity's
    // tvRight field.
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These lookups run after the listener is attached, so a missing view here fails the bind
    // after the button is already wired.
    target.tvMyMenuInfo = finder.findRequiredViewAsType(source, R.id.tv_my_menu_info, "field 'tvMyMenuInfo'", TextView.class);
    target.recyclerViewAll = finder.findRequiredViewAsType(source, R.id.recycler_view_all, "field 'recyclerViewAll'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
    target.tvRight = null;
    target.tvMyMenuInfo = null;
    target.recyclerViewAll = null;

    // Detaching the listener drops the view's reference to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
