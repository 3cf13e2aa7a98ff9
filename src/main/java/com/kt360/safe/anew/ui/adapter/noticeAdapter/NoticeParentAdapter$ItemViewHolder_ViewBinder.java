/*
 * Supplies ButterKnife with the binding for a notice member row by passing the target and view
 * source to the matching binding class.
 */
package com.kt360.safe.anew.ui.adapter.noticeAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeParentAdapter$ItemViewHolder_ViewBinder implements ViewBinder<NoticeParentAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NoticeParentAdapter.ItemViewHolder target, Object source) {
    return new com.kt360.safe.anew.ui.adapter.noticeAdapter.NoticeParentAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
