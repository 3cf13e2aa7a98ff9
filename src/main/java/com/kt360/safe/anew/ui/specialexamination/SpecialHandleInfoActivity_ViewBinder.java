/*
 * Builds the SpecialHandleInfoActivity view binding from the target activity, the finder and the
 * view source when its views are bound.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialHandleInfoActivity_ViewBinder implements ViewBinder<SpecialHandleInfoActivity> {
   @Override
  public Unbinder bind(Finder finder, SpecialHandleInfoActivity target,
      Object source) {
    return new SpecialHandleInfoActivity_ViewBinding<>(target, finder, source);
  }
}
