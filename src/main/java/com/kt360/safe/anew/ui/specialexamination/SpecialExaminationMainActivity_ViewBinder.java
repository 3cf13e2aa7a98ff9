/*
 * Gives ButterKnife a bind method that creates this activity's view binding for the given finder,
 * target and source, and returns it as the Unbinder.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialExaminationMainActivity_ViewBinder implements ViewBinder<SpecialExaminationMainActivity> {
  @Override public Unbinder bind(Finder finder, SpecialExaminationMainActivity target, Object source) {
    return new SpecialExaminationMainActivity_ViewBinding<>(target, finder, source);
  }
}
