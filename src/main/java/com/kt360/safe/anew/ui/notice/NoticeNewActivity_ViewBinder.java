/*
 * Hooks Butter Knife's binding entry point to NoticeNewActivity by creating a
 * NoticeNewActivity_ViewBinding that wires the activity's views and click handlers.
 */
package com.kt360.safe.anew.ui.notice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeNewActivity_ViewBinder implements ViewBinder<NoticeNewActivity> {
  @Override
  public Unbinder bind(Finder finder, NoticeNewActivity target, Object source) {
    return new NoticeNewActivity_ViewBinding<>(target, finder, source);
  }
}
