/*
 * Supplies ButterKnife with the binding for a notice header row by handing the target and view
 * source to the matching binding class, which does the actual view lookup.
 */
package com.kt360.safe.anew.ui.adapter.noticeAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeParentAdapter$HeaderViewHolder_ViewBinder implements ViewBinder<NoticeParentAdapter.HeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NoticeParentAdapter.HeaderViewHolder target, Object source) {
    return new com.kt360.safe.anew.ui.adapter.noticeAdapter.NoticeParentAdapter$HeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
