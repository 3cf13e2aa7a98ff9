/*
 * Binds PaperInfoActivity's right-hand text view and recycler view, routes clicks on the text view
 * to onViewClicked(), and undoes both on unbind.
 */
package com.kt360.safe.anew.ui.paper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class PaperInfoActivity_ViewBinding<T extends PaperInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind() can remove the listener after the target field is cleared.
   */
  private View tvRightView;

  public PaperInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped; repeat clicks are
        // debounced.
        target.onViewClicked();
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tvRight = null;
    target.recyclerView = null;

    // Needs a single unbind() call; a second one meets a null tvRightView.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
