/*
 * Binds DailyExceptionTypeAdapter.HeaderViewHolder to its layout. The constructor looks up the
 * name text, the arrow and the select icon. It routes clicks on the select icon and on the
 * rl_parent row to target.onViewClicked through debouncing listeners. unbind undoes all of this by
 * clearing the holder's fields and both listeners.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class DailyExceptionTypeAdapter$HeaderViewHolder_ViewBinding<T extends DailyExceptionTypeAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the select icon's click listener.
   */
  private View view2131296868;

  /**
   * Kept so that unbind can detach the rl_parent row's click listener.
   */
  private View view2131297471;

  public DailyExceptionTypeAdapter$HeaderViewHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method that need it.
    view = finder.findRequiredView(source, R.id.iv_parent_select, "field 'ivParentSelect' and method 'onViewClicked'");
    target.ivParentSelect = finder.castView(view, R.id.iv_parent_select, "field 'ivParentSelect'", ImageView.class);
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_parent, "method 'onViewClicked'");
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivArrow = null;
    target.ivParentSelect = null;

    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;

    this.target = null;
  }
}
