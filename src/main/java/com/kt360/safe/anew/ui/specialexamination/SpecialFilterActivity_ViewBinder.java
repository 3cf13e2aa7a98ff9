/*
 * Builds the SpecialFilterActivity view binding from the target activity, the finder and the view
 * source.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialFilterActivity_ViewBinder implements ViewBinder<SpecialFilterActivity> {
   @Override
  public Unbinder bind(Finder finder, SpecialFilterActivity target,
      Object source) {
    return new SpecialFilterActivity_ViewBinding<>(target, finder, source);
  }
}
