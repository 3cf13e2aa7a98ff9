/*
 * Creates the PlanTaskMineFragment_ViewBinding that attaches the fragment's list view; the
 * returned Unbinder later detaches it.
 */
package com.kt360.safe.anew.ui.emergency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanTaskMineFragment_ViewBinder implements ViewBinder<PlanTaskMineFragment> {
  @Override
  public Unbinder bind(Finder finder, PlanTaskMineFragment target, Object source) {
    return new PlanTaskMineFragment_ViewBinding<>(target, finder, source);
  }
}
