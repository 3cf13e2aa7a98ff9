/*
 * Creates the binding for the change activity; it fills its views and click handling, and the
 * returned object undoes both.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialChangeActivity_ViewBinder implements ViewBinder<SpecialChangeActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialChangeActivity target, Object source) {
    return new SpecialChangeActivity_ViewBinding<>(target, finder, source);
  }
}
