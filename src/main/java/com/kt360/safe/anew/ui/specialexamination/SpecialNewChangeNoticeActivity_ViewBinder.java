/*
 * Connects ButterKnife's binder lookup to this screen. bind only creates the binding object, which
 * looks up the views and attaches the click handlers; the Unbinder it returns releases them again.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialNewChangeNoticeActivity_ViewBinder implements ViewBinder<SpecialNewChangeNoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialNewChangeNoticeActivity target, Object source) {
    return new SpecialNewChangeNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
