/*
 * Butter Knife binder that, when bind is called, creates the SpecialCheckedSchoolActivity binding
 * for the given activity, finder and source, wiring its views and click handlers.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialCheckedSchoolActivity_ViewBinder implements ViewBinder<com.kt360.safe.anew.ui.specialexamination.SpecialCheckedSchoolActivity> {
  @Override
  public Unbinder bind(Finder finder, com.kt360.safe.anew.ui.specialexamination.SpecialCheckedSchoolActivity target, Object source) {
    return new com.kt360.safe.anew.ui.specialexamination.SpecialCheckedSchoolActivity_ViewBinding<>(target, finder, source);
  }
}
