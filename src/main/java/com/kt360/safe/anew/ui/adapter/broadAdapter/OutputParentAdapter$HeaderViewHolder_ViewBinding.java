/*
 * Wires a section header holder's views and clicks. The constructor looks up the name text, arrow
 * image and select image in source and stores them in the holder's fields. It routes taps on the
 * select image and on the rl_parent row to the holder's onViewClicked. Both clicked views are kept
 * so that unbind can detach their listeners and then clear every field and the target.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class OutputParentAdapter$HeaderViewHolder_ViewBinding<T extends OutputParentAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the select image.
   */
  private View view2131296868;

  private View view2131297471;

  public OutputParentAdapter$HeaderViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_parent_select, "field 'ivParentSelect' and method 'onViewClicked'");
    target.ivParentSelect = finder.castView(view, R.id.iv_parent_select, "field 'ivParentSelect'", ImageView.class);
    view2131296868 = view;
    // doClick passes the clicked view on, so the holder's single handler can tell the select image
    // from the row by its id.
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
    // A second call throws, because the first one sets target to null at its end.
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
