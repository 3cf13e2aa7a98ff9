/*
 * Hands Butter Knife a fresh NoticeGroupActivity_ViewBinding for each bind call, and unbind on
 * that object undoes it.
 */
package com.kt360.safe.anew.ui.notice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeGroupActivity_ViewBinder implements ViewBinder<NoticeGroupActivity> {
  @Override
  public Unbinder bind(Finder finder, NoticeGroupActivity target, Object source) {
    return new NoticeGroupActivity_ViewBinding<>(target, finder, source);
  }
}
