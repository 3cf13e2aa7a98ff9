/*
 * Hands the area-selection activity to a new binding object, which fills its view fields and is
 * itself the Unbinder returned.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialAreaActivity_ViewBinder implements ViewBinder<SpecialAreaActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialAreaActivity target, Object source) {
    return new SpecialAreaActivity_ViewBinding<>(target, finder, source);
  }
}
