/*
 * Hooks Butter Knife's binding entry point to NoticeNewFragment by creating a
 * NoticeNewFragment_ViewBinding for the fragment's views.
 */
package com.kt360.safe.anew.ui.notice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeNewFragment_ViewBinder implements ViewBinder<NoticeNewFragment> {
  @Override
  public Unbinder bind(Finder finder, NoticeNewFragment target, Object source) {
    return new NoticeNewFragment_ViewBinding<>(target, finder, source);
  }
}
