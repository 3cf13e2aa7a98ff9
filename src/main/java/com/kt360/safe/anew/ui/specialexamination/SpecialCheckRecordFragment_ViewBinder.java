/*
 * Butter Knife binder for the record fragment: it creates the view binding and returns it as the
 * Unbinder that the library later calls to release the views.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialCheckRecordFragment_ViewBinder implements ViewBinder<SpecialCheckRecordFragment> {
  @Override
  public Unbinder bind(Finder finder, SpecialCheckRecordFragment target, Object source) {
    return new SpecialCheckRecordFragment_ViewBinding<>(target, finder, source);
  }
}
