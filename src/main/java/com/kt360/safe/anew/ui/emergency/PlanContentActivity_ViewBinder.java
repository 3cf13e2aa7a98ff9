/*
 * Connects the binding framework to PlanContentActivity: each bind call returns a new
 * PlanContentActivity_ViewBinding, and that object's unbind later releases the bound views.
 */
package com.kt360.safe.anew.ui.emergency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanContentActivity_ViewBinder implements ViewBinder<PlanContentActivity> {
  @Override
  public Unbinder bind(Finder finder, PlanContentActivity target, Object source) {
    return new PlanContentActivity_ViewBinding<>(target, finder, source);
  }
}
