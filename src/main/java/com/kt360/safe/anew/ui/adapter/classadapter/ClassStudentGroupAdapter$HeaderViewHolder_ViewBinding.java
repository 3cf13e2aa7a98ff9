/*
 * Fills the header holder's view fields and routes its clicks. Both iv_parent_select and rl_parent
 * call onViewClicked with the clicked view, so the holder can tell them apart by id. unbind
 * reverses this by clearing the fields, detaching both listeners and dropping the target. A second
 * unbind throws IllegalStateException.
 */
package com.kt360.safe.anew.ui.adapter.classadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class ClassStudentGroupAdapter$HeaderViewHolder_ViewBinding<T extends ClassStudentGroupAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View ivParentSelectView;

  /**
   * rl_parent has no field in the holder, so this reference is the only way unbind can reach it to
   * remove its listener.
   */
  private View rlParentView;

  public ClassStudentGroupAdapter$HeaderViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // One lookup serves both the ivParentSelect field and the click binding, so the view is found
    // once and then cast to ImageView.
    view = finder.findRequiredView(source, R.id.iv_parent_select, "field 'ivParentSelect' and method 'onViewClicked'");
    target.ivParentSelect = finder.castView(view, R.id.iv_parent_select, "field 'ivParentSelect'", ImageView.class);
    ivParentSelectView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_parent, "method 'onViewClicked'");
    rlParentView = view;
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
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivArrow = null;
    target.ivParentSelect = null;

    ivParentSelectView.setOnClickListener(null);
    ivParentSelectView = null;
    rlParentView.setOnClickListener(null);
    rlParentView = null;

    this.target = null;
  }
}
