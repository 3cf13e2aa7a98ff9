/*
 * Creates a LeaveConfirmActivity_ViewBinding for the given target, finder and source, returning it
 * as the Unbinder that Butter Knife uses.
 */
package com.kt360.safe.anew.ui.leaveschool;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaveConfirmActivity_ViewBinder implements ViewBinder<LeaveConfirmActivity> {
  @Override
  public Unbinder bind(Finder finder, LeaveConfirmActivity target, Object source) {
    return new LeaveConfirmActivity_ViewBinding<>(target, finder, source);
  }
}
