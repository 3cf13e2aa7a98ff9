/*
 * Hands Butter Knife a fresh NoticeGroupInfoActivity_ViewBinding for each bind call, and unbind on
 * that object undoes it.
 */
package com.kt360.safe.anew.ui.notice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeGroupInfoActivity_ViewBinder implements ViewBinder<NoticeGroupInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, NoticeGroupInfoActivity target, Object source) {
    return new NoticeGroupInfoActivity_ViewBinding<>(target, finder, source);
  }
}
