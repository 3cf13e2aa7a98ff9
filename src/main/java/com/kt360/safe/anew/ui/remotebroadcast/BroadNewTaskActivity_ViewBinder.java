/*
 * Butter Knife binder that creates a BroadNewTaskActivity_ViewBinding for the activity, passing
 * the given finder and source on to it.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadNewTaskActivity_ViewBinder implements ViewBinder<BroadNewTaskActivity> {
  @Override
  public Unbinder bind(Finder finder, BroadNewTaskActivity target, Object source) {
    return new BroadNewTaskActivity_ViewBinding<>(target, finder, source);
  }
}
