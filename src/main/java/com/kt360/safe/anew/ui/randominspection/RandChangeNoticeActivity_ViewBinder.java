/*
 * Butter Knife entry point that builds a RandChangeNoticeActivity_ViewBinding for the given target
 * and source and returns it as the Unbinder.
 */
package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandChangeNoticeActivity_ViewBinder implements ViewBinder<RandChangeNoticeActivity> {
  @Override public Unbinder bind(Finder finder, RandChangeNoticeActivity target, Object source) {
    return new RandChangeNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
