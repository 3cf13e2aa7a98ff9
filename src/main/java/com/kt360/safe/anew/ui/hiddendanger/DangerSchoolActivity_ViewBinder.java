/*
 * Binds a DangerSchoolActivity by creating a DangerSchoolActivity_ViewBinding, which is returned
 * as the Unbinder that releases those views.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DangerSchoolActivity_ViewBinder implements ViewBinder<DangerSchoolActivity> {
  @Override
  public Unbinder bind(Finder finder, DangerSchoolActivity target, Object source) {
    return new DangerSchoolActivity_ViewBinding<>(target, finder, source);
  }
}
