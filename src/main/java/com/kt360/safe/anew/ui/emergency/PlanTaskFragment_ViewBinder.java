/*
 * Bind entry point for PlanTaskFragment: returns a new binding for the target as its Unbinder.
 */
package com.kt360.safe.anew.ui.emergency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanTaskFragment_ViewBinder implements ViewBinder<PlanTaskFragment> {
  @Override
  public Unbinder bind(Finder finder, PlanTaskFragment target, Object source) {
    return new PlanTaskFragment_ViewBinding<>(target, finder, source);
  }
}
