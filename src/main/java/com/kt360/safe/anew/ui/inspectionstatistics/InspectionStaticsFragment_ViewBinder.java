/*
 * Connects ButterKnife to this fragment: bind() creates an InspectionStaticsFragment_ViewBinding,
 * which wires the views and clicks, and returns it as the Unbinder.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InspectionStaticsFragment_ViewBinder implements ViewBinder<InspectionStaticsFragment> {
  @Override
  public Unbinder bind(Finder finder, InspectionStaticsFragment target, Object source) {
    return new InspectionStaticsFragment_ViewBinding<>(target, finder, source);
  }
}
