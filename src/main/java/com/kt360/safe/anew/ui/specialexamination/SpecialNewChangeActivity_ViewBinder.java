/*
 * Creates the view binding for a SpecialNewChangeActivity; the caller keeps the returned Unbinder
 * and calls it later to release the bound views.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialNewChangeActivity_ViewBinder implements ViewBinder<SpecialNewChangeActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialNewChangeActivity target, Object source) {
    return new SpecialNewChangeActivity_ViewBinding<>(target, finder, source);
  }
}
