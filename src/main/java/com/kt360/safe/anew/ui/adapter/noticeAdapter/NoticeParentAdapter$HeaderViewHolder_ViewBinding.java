/*
 * Wires a notice header holder to its inflated row. The constructor looks up the name text, the
 * arrow and the select icon, stores them in the holder's fields, and routes clicks on the select
 * icon and on the row container to the holder's onViewClicked. unbind reverses all of this and may
 * run only once per binding.
 */
package com.kt360.safe.anew.ui.adapter.noticeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

/**
 * Keeps the holder and both clickable views so that unbind can detach the listeners it installed.
 */
public class NoticeParentAdapter$HeaderViewHolder_ViewBinding<T extends NoticeParentAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  private View ivParentSelectView;

  private View rlParentView;

  public NoticeParentAdapter$HeaderViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    View view;
    // The select icon is both a holder field and a click source, so it is found once and then
    // cast, rather than looked up twice.
    view = finder.findRequiredView(source, R.id.iv_parent_select, "field 'ivParentSelect' and method 'onViewClicked'");
    target.ivParentSelect = finder.castView(view, R.id.iv_parent_select, "field 'ivParentSelect'", ImageView.class);
    ivParentSelectView = view;
    // The debouncing listener drops a click that arrives right after another one, so one tap
    // cannot toggle a section twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row container is only a click source and gets no holder field; the binding keeps its own
    // reference so unbind can clear the listener.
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
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once.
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
