/*
 * Builds the view binding for a SpecialNewChangeListActivity from the given Finder and source; the
 * caller keeps the Unbinder to release the views later.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialNewChangeListActivity_ViewBinder implements ViewBinder<SpecialNewChangeListActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialNewChangeListActivity target, Object source) {
    return new SpecialNewChangeListActivity_ViewBinding<>(target, finder, source);
  }
}
