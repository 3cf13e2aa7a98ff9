/*
 * Connects the binding framework to PlanContractActivity: each bind call returns a new
 * PlanContractActivity_ViewBinding, and that object's unbind releases the bound list view.
 */
package com.kt360.safe.anew.ui.emergency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanContractActivity_ViewBinder implements ViewBinder<PlanContractActivity> {
  @Override
  public Unbinder bind(Finder finder, PlanContractActivity target, Object source) {
    return new PlanContractActivity_ViewBinding<>(target, finder, source);
  }
}
