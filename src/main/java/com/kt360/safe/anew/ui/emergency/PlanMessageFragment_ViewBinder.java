/*
 * Lets ButterKnife bind a PlanMessageFragment by creating a PlanMessageFragment_ViewBinding for
 * the target and source and returning it as the Unbinder.
 */
package com.kt360.safe.anew.ui.emergency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanMessageFragment_ViewBinder implements ViewBinder<PlanMessageFragment> {
  @Override public Unbinder bind(Finder finder, PlanMessageFragment target, Object source) {
    return new PlanMessageFragment_ViewBinding<>(target, finder, source);
  }

}
