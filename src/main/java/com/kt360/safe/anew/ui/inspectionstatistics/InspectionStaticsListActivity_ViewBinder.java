/*
 * bind returns a new InspectionStaticsListActivity_ViewBinding, whose constructor does every view
 * lookup and which is also the Unbinder.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InspectionStaticsListActivity_ViewBinder implements ViewBinder<InspectionStaticsListActivity> {
  @Override
  public Unbinder bind(Finder finder, InspectionStaticsListActivity target,
      Object source) {
    return new InspectionStaticsListActivity_ViewBinding<>(target, finder, source);
  }
}
