/*
 * Fills the student row holder's name, last-character, container and class views. It wires ll_item
 * so that a click calls onViewClicked with no argument. The lookups all use required views, so
 * each of the four ids must exist in the row layout. unbind clears the fields, detaches the
 * listener and drops the target, and throws IllegalStateException if called twice.
 */
package com.kt360.safe.anew.ui.adapter.classadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class ClassStudentGroupAdapter$ItemViewHolder_ViewBinding<T extends ClassStudentGroupAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  private View llItemView;

  public ClassStudentGroupAdapter$ItemViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvChildName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvChildName'", TextView.class);
    target.tvNameLast = finder.findRequiredViewAsType(source, R.id.tv_name_last, "field 'tvNameLast'", TextView.class);
    // ll_item is both a field and the click source. The single View found here is cast to
    // LinearLayout for the field and kept for unbind.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem' and method 'onViewClicked'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    llItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Found even though the group adapter hides it, because the row layout is shared with the flat
    // student list.
    target.tvClass = finder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChildName = null;
    target.tvNameLast = null;
    target.llItem = null;
    target.tvClass = null;

    llItemView.setOnClickListener(null);
    llItemView = null;

    this.target = null;
  }
}
