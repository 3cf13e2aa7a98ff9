/*
 * Creates a SpecialSchoolActivity_ViewBinding for the activity and view source given; the returned
 * Unbinder releases those bindings later.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialSchoolActivity_ViewBinder implements ViewBinder<SpecialSchoolActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialSchoolActivity target, Object source) {
    return new SpecialSchoolActivity_ViewBinding<>(target, finder, source);
  }
}
