/*
 * Butter Knife binder that, when bind is called, creates the SpecialExaminationFragment binding
 * for the given fragment, finder and source.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialExaminationFragment_ViewBinder implements ViewBinder<com.kt360.safe.anew.ui.specialexamination.SpecialExaminationFragment> {
  @Override
  public Unbinder bind(Finder finder, com.kt360.safe.anew.ui.specialexamination.SpecialExaminationFragment target, Object source) {
    return new com.kt360.safe.anew.ui.specialexamination.SpecialExaminationFragment_ViewBinding<>(target, finder, source);
  }
}
